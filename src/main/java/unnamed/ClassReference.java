/*
 * Wraps a Java Class. Two references are equal when they hold equal classes, and the hash is the
 * class's hash. toString appends a note that Kotlin reflection is not available.
 */
package unnamed;

public final class ClassReference implements ClassContainer
{
    public Class klass;

    @Override
    public final Class getJavaClass() {
        return this.klass;
    }

    public final boolean equals(final Object o) {
        return o instanceof ClassReference && kotlin.jvm.internal.Intrinsics.areEqual(this.klass, ((ClassReference)o).klass);
    }

    public final int hashCode() {
        // Requires klass to be non-null.
        return this.klass.hashCode();
    }

    public final String toString() {
        final Class klass = this.klass;
        final StringBuilder append = new StringBuilder().append((Object)klass);
        return append.append(" (Kotlin reflection is not available)").toString();
    }
}
