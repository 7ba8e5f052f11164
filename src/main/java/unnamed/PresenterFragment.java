package unnamed;

import android.os.Bundle;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Base of the player screens: holds the played clip's session (model) and the view that presents
 * it (presenter), which the screen builds in onViewCreated. Leaving the player goes back to the
 * browser with the state the browser handed over under "PlayerSourceData".
 */
public abstract class PresenterFragment<M extends BaseSession, P> extends BaseDeviceFragment {
    public static final AppLogger LOG = LoggerFactory.getLogger(PresenterFragment.class.getName());
    public M model;
    public P presenter;
    /** The event handler (kind 20) each played clip's session is made with. */
    public MonitorEventHandler playerSession = new MonitorEventHandler(20);
    public ViewCallbackAdapter playerCallback;

    /**
     * Called once model is set, before the presenter is built from it. The header gets Back (to
     * the browser) and the player's actions, each handed to onAction by its tag: the context
     * menu, which holds the clip info, and, on the transfer player, the buttons whose state its
     * start sets (download, upload, share, delete; each new button goes in front of the earlier
     * ones) and partial upload, which only the clip XML's load enables.
     */
    public void onModelReady() {
        devicePanel.setMode(ConnectorPanelMode.BACK);
        contextMenuState.listener = this;
        contextMenuState.addItem("Clip info", getString(R.string.player_clip_info), ContextMenuState.TEXT);
        devicePanel.addMenuButton(R.drawable.menu_pr, true, "context menu");
        if (model instanceof TransferState) {
            devicePanel.addMenuButton(R.drawable.ic_partial_upload_m, true, "partial upload");
            devicePanel.addMenuButton(R.drawable.ic_delete_m, true, "delete");
            devicePanel.addMenuButton(R.drawable.ic_share_m, true, "share");
            devicePanel.addMenuButton(R.drawable.ic_computer_m, true, "upload");
            devicePanel.addMenuButton(R.drawable.ic_save_m, true, "download");
            devicePanel.setButtonEnabled("partial upload", false);
        }
    }

    /** The context menu's clip info item. */
    @Override
    public boolean shouldHandleKey(String key) {
        return key.equals("Clip info");
    }

    /** A chosen context menu item is the header action of its tag. */
    @Override
    public void onMessage(String key) {
        onAction(key);
    }

    /** Back with no context menu open leaves the player (forceStop). */
    @Override
    public boolean dismissContextMenu() {
        if (super.dismissContextMenu()) {
            forceStop();
        }
        return false;
    }

    /** The header shows the played clip's file name. */
    public void onClipLoaded(MediaClip clip) {
        devicePanel.setTitle(clip.getFileName(true));
    }

    /**
     * Leaves the player for the browser, which gets back its list state ("PlayerResumeData", to be
     * loaded again where a clip list changed, ClipChangeNotifier) and
     * the contents to go back to from there ("back contents"), and the session's error, if any
     * ("show error dialog").
     */
    public final void forceStop() {
        Bundle args = new Bundle();
        SerializableRecord source = (SerializableRecord) MediaUtils2.getSerializableCompat(requireArguments(), "PlayerSourceData", SerializableRecord.class);
        if (source != null) {
            ResumeData data = source.options;
            // A list side marked changed (the player's delete) is loaded again once restored.
            ClipChangeNotifier changed = ClipChangeNotifier.INSTANCE;
            if (data != null && ("localstorage".equals(data.storageId) ? changed.localChanged : changed.remoteChanged)) {
                data = new ResumeData(data.storageInfo, data.storageId, data.selectedClips, data.listPosition, data.anchorKey,
                        data.anchorValue, data.currentPath, data.remoteLoaded, data.localLoaded, true);
            }
            args.putSerializable("PlayerResumeData", data);
            args.putSerializable("back contents", source.token);
        }
        // An error set on the session before the stop comes up as the browser's error dialog.
        if (model != null && model.error != null) {
            args.putString("show error dialog", model.error);
        }
        showScreen(ContentsType.BROWSER, args);
    }
}
