package unnamed;

/**
 * Equality and hashing of the status values held as plain ints: 0 stands for no value, and each
 * other value is its constant's position counted from 1.
 */
public final class IntEnums {

    private IntEnums() {
    }

    /** The position counted from 0; 0 (no value) has none. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("no value");
        }
        return value - 1;
    }

    public static boolean areEqual(int value, int other) {
        return ordinal(value) == ordinal(other);
    }

    public static int hashOf(int value) {
        return ordinal(value);
    }
}
