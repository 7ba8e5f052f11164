/*
 * Callbacks for start, stop, pause and resume of playback.
 */
package unnamed;

public interface PlaybackListener {
    public void onStart();

    public void onStop();

    public void onPause2();

    public void onResume2();
}
