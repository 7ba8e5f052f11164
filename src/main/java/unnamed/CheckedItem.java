package unnamed;

import java.util.Objects;

/**
 * A row of the paired-device list: a Bluetooth-paired camera and whether the user has checked it
 * (for deletion). Items are values: checking one makes a new item.
 */
public final class CheckedItem {
    public final PairedDeviceEntry device;
    public final boolean checked;

    public CheckedItem(PairedDeviceEntry device, boolean checked) {
        this.device = device;
        this.checked = checked;
    }

    /** The same device with the given check state. */
    public static CheckedItem withChecked(CheckedItem item, boolean checked) {
        return new CheckedItem(item.device, checked);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CheckedItem && checked == ((CheckedItem) o).checked && device == ((CheckedItem) o).device;
    }

    @Override
    public int hashCode() {
        return Objects.hash(device, checked);
    }
}
