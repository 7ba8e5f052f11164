package unnamed;

import android.util.Log;

import java.lang.reflect.Type;

/**
 * Shared checks and log lines of the lower layers: the checks throw when a condition does not
 * hold, the log calls write to android.util.Log under the caller's tag.
 */
public final class ClassFinder {

    private ClassFinder() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws naming the value when it is null. */
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Throws naming the value when it is null or empty. */
    public static String checkNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " must not be null or empty");
        }
        return value;
    }

    /** fromIndex..toIndex must lie within 0..size and not be reversed. */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** A class by its name, other types by their own text. */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
