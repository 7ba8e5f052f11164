package unnamed;

/**
 * The message that CallbackRouter.showWifiError picks for a Wi-Fi connection's error code (1 OK,
 * 2 FailedToStartConnect, 3 ConnectionTimeOut, 4 WifiOff), indexed by the code's ordinal: 1 for
 * WifiOff, which the same method logs as a failure for disabled Wi-Fi; 0 (the general Wi-Fi error)
 * for the others.
 */
public final class ConnectErrorMappings {
    public static final int[] ERROR_TYPE = new int[4];

    static {
        ERROR_TYPE[3] = 1;
    }

    private ConnectErrorMappings() {
    }
}
