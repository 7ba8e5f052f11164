/*
 * Builds a camera operation request on a BaseEventListener from a Connection and a response
 * listener; one constructor takes the CameraOperation directly and the other derives it from an
 * int code.
 */
package unnamed;

public final class CameraCommand extends BaseEventListener {
    public CameraCommand(Connection connection, OperationResponseListener listener, int i) {
        super(connection, selectOperation(connection, i), listener);
    }

    /**
     * Codes 1, 2, 3, 5, 7, 9 and 10 each map to one named operation; any other code, including 4,
     * 6 and 8, gives RequestOneShooting. For codes 3 and 7, connection.getClass() throws
     * NullPointerException on a null connection before the superclass constructor runs.
     */
    private static CameraOperation selectOperation(Connection connection, int i) {
        switch (i) {
            case 1:
                return CameraOperation.S1;
            case 2:
                return CameraOperation.S2;
            case 3:
                connection.getClass();
                return CameraOperation.SetLiveViewEnable;
            default:
                switch (i) {
                    case 5:
                        return CameraOperation.WhiteBalance;
                    case 7:
                        connection.getClass();
                        return CameraOperation.WiFiPowerOff;
                    default:
                        switch (i) {
                            case 9:
                                return CameraOperation.ZoomOperationMinus;
                            case 10:
                                return CameraOperation.ZoomOperationPlus;
                            default:
                                return CameraOperation.RequestOneShooting;
                        }
                }
        }
    }

    public CameraCommand(Connection connection, CameraOperation cameraOperation, OperationResponseListener listener) {
        super(connection, cameraOperation, listener);
    }
}
