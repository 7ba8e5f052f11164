/*
 * Drives a single-choice list dialog whose rows live in liveData as lists of SelectItemDialogItem.
 * setItems replaces the rows, selectOnly and indexOf read the current list, and every change is
 * published as a new list through setValue. The title comes from showMessage, scrolling from
 * setSelectedIndex, and onPreDestroy detaches observers from the binding's lifecycle owner.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem.SelectItemLayoutManager;

public final class SelectItemDialogPresenter extends OverlayPopup {

    public androidx.lifecycle.MutableLiveData liveData;
    public TextUtils.TruncateAt ellipsize;

    public SelectItemDialogPresenter(FrameLayout parent, BaseDeviceFragment view, int layoutResId, int viewResId) {
        super(parent, view, layoutResId, viewResId);
        // Uses the inherited touchTarget, so it can only run after the super constructor.
        this.header = new DialogHeaderBinding(touchTarget);
    }

    /** The dialog's header: its back button (hidden unless a sub-dialog shows it). */
    public final DialogHeaderBinding header;

    public int selectedPosition;
    public SelectItemDialogBinding binding;
    public OnItemActionListener callback;
    public int maxLines;

    public final void setItems(List texts) {
        texts.getClass();
        ArrayList<SelectItemDialogItem> items = new ArrayList<>();
        // Every new row starts unselected, and a null text throws. The old selection is dropped
        // along with the old list.
        for (String text : (List<String>) texts) {
            text.getClass();
            items.add(new SelectItemDialogItem(text, false, null, false, false, false, false, false, "", false));
        }
        liveData.setValue(items);
    }

    /** Whether the user is touching the list: its rows are then left as they are. */
    public final boolean isRecyclerReady() {
        return binding.selectItemView.touching;
    }

    @Override
    public final void onPreDestroy() {
        // Observers are removed only when the binding has an owner; without one, they stay
        // attached.
        LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            liveData.removeObservers(lifecycleOwner);
        }
    }

    public final void setSelectedIndex(int index) {
        // The position is handed to SelectItemLayoutManager as a pending position instead of
        // scrolling here. Any other manager type fails the cast.
        RecyclerView.LayoutManager layoutManager = binding.selectItemView.getLayoutManager();
        layoutManager.getClass();
        ((SelectItemLayoutManager) layoutManager).setPendingScrollPosition(index);
    }

    /**
     * Builds a new list in which only index is selected. Items whose flag already matches are
     * reused, and only changed ones are copied. An index outside the list clears every selection.
     * Throws NullPointerException when liveData.getValue() is null.
     */
    public final void selectOnly(int index) {
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        Object currentItem = liveData.getValue();
        currentItem.getClass();
        Iterable iterable = (Iterable) currentItem;
        // The capacity is only a size hint; the loop decides the content.
        ArrayList<SelectItemDialogItem> items = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
        int counter = 0;
        for (Object obj : iterable) {
            int i = counter + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE.
            if (counter < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            SelectItemDialogItem item = (SelectItemDialogItem) obj;
            // For example, with rows [a selected, b, c] and index 2, a is copied unselected, b is
            // reused, and c is copied selected.
            if (counter == index) {
                if (!item.selected) {
                    item = SelectItemDialogItem.withSelected(item, true);
                }
            } else if (item.selected) {
                item = SelectItemDialogItem.withSelected(item, false);
            }
            items.add(item);
            counter = i;
        }
        liveData.setValue(items);
    }

    public final void resetEllipsize() {
        // Only the field changes; nothing here applies it to a view.
        ellipsize = TextUtils.TruncateAt.END;
    }

    /** MonitorController's name for showMessage: the dialog's title line. */
    public final void setHeader(boolean isDigitalSign, String messageText) {
        showMessage(isDigitalSign, messageText);
    }

    public final void showMessage(boolean isDigitalSign, String messageText) {
        messageText.getClass();
        SelectItemDialogBinding binding_ = this.binding;
        TextView titleView = binding_.titleView;
        titleView.getClass();
        titleView.setVisibility(0);
        titleView.setText(messageText);
        // isDigitalSign picks a different dimension. Visibility 0 is View.VISIBLE, and size unit 0
        // is pixels, which is what getDimension returns.
        titleView.setTextSize(0, parentLayout.getContext().getResources().getDimension((isDigitalSign ? R.dimen.title_view_016e : R.dimen.title_view)));
        binding_.contentView.setVisibility(0);
    }

    public final int indexOf(SelectItemDialogItem selectItemDialogItem) {
        // A null list gives -1.
        List list = (List) liveData.getValue();
        if (list != null) {
            int n = 0;
            for (SelectItemDialogItem item : (List<SelectItemDialogItem>) list) {
                // Rows match by text, and the first match wins. A null argument matches nothing.
                if (item.text.equals((selectItemDialogItem != null) ? selectItemDialogItem.text : null)) {
                    return n;
                }
                ++n;
            }
        }
        return -1;
    }
}
