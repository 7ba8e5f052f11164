package unnamed;

/**
 * Hears the device and slot that a DeviceTab has selected.
 */
public interface DeviceTabCallback {
    /**
     * @param deviceName name of the selected device
     * @param slotName name of its selected slot
     * @param byUser true when a tap made the change, false when selectDevice did
     */
    void onDeviceTabSelected(String deviceName, String slotName, boolean byUser);

    /** The tab's guidance was tapped (DeviceTab's guidance layout). */
    void onTabClick();
}
