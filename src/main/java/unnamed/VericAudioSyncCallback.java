package unnamed;

import android.media.MediaSync;

import java.nio.ByteBuffer;

/**
 * The MediaSync callback of a VericPlayer's audio: feedAudio queues each decoded output buffer to
 * MediaSync under its codec index, and once MediaSync has played it the buffer goes back to the
 * audio decoder. Waits with VericPlayer.
 */
public final class VericAudioSyncCallback extends MediaSync.Callback {
    public final VericPlayer player;

    public VericAudioSyncCallback(VericPlayer player) {
        this.player = player;
    }

    @Override
    public void onAudioBufferConsumed(MediaSync sync, ByteBuffer audioBuffer, int bufferId) {
        player.audioDecoder.releaseOutputBuffer(bufferId, false);
    }
}
