/*
 * Immutable WildcardType storing at most one upper and one lower bound, with equality and hashing
 * defined through the bound arrays so it can match other WildcardType implementations.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class WildcardTypeImpl implements WildcardType, Type
{
    public static final WildcardTypeImpl UNBOUNDED;
    public final Type upperBound;
    public final Type lowerBound;
    
    static {
        // Both bounds null: upper bounds report Object.class, lower bounds are empty, and the name
        // is "?".
        UNBOUNDED = new WildcardTypeImpl(null, null);
    }
    
    public WildcardTypeImpl(final Type upperBound, final Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Accepts any WildcardType and compares the arrays its bound getters return; a null upper
        // bound and Object.class report the same upper bounds and so compare equal.
        if (o instanceof WildcardType) {
            final WildcardType wildcardType = (WildcardType)o;
            if (Arrays.equals(this.getUpperBounds(), wildcardType.getUpperBounds())) {
                final Type[] lowerBounds = this.getLowerBounds();
                final Type[] lowerBounds2 = wildcardType.getLowerBounds();
                if (Arrays.equals(lowerBounds, lowerBounds2)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final Type[] getLowerBounds() {
        // A fresh array is built on each call, so callers cannot alter the stored bound through
        // it.
        final Type lowerBound = this.lowerBound;
        if (lowerBound == null) {
            return new Type[0];
        }
        return new Type[] { lowerBound };
    }
    
    @Override
    public final String getTypeName() {
        final Type lowerBound = this.lowerBound;
        // The lower bound takes precedence: bounds (null, String.class) give "? super " plus
        // ClassFinder's rendering of String.
        if (lowerBound != null) {
            return "? super " + ClassFinder.typeToString(lowerBound);
        }
        final Type upperBound = this.upperBound;
        // An upper bound that ir1.b matches against Object.class prints as plain "?".
        if (upperBound != null && !ir1.b((Object)upperBound, Object.class)) {
            return "? extends " + ClassFinder.typeToString(upperBound);
        }
        return "?";
    }
    
    @Override
    public final Type[] getUpperBounds() {
        final Type upperBound = this.upperBound;
        Type type;
        if (upperBound == null) {
            type = Object.class;
        }
        else {
            type = upperBound;
        }
        return new Type[] { type };
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.getLowerBounds()) ^ Arrays.hashCode(this.getUpperBounds());
    }
    
    @Override
    public final String toString() {
        return this.getTypeName();
    }
}
