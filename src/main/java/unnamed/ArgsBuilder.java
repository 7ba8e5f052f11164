/*
 * Collects elements through ArrayBuilder and turns the backing array and current size into an
 * immutable list.
 */
package unnamed;

public final class ArgsBuilder extends ArrayBuilder {
    @Override
    public final ArrayBuilder addOne(Object element)
    {
        // Returns this so that calls can be chained.
        add(element);
        return this;
    }

    public final ArrayImmutableList build() {
        this.arrayShared = true;
        Object[] array = this.elements;
        return ImmutableList.createFromArray(this.size, array);
    }

    public ArgsBuilder(int capacity) {
        super(capacity);
    }
}
