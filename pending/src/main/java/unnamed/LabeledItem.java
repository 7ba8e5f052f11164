/*
 * Abstract NamedResolver carrying a fixed label and index; getName returns the label, and describe
 * hands off to Describer.
 */
package unnamed;

public abstract class LabeledItem implements NamedResolver {
    public final int index;
    public final String label;

    public LabeledItem(String lbl, int idx) {
        index = idx;
        label = lbl;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final String describe(ResolveContext resolver) {
        // Both branches make the same call, so the index does not change the result.
        switch (index) {
            case 0: return Describer.describe(this, resolver);
            default: return Describer.describe(this, resolver);
        }
    }
}
