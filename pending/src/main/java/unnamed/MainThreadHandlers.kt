/*
 * Builds an asynchronous Handler for a given Looper by calling Handler.createAsync through
 * reflection, and tries this once for the main looper when the object is initialized.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * 通过反射创建主线程的异步 Handler。
 */
object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val result: Any = try {
            HandlerWrapper(createAsyncHandler(Looper.getMainLooper()), false)
        } catch (e: Throwable) {
            EqualityUtil.createFailure(e)
        }
        // A failed attempt becomes null instead of escaping the object's initializer.
        val mainWrapper = (if (result is FailureResult) null else result) as HandlerWrapper?
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        return try {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            // createAsync is static, so invoke gets a null receiver.
            method.invoke(null, looper) as Handler
        } catch (t: Throwable) {
            throw t
        }
    }
}
