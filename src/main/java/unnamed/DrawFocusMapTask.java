package unnamed;

import android.util.Pair;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

/**
 * The focus map executor's job for one decoded frame (MonitorJpegBasePlayer.executeFocusMapAsync):
 * while the focus map is on (recording), MonitorAssist renders it from the frame's YCbCr planes and
 * the packet's metadata block (the packet's only metadata bytes, given for the three metadata
 * inputs) at the player's blend rate, into its focus map cache; the frame draw (ZebraAsyncTask), the
 * zebra poll and the picture-in-picture view read it from there. useZebra is passed on as the
 * render's refresh flag (true: the cached map is not reused).
 */
public final class DrawFocusMapTask implements Runnable {
    public MonitorJpegBasePlayer monitor;
    public MetadataPacket frame;
    public boolean recording;
    public JpegDecodedInfo params;
    public boolean useZebra;

    @Override
    public final void run() {
        if (!this.recording) {
            return;
        }
        byte[] meta = this.frame.getPayload();
        Pair<MonitorAssist.FocusMapResult, MonitorAssist.ReferencedBitmap> result = MonitorAssist.getBitmapFocusMap(
                this.params.mYuv, meta, meta, this.params.mWidth, this.params.mHeight, meta,
                this.monitor.focusMapLevel, this.useZebra, null);
        if (result.second != null) {
            result.second.release();
        } else {
            MonitorJpegBasePlayer.LOGGER.debug("focus map not drawn [{}]", result.first);
        }
    }
}
