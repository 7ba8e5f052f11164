package unnamed;

/**
 * A Veric player command that carries a number, run on VericPlayer.executor (PlaybackController).
 * Kind 3, the only one sent, moves the playback to a position (seekAsync): the buffered frames are
 * dropped, the camera is asked to deliver from the position (the play setting with its
 * set-position flag, whose completion the receivers get as request 3), and buffering restarts from
 * the next key frame, as play does.
 */
public final class IntArgTask implements Runnable {
    public final int kind;
    public VericPlayer target;
    public int value;

    public IntArgTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        VericPlayer player = this.target;
        VericPlayer.LOG.debug("VericPlayBackReceiver command " + kind + " position " + value);
        player.buffering = false;
        player.handler.removeCallbacksAndMessages(null);
        player.clearBuffers();
        player.startPlaying(value, true);
        player.waitKeyFrame();
        player.seekToKeyFrame();
        player.startBuffering();
    }
}
