/*
 * A named entry pairing a source and a target descriptor. Its name is the source descriptor's
 * label.
 */
package unnamed;

public final class ResolvedPropertyEntry extends NamedEntry {
    public NamedItemAdapter sourceDescriptor;
    public NamedItemAdapter targetDescriptor;

    @Override // unnamed.NamedEntry
    public final String getName() {
        return this.sourceDescriptor.label;
    }
}
