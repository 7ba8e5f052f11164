package unnamed;

/** The playback helper of the monitor's playback layout: told of each tap on its buttons. */
public interface LayoutListener {
    void onPlayClicked();

    void onPauseClicked();

    void onStopClicked();

    void onPreviousClicked();

    void onNextClicked();

    void onRewindClicked();

    void onFastForwardClicked();

    void onCloseClicked();
}
