package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Checks and reports that log what went wrong and let the caller go on: a failed check is logged
 * as an error and its result returned, so the caller decides what to skip.
 */
public final class Checks {
    public static final String TAG = "Checks";
    /** The shared empty arrays that an empty array map starts from. */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private Checks() {}

    /** A coroutine scope whose work runs on the given dispatcher (the camera controller's thread). */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : message + " " + java.util.Arrays.toString(args));
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportFailure(String message) {
        Log.e(TAG, message);
    }

    /** reportError for an invalid value (StyledValue's unit, RequestQueue's data phase). */
    public static void reportInvalid(String message) {
        reportError(message);
    }

    public static void reportMessage(String message) {
        Log.i(TAG, message);
    }

    /** Logs a failure that the code should not reach; it does not throw. */
    public static void fail(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void reportException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /** True when the condition holds; otherwise logs the expression that failed. */
    public static boolean checkTrue(boolean condition, String expression) {
        if (!condition) {
            fail("check failed: " + expression);
        }
        return condition;
    }

    public static boolean isTrue(boolean condition, String expression) {
        return checkTrue(condition, expression);
    }

    public static boolean verify(boolean condition, String expression) {
        return checkTrue(condition, expression);
    }

    /** True when the condition does not hold; otherwise logs that the expression was true. */
    public static boolean isFalse(boolean condition, String expression) {
        return checkTrue(!condition, "!(" + expression + ")");
    }

    public static boolean checkIsEmpty(boolean condition, String expression) {
        return isFalse(condition, expression);
    }

    public static void checkState(boolean condition, String expression) {
        checkTrue(condition, expression);
    }

    public static void checkCondition(boolean condition, String expression) {
        checkTrue(condition, expression);
    }

    /** Logs when a denominator or size read from the camera is not above zero. */
    public static void checkPositive(long value, String name) {
        checkTrue(0 < value, "0 < " + name + " [" + value + "]");
    }

    /** Logs when an entry count read from the camera is negative. */
    public static void checkCount(int count) {
        checkTrue(0 <= count, "0 <= count [" + count + "]");
    }

    /** True when the value is there; otherwise logs the name of what is missing. */
    public static boolean checkNotNull(String name, Object value) {
        return checkTrue(value != null, name + " != null");
    }

    public static boolean notNull(String name, Object value) {
        return checkNotNull(name, value);
    }

    /** True when the value is still unset; otherwise logs that it was set already. */
    public static boolean checkNull(String name, Object value) {
        return checkTrue(value == null, name + " == null");
    }

    /** Reads a string of the given length that follows its length byte at offset. */
    public static String readString(byte[] data, int offset, int length) {
        return new String(data, offset + 1, length, StandardCharsets.UTF_8);
    }

    /** Restores the interrupt flag that catching the exception cleared. */
    public static void handleInterrupt(InterruptedException e) {
        Thread.currentThread().interrupt();
    }

    /**
     * Searches the first size entries of the sorted array; not found gives the complement of the
     * insertion point.
     */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** The Java class of a Kotlin class reference (a ClassContainer, as ClassRef): the class it wraps. */
    public static Class toJavaClass(Object kotlinClass) {
        return ((ClassContainer) kotlinClass).getJavaClass();
    }
}
