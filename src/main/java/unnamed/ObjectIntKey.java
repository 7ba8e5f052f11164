package unnamed;

/**
 * Key matched by target identity and index, never by target.equals. identityHashCode keeps the
 * hash consistent with that reference comparison.
 */
public final class ObjectIntKey {
    public final Object target;
    public final int index;

    /**
     * Creates a new key wrapping the given object and an int value.
     *
     * @param index the index.
     * @param target the object.
     */
    public ObjectIntKey(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ObjectIntKey)) {
            return false;
        }
        ObjectIntKey other = (ObjectIntKey) o;
        return target == other.target && index == other.index;
    }

    @Override
    public final int hashCode() {
        return 65535 * System.identityHashCode(target) + index;
    }
}
