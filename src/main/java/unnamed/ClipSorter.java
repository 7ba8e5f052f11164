package unnamed;

/**
 * Listener of a clip list (ClipListView.clipSorter): a clip tapped for selection (true when the
 * tap was taken), a clip to play, and a change of the rows' selection marks. The clip browser's
 * view (BrowserFragment) takes the change as resetMenu, which rebuilds its selection menu, and
 * shows the list's messages with showFragment.
 */
public interface ClipSorter {
    boolean onClipSelected(MediaClip mediaClip);

    void onPlayClip(MediaClip mediaClip);

    default void onSelectionChanged() {
        resetMenu();
    }

    default void resetMenu() {
    }

    /** Shows an alert with the message of the given string resource. */
    default void showFragment(int stringId) {
    }
}
