package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of layout_paired_device_content: the root ConstraintLayout, the device list
 * (binding_1) and the DynamicMenu (binding_2). Its views are found by their binding tags, so no
 * view is mapped by id alone.
 */
public final class PairedDeviceContentBinding extends DynamicMenuLayoutBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    public PairedDeviceContentBinding(Object bindingComponent, View viewRoot, int fieldCount) {
        super(bindingComponent, viewRoot, fieldCount);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
