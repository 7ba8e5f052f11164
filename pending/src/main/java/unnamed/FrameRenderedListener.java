/*
 * Receives MediaCodec frame-rendered callbacks and hands each presentation time to a
 * FrameMessageCallback. On SDK 30 and up it calls renderFrame directly. Below that it posts a
 * message at the front of the callback's handler queue, splitting the 64-bit time across the
 * message's two int arguments. Both branches of the mode switch do the same work.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

/**
 * Passes rendered frame times on, through a message before API 30.
 */
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public FrameMessageCallback renderer;
    
    public final int mode;
    
    public FrameRenderedListener(final int enumEntryId) {
        this.mode = enumEntryId;
    }

    @Override
    public final void onFrameRendered(final MediaCodec codec, final long presentationTimeUs, final long nanoTime) {
        switch (this.mode) {
            case 0: {
                final FrameMessageCallback videoStatisticsEntry = this.renderer;
                final Handler playerHandler = videoStatisticsEntry.handler;
                final int sdkVal = MathUtil.SDK_INT;
                if (sdkVal >= 30) {
                    videoStatisticsEntry.renderFrame(presentationTimeUs);
                } else {
                    // Message arguments are ints, so the long is split: 0x0000000100000002 gives
                    // high 1 and low 2. Rebuilding it needs the low half masked, because low
                    // halves of 0x80000000 and above come out negative.
                    final int high = (int) (presentationTimeUs >> 32);
                    final int low = (int) presentationTimeUs;
                    final Message obtainMessage = Message.obtain(playerHandler, 0, high, low);
                    // Front of queue puts this frame ahead of work already waiting on that
                    // handler.
                    playerHandler.sendMessageAtFrontOfQueue(obtainMessage);
                }
                return;
            }
            default: {
                final FrameMessageCallback videoStatisticsEntry = this.renderer;
                final Handler playerHandler = videoStatisticsEntry.handler;
                final int sdkVal = MathUtil.SDK_INT;
                if (sdkVal >= 30) {
                    videoStatisticsEntry.renderFrame(presentationTimeUs);
                } else {
                    final int high = (int) (presentationTimeUs >> 32);
                    final int low = (int) presentationTimeUs;
                    final Message obtainMessage = Message.obtain(playerHandler, 0, high, low);
                    playerHandler.sendMessageAtFrontOfQueue(obtainMessage);
                }
                return;
            }
        }
    }
}
