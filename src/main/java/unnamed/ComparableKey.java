/*
 * Sort key pairing a face-frame type and a rectangle with an order number. Sorting uses order
 * alone, while equality also needs the same type and the very same rect object.
 */
package unnamed;

public final class ComparableKey implements Comparable {
    public FaceFrameType type;
    public int order;
    public FrameRect rect;

    @Override
    public final int compareTo(Object other) {
        ComparableKey key = (ComparableKey) other;
        // Sorts ascending by order: orders 3 and 5 give -2, so 3 comes first.
        return this.order - key.order;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ComparableKey) {
            ComparableKey key = (ComparableKey) other;
            return this.type == key.type && this.order == key.order && this.rect == key.rect;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // type and rect must be non-null here, since both are dereferenced.
        int result = this.type.hashCode() * 31;
        result = (Integer.hashCode(this.order) + result) * 31;
        return this.rect.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces {type, order, rect}, using each part's own toString.
        FaceFrameType type = this.type;
        int order = this.order;
        FrameRect rect = this.rect;
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append(type);
        builder.append(", ");
        builder.append(order);
        builder.append(", ");
        builder.append(rect);
        builder.append("}");
        return builder.toString();
    }
}
