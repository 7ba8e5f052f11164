package unnamed;

/**
 * The Bluetooth jobs that a command runs for; a runner holds at most one active command per tag.
 */
public enum OperationTag {
    Pairing,
    ContinuousConnection,
    AfterPairingContinuousConnection,
    WaitingCameraState,
    GetWifiInfo,
    GetSshInfo
}
