package unnamed;

import android.util.Log;

/**
 * The checks of the camera session code. A failed check is logged as an error and the code goes
 * on; the checks that answer a boolean let the caller skip the step instead. A callback slot
 * (checkNull, checkCallbackUnset, checkValid) passes while it is still empty, so a request already
 * waiting for its answer is not overwritten by a second one.
 */
public final class Check {
    public static final String TAG = "Check";

    private Check() {
    }

    /** True when the slot named name is empty; otherwise logs that it is in use. */
    public static boolean checkNull(String name, Object slot) {
        if (slot == null) {
            return true;
        }
        Log.e(TAG, name + " is already set.");
        return false;
    }

    public static boolean checkCallbackUnset(String name, Object slot) {
        return checkNull(name, slot);
    }

    public static boolean checkValid(String name, Object slot) {
        return checkNull(name, slot);
    }

    /** Answers condition; logs message when it is false. */
    public static boolean checkTrue(boolean condition, String message) {
        if (!condition) {
            Log.e(TAG, "check failed: " + message);
        }
        return condition;
    }

    public static void checkState(boolean condition, String message) {
        checkTrue(condition, message);
    }

    public static void assertTrue(boolean condition, String message) {
        checkTrue(condition, message);
    }

    public static void require(boolean condition, String message) {
        checkTrue(condition, message);
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            Log.e(TAG, name + " is null.");
        }
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void failCheck(String message) {
        Log.e(TAG, message);
    }

    public static void unexpected(String message) {
        Log.e(TAG, "unexpected: " + message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
