/*
 * Wraps one type value, and equality, hash code and string form all come from that type alone.
 */
package unnamed;

public final class LocalClass extends ClassOrigin {
    public AbstractKotlinType type;

    @Override // java.lang.Object
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a LocalClass whose
        // type is equal.
        if (this != obj) {
            return (obj instanceof LocalClass) && this.type.equals(((LocalClass) obj).type);
        }
        return true;
    }
}
