package unnamed;

/**
 * What the clip browser view (BrowserFragment.clipController) asks of its screen: rebuild the
 * selection menu, whether a tapped clip may be checked, play a clip, and show one storage and
 * resolution of the loaded clips, and act on the selected clips. The browser screen's callback
 * (ClipBrowserFragment's browserCallback) implements the abstract ones; the defaults hand on.
 */
public interface ClipController {
    /** Shows the clips of one drive ("localstorage" or a camera slot) at one resolution. */
    void applyFilter(String storage, ProxyResolution resolution);

    /** Rebuilds the selection menu's buttons for the clips now selected. */
    void updateMenu();

    /** True when the clip's check box shows, so a tap selects it. */
    boolean isClipSelected(MediaClip clip);

    /** Opens the player for the clip. */
    void playClip(MediaClip clip);

    /** The selection menu's buttons (MenuClickListener 0-4): share, transfer, download, rename, delete. */
    void shareClips();

    void transferClip();

    /** Download: asks for the storage permission first. */
    void requestStoragePermission();

    void renameClip();

    void showDeleteDialog();

    default void reload() {
        updateMenu();
    }

    default void refresh() {
        updateMenu();
    }

    default boolean select(MediaClip clip) {
        return isClipSelected(clip);
    }

    default void play(MediaClip clip) {
        playClip(clip);
    }

    default void selectStorage(String storage, ProxyResolution resolution) {
        applyFilter(storage, resolution);
    }
}
