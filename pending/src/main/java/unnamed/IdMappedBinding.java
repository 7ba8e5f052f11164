package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public final class IdMappedBinding extends ViewDataBindingBase {
    /**
     * Maps view resource IDs to binding slot indices. It is filled once in the static block.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean j(int localReference, int fieldId, Object data) {
        return false;
    }

    static {
        ID_TO_INDEX.put(2131297236, 1);
        ID_TO_INDEX.put(2131297237, 2);
        ID_TO_INDEX.put(2131297220, 3);
    }

    @Override
    public final void c() {
        // dirtyFlags is cleared and read under the instance lock, so c() and e() see a consistent
        // value across threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public IdMappedBinding(Object bindingComponent, View viewRoot, int flag) {
        super(bindingComponent, viewRoot, flag);
    }
}
