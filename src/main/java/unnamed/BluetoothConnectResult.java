package unnamed;

/**
 * The outcome of a connection started over Bluetooth, as the Bluetooth connection log sends it
 * (by name): success, a Bluetooth stage or GATT step that failed, the Wi-Fi hand-over that failed, or the
 * camera's refusal.
 */
public enum BluetoothConnectResult {
    Success,
    BleFailureForPowerOff,
    BleTimeOut,
    BleCommandFailure,
    BleCommandFailureForNoMedia,
    BleCommandFailureForNoContentsInMedia,
    BleCommandFailureForOther,
    BleOtherFailures,
    OtherCommandFailures,
    TimeOut,
    GattDisconnected,
    MissingCharacteristics,
    CharacteristicsWriteNotExecuted,
    CharacteristicsWriteFailed,
    WifiConnectFailure,
    WifiConnectFailureForDisabledWifi,
    AuthenticationFailure,
    MismatchFingerprint,
    ExceedLimit,
    UnsupportedCameras,
    Other
}
