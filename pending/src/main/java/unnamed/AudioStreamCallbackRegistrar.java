/*
 * Registers and unregisters the stored stream-event callback on an AudioTrack, delivering events
 * through an executor bound to the stored handler; handler must be set before registerCallback.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class AudioStreamCallbackRegistrar {
    public Handler handler;
    public AudioTrackCallback callback;
    public AudioTrackHolder errorCallback;

    public void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void registerCallback(AudioTrack audioTrack) {
        Handler handler = this.handler;
        Objects.requireNonNull(handler);
        HandlerExecutor executor = new HandlerExecutor(0);
        executor.handler = handler;
        VarHandle.storeStoreFence();
        audioTrack.registerStreamEventCallback(executor, this.callback);
    }
}
