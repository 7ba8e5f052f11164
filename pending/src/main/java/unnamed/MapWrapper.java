/*
 * Exposes one MapStore as both the mapper's source and its entry set, and maps each key through
 * that store's get lookup.
 */
package unnamed;

public final class MapWrapper extends MapBase implements ValueMapper2 {
    public MapStore map;

    @Override // unnamed.ValueMapper2
    public final rz1 getSource() {
        return this.map;
    }

    @Override // unnamed.ValueMapper2
    public final Object map(Object obj) {
        return this.map.get(obj);
    }

    @Override
    public final EntrySet getEntries() {
        return this.map;
    }
}
