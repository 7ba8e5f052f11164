/*
 * Empties an ObjectStore when the registry is cleared. onClear nulls the stored slots and zeroes
 * size only when size is zero or below; otherwise it calls ModeExtractorFactory.reportNonEmpty and
 * leaves the store unchanged.
 */
package unnamed;

public class ResettableStore extends ClosableRegistry {

    public static final NoOpDeviceCallbacks POOL = new NoOpDeviceCallbacks(3);

    public final ObjectStore store;

    public ResettableStore() {
        this.store =  new ObjectStore();
    }

    @Override
    public final void onClear() {
        final ObjectStore store = this.store;
        final int count = store.size;
        final Object[] elements = store.elements;
        if (count <= 0) {
            for (int i = 0; i < count; i++) {
                elements[i] = null;
            }
            store.size = 0;
            return;
        }
        ModeExtractorFactory.reportNonEmpty();
    }
}
