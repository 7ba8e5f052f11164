package unnamed;

/**
 * The cases of QrCodeDialogView.connectDevice for a connect result code (OpenConnectionResult.code, 1 to
 * 13, named by ConstantNames.pairingResultName), indexed by the code's ordinal
 * (StringUtils2.ordinalOf): WIRELESS_MODULE_AUTH_FAILED is 1 and FINGER_PRINT_MISMATCH 2 (the
 * sign-in is given again for the wireless module), CAMERA_DEVICE_AUTH_FAILED 3 (for the camera
 * behind it), every other code 0.
 */
public final class ConnectionStatusCases {
    public static final int[] BY_ORDINAL = new int[13];

    static {
        BY_ORDINAL[2] = 1;
        BY_ORDINAL[3] = 2;
        BY_ORDINAL[4] = 3;
    }

    private ConnectionStatusCases() {
    }
}
