/*
 * Warns once per distinct message under the LOTTIE log tag. Both warn methods record messages in
 * the same static HashSet, so a message already logged by either one is skipped by both.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final InstanceRegistry logLock = new InstanceRegistry();

    public static void ensureLogger() {
        logLock.getClass();
    }

    public static void warnOnce(String message) {
        logLock.getClass();
        HashSet loggedMessages = InstanceRegistry.instances;
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        loggedMessages.add(message);
    }

    /**
     * The key is the message alone, so a repeat with a different Throwable is dropped.
     */
    public static void warnOnceWithThrowable(String message, Throwable ex) {
        logLock.getClass();
        HashSet loggedMessages = InstanceRegistry.instances;
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, ex);
        loggedMessages.add(message);
    }
}
