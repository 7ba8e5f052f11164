package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections: a view reports whether it is part of a larger backing array
 * (isPartial), hands out itself as a list, and copies its elements into an array.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableList asImmutableList();

    public abstract boolean isPartial();

    /**
     * Copies the elements into objArr from offset i on and returns the next free index.
     */
    public int copyIntoArray(int i, Object[] objArr) {
        for (Object element : this) {
            objArr[i++] = element;
        }
        return i;
    }
}
