/*
 * Wraps one p91 target as a type token whose equality, hash code and text all derive from that
 * target, while it reports no annotations and resolves no pattern.
 */
package unnamed;

import java.util.Collection;

public final class TypeReference extends BaseTypeToken implements AnnotationSource {
    public p91 target;

    /**
     * Always returns null; getClass forces a NullPointerException when name is null.
     */
    @Override
    public final Pattern resolve(p91 name) {
        name.getClass();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches only another TypeReference, comparing the two targets through
        // ObjectChecks.areEqual.
        return (obj instanceof TypeReference) && ObjectChecks.areEqual(this.target, ((TypeReference) obj).target);
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyLists.INSTANCE;
    }

    /**
     * Throws NullPointerException while target is null.
     */
    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the qualified class name, as in "unnamed.TypeReference: " followed by target.
        return TypeReference.class.getName() + ": " + this.target;
    }
}
