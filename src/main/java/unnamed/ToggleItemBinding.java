/*
 * Binds a toggle row for a paired device. executeBindings copies the item's checked state and
 * friendly name into toggleButton and titleText. A click flips the checked state of the matching
 * entries in the holder's LiveData list. Pending work is tracked in dirtyFlags, which is read and
 * written under synchronized(this). Bit 4, set by invalidateAll, forces a full pass and is the
 * only time the click listener is attached. A click builds a new list and sets it on the LiveData
 * rather than changing the old list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemBinding extends ToggleItemBindingBase implements BindingCallback {
    /**
     * Maps R.id.toggle_title to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public BindingClickListener clickListener;
    /**
     * Bits still waiting to be bound; executeBindings clears them at the start of each pass.
     */
    public long dirtyFlags;

    public ToggleItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void onClick(int i) {
        // Nothing happens without a holder. With a holder, the item must be non-null, because
        // getClass on null throws.
        CheckedItem checkedItem = this.item;
        ProviderHolder providerHolder = this.holder;
        if (providerHolder != null) {
            checkedItem.getClass();
            androidx.lifecycle.MutableLiveData liveData = providerHolder.viewModelA;
            Object value = liveData.getValue();
            // The LiveData must already hold a list; a null value throws here.
            value.getClass();
            Iterable iterable = (Iterable) value;
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CheckedItem entry = (CheckedItem) it.next();
                String clickedAddress = null;
                PairedDeviceEntry entryDevice = entry != null ? entry.device : null;
                PairedDeviceEntry clickedDevice = checkedItem.device;
                String entryAddress = entryDevice != null ? entryDevice.address : null;
                if (clickedDevice != null) {
                    clickedAddress = clickedDevice.address;
                }
                // Entries are matched by device address. areEqual treats two nulls as equal, so
                // when the clicked item's device or address is null, every entry whose address is
                // also null flips.
                if (Intrinsics.areEqual(entryAddress, clickedAddress)) {
                    entry = CheckedItem.withChecked(entry, !entry.checked);
                }
                arrayList.add(entry);
            }
            // Setting a new list notifies the LiveData observers. setValue has to be called on the
            // main thread.
            liveData.setValue(arrayList);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean checked;
        String friendlyName;
        // The flags are taken and cleared under the lock, so bits set while binding runs are kept
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckedItem checkedItem = this.item;
        String title = null;
        PairedDeviceEntry namedText = null;
        // Mask 5 covers bit 1 and the full-rebind bit 4. A null item binds as unchecked with a
        // null title.
        if ((5 & flags) != 0) {
            if (checkedItem != null) {
                namedText = checkedItem.device;
                checked = checkedItem.checked;
            } else {
                checked = false;
            }
            if (namedText != null) {
                friendlyName = namedText.friendlyName;
            } else {
                friendlyName = null;
            }
            title = friendlyName;
        } else {
            checked = false;
        }
        if ((5 & flags) != 0) {
            Assertions.bindChecked(this.toggleButton, checked);
            Assertions.bindText(this.titleText, title);
        }
        // The listener is set only on a full rebind, so a pass with just bit 1 leaves it
        // unchanged.
        if ((flags & 4) != 0) {
            this.toggleButton.setOnClickListener(this.clickListener);
        }
    }

    /** Sets the full-rebind bit (4), so the next pass binds everything and the listeners. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Always false, so a change to an observed field never marks this binding dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toggle_title, 3);
    }
}
