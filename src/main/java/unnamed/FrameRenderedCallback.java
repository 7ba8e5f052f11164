package unnamed;

import android.media.MediaCodec;

/**
 * The Veric player's HEVC decoder tells it each frame it rendered (PlaybackController.open sets it
 * on the decoder): the player counts them in videoFrameIndex, which open resets to 0.
 */
public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public VericPlayer player;

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        player.videoFrameIndex++;
    }
}
