/*
 * Wraps a KClass so keys compare and hash by that class alone and print as its Java class name.
 * hashCode throws NullPointerException while type is null.
 */
package unnamed;

public final class ClassKey {

    public KClass type;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ClassKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((ClassKey) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return Checks.toJavaClass(this.type).getName();
    }
}
