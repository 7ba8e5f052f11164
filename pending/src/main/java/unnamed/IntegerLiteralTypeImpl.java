/*
 * Describes a non-nullable type with no supertypes and no abbreviation. Its possible types come
 * from lazyValues, and its string form lists the entries of values.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class IntegerLiteralTypeImpl implements Name {
    public Set values;
    public SynchronizedLazy lazyValues;

    @Override
    public final List getSupertypes() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final Collection getPossibleTypes() {
        // The cast needs lazyValues to produce a List, or this throws ClassCastException.
        return (List) this.lazyValues.getValue();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final StreamingController getAbbreviation() {
        return null;
    }

    @Override
    public final String toString() {
        // Separator is a comma, so values {1, 2} print as IntegerLiteralType[1,2].
        return "IntegerLiteralType" + "[" + CollectionUtil.joinToString(this.values, ",", null, null, ConversionKind.TO_STRING, 30) + "]";
    }

    @Override
    public final TypeFactory getClassDescriptor() {
        throw null;
    }
}
