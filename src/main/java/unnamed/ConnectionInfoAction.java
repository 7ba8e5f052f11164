package unnamed;

/**
 * What the camera's connection-info dialog (QrCodeDialogView) works for: the connector screen it
 * was opened from, and the camera's connection info with the credentials asked for (kind 21: the
 * dialog of the connector screen's authentication request). The dialog connects the camera of
 * networkInfoData.result through the screen's view model, or cancels that connection when it
 * closes.
 */
public final class ConnectionInfoAction {
    public final int kind;
    public ConnectorFragment fragment;
    public ConnectorInfoData networkInfoData;

    public ConnectionInfoAction(int kind) {
        this.kind = kind;
    }
}
