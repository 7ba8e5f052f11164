/*
 * Kinds of remote events, with powerEvents grouping the power-on and power-off values.
 */
package unnamed;

public enum RemoteEventType {
    Unknown,
    RemotePowerOn,
    RemotePowerOff,
    Pairing,
    LocationInfoTransfer,
    WifiHandover,
    SmartphoneRemoteControl,
    SmartphoneImageTransfer,
    PushTransferNotification,
    Any;

    public static final RemoteEventType[] powerEvents = {RemotePowerOn, RemotePowerOff};
}
