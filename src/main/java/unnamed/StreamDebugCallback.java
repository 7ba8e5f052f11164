/*
 * Turns each report that the Veric library sends about one stream into a single debug log line.
 * Each line starts with "[VERIC DEBUG]" and the stream's name, then receiveId, then the report's
 * own values. Nothing is stored between calls.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericDebugCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericDebugEventInfo;

/**
 * Debug callback of a Veric stream (video 17, meta 18; AudioDebugCallback for audio): logs what
 * the library reports.
 */
public class StreamDebugCallback implements IVericDebugCallback {
    public static final Logger2 LOG = LoggerFactory.getLogger(StreamDebugCallback.class.getName());
    public final int kind;
    public final String stream;

    public StreamDebugCallback(int kind) {
        // Only kind 18 is named "meta"; every other kind, 17 for example, is logged as "video".
        this(kind, kind == 18 ? "meta" : "video");
    }

    /**
     * Takes the stream name as given, with no check against kind.
     */
    StreamDebugCallback(int kind, String stream) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public void onNotifyPacketSpec(int receiveId, int fec, int cryptoAlgo, int cryptoKeyLen, int auth, int authKeyLen) {
        LOG.debug("[VERIC DEBUG] " + stream + " receiveId=" + receiveId + " fec=" + fec + " cryptoAlgo=" + cryptoAlgo
                + " cryptoKeyLen=" + cryptoKeyLen + " auth=" + auth + " authKeyLen=" + authKeyLen);
    }

    @Override
    public void onNotifyPacketInfo(int receiveId, long bitRate, int receivedPacketCount, int lostPacketCount, double packetLossRate) {
        // The counts and the loss rate are logged as the library reports them, with nothing worked
        // out here.
        LOG.debug("[VERIC DEBUG] " + stream + " receiveId=" + receiveId + " bitRate=" + bitRate + " received="
                + receivedPacketCount + " lost=" + lostPacketCount + " lossRate=" + packetLossRate);
    }

    @Override
    public void onNotifyDebugEvent(int receiveId, VericDebugEventInfo eventInfo) {
        // Each counter of eventInfo gets its own short label.
        LOG.debug("[VERIC DEBUG] " + stream + " receiveId=" + receiveId + " fecRecoverFailed=" + eventInfo.fecRecoverFailedCount
                + " decryptFailed=" + eventInfo.decryptFailedCount + " authFailed=" + eventInfo.authFailedCount
                + " heavyPacketLoss=" + eventInfo.heavyPacketLossCount + " jpegSliceError=" + eventInfo.jpegSliceErrorCount
                + " metaSliceError=" + eventInfo.metaSliceErrorCount + " fecRecoverRate=" + eventInfo.fecRecoverRate);
    }
}
