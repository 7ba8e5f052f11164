package unnamed;

/**
 * How the device connect result (ActivityHolder2.onDeviceConnectResult) sorts a connection's
 * result code (1 SUCCESS to 13 FAILED, ConstantNames.pairingResultName), indexed by the code's
 * ordinal (ControlCodes.ordinalOf): 1 and 2 are told as a warning (DEVICE_BUSY, CONNECTION_LIMIT:
 * the camera can be tried again), 3 to 5 ask for the sign-in data again
 * (WIRELESS_MODULE_AUTH_FAILED, FINGER_PRINT_MISMATCH, CAMERA_DEVICE_AUTH_FAILED), 6 is the
 * connection (SUCCESS), 7 and 8 end the attempt without a message (CANCELED, and
 * REQUEST_CHANGE_SSID, which the Wi-Fi handover follows); 0, every other code, is told as an
 * error.
 */
public final class StatusMapping {
    public static final int[] ORDINALS = {
            6, // SUCCESS
            7, // CANCELED
            3, // WIRELESS_MODULE_AUTH_FAILED
            4, // FINGER_PRINT_MISMATCH
            5, // CAMERA_DEVICE_AUTH_FAILED
            8, // REQUEST_CHANGE_SSID
            0, // PAIRING_FAILED
            1, // DEVICE_BUSY
            0, // NOT_SUPPORTED
            2, // CONNECTION_LIMIT
            0, // USB_SETUP_ERROR
            0, // NOT_SUPPORTED_LIVE_VIEW_STATUS
            0, // FAILED
    };

    private StatusMapping() {
    }
}
