package unnamed;

/**
 * Equality that takes null on either side: two nulls are equal, null and a value are not.
 */
public final class ObjectChecks {
    private ObjectChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }
}
