package unnamed;

/** The battery level the camera reports, with the USB bus power states. */
public enum BatteryLevel {
    Undefined,
    BatteryNotInstalled,
    Unusable,
    PreEndBattery,
    BatteryLevel1_3,
    BatteryLevel2_3,
    BatteryLevel3_3,
    BatteryLevel1_4,
    BatteryLevel2_4,
    BatteryLevel3_4,
    BatteryLevel4_4,
    PreEndBatteryWithUSBBusPowerSupply,
    BatteryLevel1_4WithUSBBusPowerSupply,
    BatteryLevel2_4WithUSBBusPowerSupply,
    BatteryLevel3_4WithUSBBusPowerSupply,
    BatteryLevel4_4WithUSBBusPowerSupply,
    USBBusPowerSupply,
    FakeBattery
}
