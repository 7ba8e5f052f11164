package unnamed;

/**
 * The screen that hosts a clip's playback (ClipInfoPresenter in PlayerClipInfoFragment): the
 * MonitorPlayBackPresenter built for the clip keeps it as its host.
 */
public interface PlayBackHost {
    /** Whether the player fills the screen. */
    boolean isExpanded();
}
