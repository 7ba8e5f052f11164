package unnamed;

/**
 * The functions that a camera says it supports in its support information over Bluetooth, in the
 * order of their type numbers.
 */
public enum SupportInfoType {
    MediaInfo,
    BatteryInfo,
    FriendlyName,
    DateFormat,
    TimeArea,
    AutoPowerOffTemperature,
    HashSerial,
    BleDeviceLog,
    SshInfo,
    CloudDeviceRegister,
    ApConnection,
    SmartPhoneConnectionMenu
}
