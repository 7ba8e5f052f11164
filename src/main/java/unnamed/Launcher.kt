package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a lookup job in a coroutine scope, for the Java callers that cannot launch one. */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, job: TermsUrlJob): Job = scope.launch { job.run() }
}
