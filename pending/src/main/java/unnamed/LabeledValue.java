/*
 * Base for ContentDescriptor values that carry a fixed label set once in the constructor, which
 * toString returns unchanged.
 */
package unnamed;

public abstract class LabeledValue implements ContentDescriptor {

    public final String label;

    public LabeledValue(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
