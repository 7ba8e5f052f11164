/*
 * String wrapper that computes the key's hash once at construction. Equality requires exactly this
 * class and an equal key string.
 */
package unnamed;

public final class HashedKey {
    public final String key;
    public final int hash;

    public HashedKey(String key) {
        this.key = key;
        // A null key throws NullPointerException here.
        this.hash = key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HashedKey.class != obj.getClass()) {
            return false;
        }
        return this.key.equals(((HashedKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
