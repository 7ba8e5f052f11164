package unnamed;

/**
 * The Bluetooth jobs that a command runs for; a runner holds at most one active command per tag.
 * BondCommandRunner picks the command for a tag by its ordinal, so the order matters.
 */
public enum OperationTag {
    None,
    Pairing,
    WaitingCameraState,
    GetWifiInfo,
    ContinuousConnection,
    AfterPairingContinuousConnection,
    GetSshInfo
}
