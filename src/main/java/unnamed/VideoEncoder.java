/*
 * Encodes video to H.264 (video/avc) through a surface input and hands the output to a muxer.
 * prepare checks that the selected codec accepts surface input and configures an encoder from the
 * settings; getInputSurface then gives the surface to draw into. handleOutput takes a codec output
 * index and buffer info: the first format change registers the track and waits for the muxer to
 * start, and later samples are written with timestamps rebased to the first one. onRecordFinished
 * clears that base.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.Serializable;

public final class VideoEncoder extends Recorder {
    public static final Logger2 LOG2;
    public VideoSettings settings;
    /**
     * Presentation time of the first written sample, or -1 before it; onRecordFinished resets it
     * so the next recording rebases from its own first sample.
     */
    public long ptsOffset = -1L;

    static {
        int mode = LoggerFactory.logLevel;
        LOG2 = LoggerFactory.getLogger(VideoEncoder.class.getName());
    }

    public VideoEncoder(final MuxerRecorder rq) {
        super(rq);
    }

    @Override
    public final Serializable handleOutput(final int index, final MediaCodec.BufferInfo info, final Serializable serializable) {
        VideoDequeueData videoDequeueData;
        // The drain state comes back from the previous call; on the first call it is created with
        // drainStart false, and it is returned on every path so the caller can pass it on.
        if (serializable != null) {
            videoDequeueData = (VideoDequeueData) serializable;
        }
        else {
            final VideoDequeueData data = new VideoDequeueData();
            data.drainStart = false;
            videoDequeueData = data;
        }
        // -2: the output format has changed
        if (index == -2) {
            final MediaFormat outputFormat = this.codec.getOutputFormat();
            if (!videoDequeueData.drainStart) {
                // Adds the track, then polls every 10 ms until the muxer reports it started;
                // exceptions from sleep are only logged, so this blocks until isStarted is true.
                this.muxerHolder.addTrack(this, outputFormat);
                while (!this.muxerHolder.isStarted(this)) {
                    try {
                        Thread.sleep(10L);
                    }
                    catch (Exception ex) {
                        VideoEncoder.LOG2.error(ex.getMessage(), ex);
                    }
                }
                videoDequeueData.drainStart = true;
                return videoDequeueData;
            }
            VideoEncoder.LOG2.warn("Detected double format change.");
            return videoDequeueData;
        }
        // Samples are written only after the format change has been handled; empty buffers and
        // those with timestamp 0 are dropped.
        if (videoDequeueData.drainStart && info.size > 0) {
            final long presentationTimeUs = info.presentationTimeUs;
            if (presentationTimeUs != 0L) {
                // The first written sample fixes ptsOffset and, under the muxer's lock, records
                // the current time in microseconds as the muxer clock's start. E.g. a first pts of
                // 5,000,000 is written as 0, and a next pts of 5,033,333 as 33,333.
                if (this.ptsOffset < 0L) {
                    this.ptsOffset = presentationTimeUs;
                    final MuxerRecorder muxer = this.muxerHolder;
                    final long nowUs = System.nanoTime() / 1000L;
                    synchronized (muxer) {
                        muxer.clock.startTimeUs = nowUs;
                    }
                }
                final MediaCodec.BufferInfo bufferInfo = info;
                // Shifts the timestamp in the caller's BufferInfo itself, not in a copy.
                bufferInfo.presentationTimeUs -= this.ptsOffset;
                this.muxerHolder.writeSampleData(this, this.codec.getOutputBuffer(index), bufferInfo);
            }
        }
        return videoDequeueData;
    }

    /**
     * Valid only once prepare has configured the codec.
     */
    @Override
    public final Surface getInputSurface() {
        return this.codec.createInputSurface();
    }

    /**
     * settings must be set before this call; it reads frame rate, size and bit rate, checks that
     * the AVC codec supports surface input, then configures a new encoder.
     */
    @Override
    public final boolean prepare() {
        Logger2 log = VideoEncoder.LOG2;
        log.info("prepare: ");
        final VideoSettings settings = this.settings;
        settings.getClass();
        final int frameRate = settings.frameRate;
        final int height = settings.height;
        final int width = settings.width;
        final MediaCodecInfo codecInfo = CodecUtils.selectCodec("video/avc");
        int colorFormat;
        // colorFormat keeps the matched value only when the search breaks out; no match, a null
        // codec or any exception falls through to 0, and prepare then returns false.
        search: {
            try {
                final int[] colorFormats = codecInfo.getCapabilitiesForType("video/avc").colorFormats;
                for (int length = colorFormats.length, i = 0; i < length; ++i) {
                    colorFormat = colorFormats[i];
                    // the surface color format
                    if (colorFormat == 2130708361) {
                        break search;
                    }
                }
            }
            catch (Exception ex) {
                CodecUtils.LOG.error(ex.getMessage(), ex);
            }
            colorFormat = 0;
        }
        if ((colorFormat <= 0 ? null : codecInfo) == null) {
            log.errorFormat("Unable to find an appropriate codec for {}", "video/avc");
            return false;
        }
        log.infoFormat("prepare selected codec: {} width:{} height:{}, fps = {}", "video/avc", width, height, frameRate);
        final MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        videoFormat.setInteger("color-format", 2130708361);
        videoFormat.setInteger("bitrate-mode", 1);
        videoFormat.setInteger("bitrate", settings.bitRate);
        videoFormat.setInteger("frame-rate", frameRate);
        // A key frame is requested every second.
        videoFormat.setFloat("i-frame-interval", 1.0f);
        log.debugFormat("format: {}", videoFormat);
        try {
            (this.codec = MediaCodec.createEncoderByType("video/avc")).configure(videoFormat, null, null, 1);
            return true;
        }
        catch (Exception ex2) {
            log.error(ex2.getMessage(), ex2);
            return false;
        }
    }

    @Override
    public final void onRecordFinished() {
        CodecUtils.LOG.debug("recordFinished");
        this.ptsOffset = -1L;
    }
}
