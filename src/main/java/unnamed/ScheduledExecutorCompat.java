/*
 * Holds a reflective handle to ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean),
 * resolved once at class load.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ScheduledExecutorCompat {

    // Looked up reflectively; null where the method is unavailable
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method setRemoveOnCancelPolicy;
        try {
            // Boolean.TYPE selects the primitive boolean parameter. Any Throwable, not only
            // NoSuchMethodException, leaves the handle null.
            setRemoveOnCancelPolicy = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable e) {
            setRemoveOnCancelPolicy = null;
        }

        setRemoveOnCancelPolicyMethod = setRemoveOnCancelPolicy;
    }
}
