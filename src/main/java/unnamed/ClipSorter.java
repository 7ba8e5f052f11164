package unnamed;

/**
 * Listener of a clip list (ClipListView.clipSorter): a clip tapped for selection (true when the
 * tap was taken), a clip to play, and a change of the rows' selection marks.
 */
public interface ClipSorter {
    boolean onClipSelected(MediaClip mediaClip);

    void onPlayClip(MediaClip mediaClip);

    void onSelectionChanged();
}
