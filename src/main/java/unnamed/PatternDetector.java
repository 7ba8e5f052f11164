/*
 * Looks up a terms-of-use URL for a region on a coroutine scope bound to the main dispatcher under
 * a supervisor job. The constructor stores the context and region and builds that scope.
 * resolveTermsOfUseUrl checks connectivity, notifies the listener held in job and launches a
 * TermsUrlJob. cancelScope cancels the scope's job and drops the listener. The listener must be
 * placed in job before resolving for the failure and loading callbacks to fire.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import android.content.Context;

/**
 * Fields are reused per mode. The terms-of-use lookup kept here holds the context in lock, the
 * region in candidates, the coroutine scope in scope and the listener in job; the other modes are
 * in PatternDetector.2.java. Each method casts them to the types its mode needs.
 */
public final class PatternDetector {
	public Object lock;

	public Object candidates;
	public Object scope;
	public Object job;
	public boolean completed;

	public PatternDetector(Context context, String region, boolean completed) {
        // The getClass calls reject a null context or region with a NullPointerException before
        // anything is stored.
        context.getClass();
        region.getClass();
        this.lock = context;
        this.candidates = region;
        this.completed = completed;
        kotlinx.coroutines.CoroutineDispatcher preset = DefaultValues.defaultPreset;
        CoroutineContext baseContext = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CompletableJob rootJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        baseContext.getClass();
        Object empty = EmptyCoroutineContext.INSTANCE;
        // Adds the supervisor job to the main context: any existing job entry is removed first,
        // and a dispatcher, if present, is kept as the outermost element; e.g. a context holding
        // only a dispatcher leaves rest empty and yields CombinedContext(rootJob, dispatcher).
        if (rootJob != empty) {
            CoroutineContext withoutJob = baseContext.minusKey(rootJob.getKey());
            if (withoutJob == empty) {
                baseContext = rootJob;
            } else {
                ContinuationInterceptor.Key typeUtil = ContinuationInterceptor.Key;
                kotlinx.coroutines.CoroutineDispatcher abstractDispatcher = (kotlinx.coroutines.CoroutineDispatcher) withoutJob.get(typeUtil);
                if (abstractDispatcher == null) {
                    baseContext = new CombinedContext(withoutJob, rootJob);
                } else {
                    CoroutineContext rest = withoutJob.minusKey(typeUtil);
					if (rest == empty) {
                        baseContext = new CombinedContext(rootJob, abstractDispatcher);
                    } else {
                        baseContext = new CombinedContext(new CombinedContext(rest, rootJob), abstractDispatcher);
                    }
                }
            }
        }
        this.scope = Checks.createScope(baseContext);
    }

	/**
	 * Only a scope whose context carries a job can be cancelled; otherwise ErrorHandler.fail is
	 * called.
	 */
	public void cancelScope() {
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlinx.coroutines.Job job = taskScope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel(null);
            // In this mode the job field holds the listener, so cancelling also detaches it.
            this.job = null;
            return;
        }
        ErrorHandler.fail("Scope cannot be cancelled because it does not have a job: ", taskScope);
    }

	public void resolveTermsOfUseUrl() {
        AppLogger.of(this).log("resolveTermsOfUseUrl region:" + (String) this.candidates);
        Context context = (Context) this.lock;
        boolean connected = NetworkUtils.hasActiveNetwork(context);
        TermsOfUseListener listener = (TermsOfUseListener) this.job;
        // Offline, the listener gets a failure message from a string resource and no job starts;
        // with a null listener this branch does nothing.
        if (!connected) {
            if (listener != null) {
                String string = context.getString(R.string.on_click_sign_in);
                listener.onFailure(string);
            }
            return;
        }
        if (listener != null) {
            listener.onLoading();
        }
        // The job runs in the main-dispatched scope and is a child of its supervisor job, so
        // cancelScope also cancels it.
        Launcher.launch((kotlinx.coroutines.CoroutineScope) this.scope, new TermsUrlJob(this, null, 2));
    }
}
