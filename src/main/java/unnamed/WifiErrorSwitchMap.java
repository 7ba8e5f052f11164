package unnamed;

/**
 * The branch that WifiConnectionCallback takes for a failed Wi-Fi connection's error code (1 OK,
 * 2 FailedToStartConnect, 3 ConnectionTimeOut, 4 WifiOff), indexed by the code's ordinal: 1 for OK,
 * which shows nothing; 0 (the default branch, which tells the connector screen) for the others.
 */
public final class WifiErrorSwitchMap {
    public static final int[] mapping = new int[4];

    static {
        mapping[0] = 1;
    }

    private WifiErrorSwitchMap() {
    }
}
