/*
 * Adapts a StringPair to MediaUtils2; the name is computed once from the pair's concat and then
 * returned unchanged by getName.
 */
package unnamed;

public final class NamedItemAdapter extends MediaUtils2 {
    public final String label;
    public final StringPair source;

    public NamedItemAdapter(StringPair stringPair) {
        this.source = stringPair;
        this.label = stringPair.concat();
    }

    @Override
    public final String getName() {
        return this.label;
    }
}
