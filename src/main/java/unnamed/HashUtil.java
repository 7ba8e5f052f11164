package unnamed;

/**
 * Steps of a value class's hashCode.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * Adds a field's hash to the running hash and multiplies by the factor: (hash + field) * 31.
     */
    public static int combine(Object field, int hash, int factor) {
        return (field.hashCode() + hash) * factor;
    }
}
