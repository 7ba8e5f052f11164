/*
 * Pairs a key with a Producer, and equality and hashing use only the key, so two holders with
 * different producers can be equal.
 */
package unnamed;

public final class KeyedHolder {
    public Object key;
    public Producer producer;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match. This holder's key must be non-null here and in hashCode,
        // or the call throws NullPointerException.
        if (obj != null && getClass() == obj.getClass()) {
            return this.key.equals(((KeyedHolder) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}
