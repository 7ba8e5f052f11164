package unnamed;

/**
 * What a VideoPlayer reports to the one who plays it (VideoPlayerController): the engine has
 * opened the media and waits for its surface (prepare), the first frame stands at the start of the
 * range (onReadyForPlay), the surface shows the clip (onSurfaceChanged), the played frame
 * (setVolume, the name the controller gives its position report) and a failure that ends the play
 * (stop; true when it came from the network or a time-out, where trying again may help).
 */
public interface PlayerControl {
    void prepare();

    void onReadyForPlay();

    void onSurfaceChanged();

    void setVolume(int frame);

    void stop(boolean retryable);
}
