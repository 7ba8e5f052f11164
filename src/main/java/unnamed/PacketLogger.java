package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Writes the PTP/IP packets that the app receives to the debug log.
 */
public final class PacketLogger {
    public static final String TAG = "PacketLogger";

    private PacketLogger() {}

    public static void logOperationResponse(PtpResponseCode code, int requestId, List values) {
        Log.d(TAG, "[RECV] OperationResponse " + code + " requestId=" + requestId + " values=" + values);
    }
}
