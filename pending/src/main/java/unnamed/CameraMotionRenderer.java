/*
 * Reads camera-motion samples from its stream and hands each 16-byte sample to a listener as three
 * floats with its timestamp. The listener arrives through handleMessage and is told to reset on
 * enable and disable. render pulls samples ahead of the playback position and records the last
 * sample time, so the loop stops once it is far enough ahead.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A renderer for camera motion metadata.
 */
public final class CameraMotionRenderer extends BaseRenderer {

    public DecoderInputBuffer decoderInputBuffer;
    public ParsableByteArray gyroReader;
    public MotionListener motionListener;
    public long lastSampleTime;

    @Override
    public final int supportsFormat(MediaFormat2 mediaFormat2) {
        if ("application/x-camera-motion".equals(mediaFormat2.sampleMimeType)) {
            return BaseRenderer.createCapabilities(4, 0, 0, 0);
        }
        return BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    @Override
    public final void handleMessage(int what, Object obj) {
        if (what == 8) {
            motionListener = (MotionListener) obj;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        if (motionListener != null) {
            motionListener.onMotionReset();
        }
    }

    @Override
    public final void onEnabled(long positionUs, boolean joining) {
        // Long.MIN_VALUE makes the render loop read at least once after enabling, whatever the
        // position.
        lastSampleTime = Long.MIN_VALUE;
        if (motionListener != null) {
            motionListener.onMotionReset();
        }
    }

    @Override
    public final void onStreamChanged(MediaFormat2[] formats, long startPositionUs, long offsetUs) {}

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        float[] read;
        // Keeps reading until the stream ends or a sample lies 100000 past positionUs; for
        // example, at position 2000000 it stops after a sample stamped 2100000 or later.
        while (!hasReadStreamToEnd() && lastSampleTime < positionUs + 100000L) {
            decoderInputBuffer.clear();
            LayoutBinder binder = this.formatHolder;
            binder.clear();
            int result = readSource(binder, decoderInputBuffer, 0);
            // Any result other than -4, or a buffer with flag 4 set, ends this render call without
            // a callback.
            if (result != -4 || decoderInputBuffer.getFlag(4)) {
                return;
            }
            // The sample time is stored even for samples before the last reset position, so the
            // loop still advances; those earlier samples are skipped without a callback.
            boolean isDecodeOnly = lastResetPositionUs > (lastSampleTime = decoderInputBuffer.timeUs);
            if (motionListener != null && !isDecodeOnly) {
                decoderInputBuffer.flip();
                ByteBuffer byteBuffer = decoderInputBuffer.data;
                int sdkInt = PlatformUtil.sdkInt;
                read = null;
                final int sixteen = 16;
                // Only a 16-byte payload is decoded: the first 4 bytes are skipped and the
                // remaining 12 are read as three int bit patterns turned into floats, while any
                // other size produces no callback.
                if (byteBuffer.remaining() == sixteen) {
                    final int four = 4;
                    byte[] bytes = byteBuffer.array();
                    gyroReader.reset(byteBuffer.limit(), bytes);
                    gyroReader.setPosition(byteBuffer.arrayOffset() + four);
                    float[] floats = new float[3];
                    final int three = 3;
                    for (int i = 0; i < three; i++) {
                        final int j = gyroReader.readInt();
                        float f = Float.intBitsToFloat(j);
                        floats[i] = f;
                    }
                    read = floats;
                }
                if (read != null) {
                    motionListener.onMotion(lastSampleTime, read);
                }
            }
        }
    }

    public CameraMotionRenderer(int trackType) {
        super(trackType);
        decoderInputBuffer = new DecoderInputBuffer(1);
        gyroReader = new ParsableByteArray();
    }
}
