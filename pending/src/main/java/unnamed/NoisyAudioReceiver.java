/*
 * Broadcast receiver that reacts to the becoming-noisy broadcast by posting itself to a Handler,
 * where run updates the renderer's play state only if the helper is still registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    public final MediaCodecHelper helper;
    public final Handler handler;
    public final VideoSurfaceCallback listener;

    public NoisyAudioReceiver(final MediaCodecHelper helper, final Handler handler, final VideoSurfaceCallback listener) {
        super();
        this.helper = helper;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Posting moves the work onto the handler's thread, so registered is read when run
            // executes, not when the broadcast arrives.
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        if (this.helper.registered) {
            this.listener.renderer.updatePlayState(-1, 3, false);
        }
    }
}
