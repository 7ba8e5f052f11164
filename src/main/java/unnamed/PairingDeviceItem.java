package unnamed;

/**
 * One row of the paired-camera list: the paired device as the store keeps it, and whether the
 * user has ticked the row (the delete action removes the ticked devices and rebuilds the list with
 * every row unticked).
 */
public final class PairingDeviceItem {
    public final PairedDeviceEntry device;
    public boolean isSelected;

    public PairingDeviceItem(PairedDeviceEntry device, boolean isSelected) {
        this.device = device;
        this.isSelected = isSelected;
    }
}
