/*
 * Immutable set of exactly one non-null element, with every query answered directly from that
 * element.
 */
package unnamed;

import java.util.Objects;

public final class SingletonImmutableCollection
extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableCollection(Object element) {
        // A null element is refused here, so the later methods can dereference element without
        // checks.
        Objects.requireNonNull(element);
        this.element = element;
    }

    @Override
    public final boolean contains(Object o) {
        return this.element.equals(o);
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // Writes the element at offset and returns the next free index; the array must have room
        // at offset.
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for one element is that element's
        // hash.
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        // The set is never a view over a larger structure.
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        SingletonIterator iterator = new SingletonIterator();
        iterator.value = this.element;
        return iterator;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
