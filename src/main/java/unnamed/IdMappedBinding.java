/*
 * Data binding for a layout with a list and two text views that binds no variables. It ignores
 * field changes, and executing its bindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IdMappedBinding extends ViewDataBinding {
    /**
     * Maps three view IDs to the indices 1, 2 and 3; it is filled once by the static block when
     * the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;
    public RecyclerView itemList;
    public TextView titleText;
    public TextView descriptionText;

    @Override
    public final boolean onFieldChange(int localReference, int fieldId, Object data) {
        // There are no observed fields, so a field change never requests a rebind.
        return false;
    }

    static {
        VIEW_IDS.put(2131297236, 1);
        VIEW_IDS.put(2131297237, 2);
        VIEW_IDS.put(2131297220, 3);
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is cleared and read under the instance lock, so executeBindings() and hasPendingBindings() see a consistent
        // value across threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending only while some bit is set, so right after executeBindings this
            // reports false.
            return this.dirtyFlags != 0;
        }
    }

    public IdMappedBinding(Object bindingComponent, View viewRoot, int flag) {
        super(bindingComponent, viewRoot, flag);
    }
}
