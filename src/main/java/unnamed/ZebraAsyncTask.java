package unnamed;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * The live view executor's job for one frame (MonitorJpegBasePlayer.executeZebraAsync): the frame's
 * pixels go into MonitorAssist (the JPEG's 4:2:2 planes, or the HDMI/UVC capture's luma plane and
 * its V-first interleaved chroma plane), the picture of the assist that is on is rendered in
 * selectActiveCache's order (false colour, EL zone, gamma assist, else the plain picture) and drawn
 * with the unpinned focus map and the zebra over it, as the zebra poll (DispatchRunnable 24) draws
 * them, and tells the monitor's assist graphs of the frame. The frame's metadata then goes to the
 * gamma executor's job (SwitchTask 5: focus map, frame size, overlays).
 */
public final class ZebraAsyncTask implements Runnable {
    public final int kind;
    public MonitorJpegBasePlayer owner;
    public byte[] bytes;
    public MetadataPacket metaData;
    public PreviewFrame callback;

    public ZebraAsyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MonitorJpegBasePlayer player = this.owner;
        PreviewFrame frame = this.callback;
        if (this.bytes != null) {
            JpegDecodedInfo decoded = MonitorJpegBasePlayer.decodeJpeg(this.bytes);
            // A frame that gives no 4:2:2 planes is counted as lost and not drawn.
            if (decoded == null || decoded.mY == null) {
                player.jpegStats.increment();
                return;
            }
            MonitorAssist.storePixels(MonitorAssist.YuvBufferType.YUV422, MonitorAssist.YRangeType.FULL,
                    MonitorAssist.UVRangeType.FULL, decoded.mY, decoded.mU, decoded.mV, null,
                    decoded.mWidth, decoded.mHeight);
        } else if (frame != null) {
            // The capture carries a video signal, so its levels are the video range.
            MonitorAssist.storePixels(MonitorAssist.YuvBufferType.YUV420_NV21, MonitorAssist.YRangeType.VIDEO_16_235,
                    MonitorAssist.UVRangeType.LIMITED_16_240, frame.yData, null, null, frame.chromaData,
                    frame.width, frame.height);
        } else {
            return;
        }

        MonitorAssist.ReferencedBitmap picture;
        if (player.falseColorEnabled) {
            picture = MonitorAssist.getBitmapFalseColor(player.falseColorPattern);
        } else if (player.elZoneEnabled) {
            picture = MonitorAssist.getBitmapElZone();
        } else if (player.gammaAssistEnabled) {
            picture = MonitorAssist.getBitmapGammaAssist(false, player.gamutType);
        } else {
            picture = MonitorAssist.getBitmapNormal();
        }
        if (picture != null) {
            synchronized (player.stateLock) {
                ScaleSettings renderer = player.player;
                if (renderer != null) {
                    MonitorAssist.ReferencedBitmap focusMap = null;
                    if (player.focusMapEnabled && !player.focusMapPin.isOn()) {
                        focusMap = MonitorAssist.getBitmapFocusMapCache();
                    }
                    MonitorAssist.ReferencedBitmap zebra = null;
                    if (player.zebraEnabled) {
                        android.util.Size size = renderer.computeSize(picture.getBitmap());
                        zebra = MonitorAssist.getBitmapZebra(player.zebraType, player.zebraHigh, player.zebraLow,
                                size.getWidth(), size.getHeight());
                    }
                    renderer.executor.execute(new FrameDrawTask(renderer, picture.getBitmap(),
                            focusMap != null ? focusMap.getBitmap() : null, zebra != null ? zebra.getBitmap() : null,
                            false, false, null));
                    if (zebra != null) {
                        zebra.release();
                    }
                    if (focusMap != null) {
                        focusMap.release();
                    }
                }
            }
            picture.release();
            // A live view frame was received (event 1; the zebra poll's is 3): the monitor's assist
            // graphs (waveform, histogram, vectorscope) are rendered from it.
            if (player.callback != null) {
                ((MonitorScreenLayout) player.callback.getScreenLayout()).controller.updateAssistBitmaps(1);
            }
        }
        player.executeGammaAsync(this.bytes, this.metaData);
    }
}
