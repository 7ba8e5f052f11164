package unnamed;

/**
 * Battery and power-supply states of a device, with a check for which states mean a usable supply.
 */
public enum BatteryState {
    FakeBattery,
    Unusable,
    PreEndBattery,
    BatteryLevel1_4,
    BatteryLevel2_4,
    BatteryLevel3_4,
    BatteryLevel4_4,
    BatteryLevel1_3,
    BatteryLevel2_3,
    BatteryLevel3_3,
    PreEndBatteryWithUSBBusPowerSupply,
    BatteryLevel1_4WithUSBBusPowerSupply,
    BatteryLevel2_4WithUSBBusPowerSupply,
    BatteryLevel3_4WithUSBBusPowerSupply,
    BatteryLevel4_4WithUSBBusPowerSupply,
    USBBusPowerSupply,
    BatteryNotInstalled,
    Undefined;

    public boolean isAvailable() {
        // The switch uses ordinals: 0, 1, 16 and 17 are FakeBattery, Unusable, BatteryNotInstalled
        // and Undefined, so reordering the constants changes the result.
        switch (ordinal()) {
            case 0:
            case 1:
            case 16:
            case 17:
                return false;
            default:
                return true;
        }
    }
}
