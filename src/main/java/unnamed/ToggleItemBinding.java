package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemBinding extends ToggleItemBindingBase implements BindingCallback {
    public static final SparseIntArray sViewsWithIds;
    public ClickListener4 clickListener;
    public long dirtyFlags;

    public ToggleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void onClick(int i) {
        CheckedItem checkedItem = this.item;
        ProviderHolder providerHolder = this.holder;
        if (providerHolder != null) {
            // Throws NullPointerException early when no item is bound.
            checkedItem.getClass();
            androidx.lifecycle.MutableLiveData liveData = providerHolder.viewModelA;
            Object value = liveData.getValue();
            value.getClass();
            Iterable iterable = (Iterable) value;
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CheckedItem checkedItem2 = (CheckedItem) it.next();
                String str = null;
                PairedDeviceEntry namedText = checkedItem2 != null ? checkedItem2.device : null;
                PairedDeviceEntry namedText2 = checkedItem.device;
                String str2 = namedText != null ? namedText.address : null;
                if (namedText2 != null) {
                    str = namedText2.address;
                }
                if (Intrinsics.areEqual(str2, str)) {
                    checkedItem2 = CheckedItem.withChecked(checkedItem2, !checkedItem2.checked);
                }
                arrayList.add(checkedItem2);
            }
            liveData.setValue(arrayList);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes that arrive during this pass
            // mark the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckedItem checkedItem = this.item;
        String str2 = null;
        PairedDeviceEntry namedText = null;
        // Mask 5 is bits 0 and 2. The click listener below is set only when bit 2 is set.
        if ((5 & j) != 0) {
            if (checkedItem != null) {
                namedText = checkedItem.device;
                z = checkedItem.checked;
            } else {
                z = false;
            }
            if (namedText != null) {
                str = namedText.friendlyName;
            } else {
                str = null;
            }
            str2 = str;
        } else {
            z = false;
        }
        if ((5 & j) != 0) {
            Assertions.bindChecked(this.toggleButton, z);
            Assertions.bindText(this.titleText, str2);
        }
        if ((j & 4) != 0) {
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the title view id to index 3.
        sparseIntArray.put(R.id.toggle_title, 3);
    }
}
