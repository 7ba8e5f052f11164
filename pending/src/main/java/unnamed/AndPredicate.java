/*
 * Joins a list of predicates with logical AND. apply asks each component in list order and stops
 * at the first one that rejects the object. Equality and hash depend only on the component list,
 * and toString renders the components as Predicates.and(a,b).
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public List components;

    @Override
    public final boolean apply(Object obj) {
        // An empty components list accepts every object. Each element must be a Predicate, or the
        // cast throws ClassCastException.
        for (int i = 0; i < this.components.size(); i++) {
            if (!((Predicate) this.components.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate andPredicate = (AndPredicate) obj;
            return this.components.equals(andPredicate.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed offset is added to the list hash, so equal component lists always give equal
        // hashes, which matches equals.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object component : this.components) {
            if (!first) {
                builder.append(',');
            }
            builder.append(component);
            first = false;
        }
        return builder.append(')').toString();
    }
}
