/*
 * Routes callbacks from several interfaces through one object: each method casts target to the
 * type its role needs, so the adapter must be built with the right kind and its target assigned
 * before any callback arrives. The player callbacks update LiveViewPresenter fields on the calling
 * thread and post timecode and focus-frame updates to the monitor's screen layout. The clip
 * browser methods read selection, storage and folder state from ClipSelector, redraw
 * BrowserFragment's views, and hand follow-up actions to DispatchAdapter or MenuClickListener
 * objects. Those objects carry this adapter or the browser as their target.
 */
package unnamed;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import java.io.File;
import androidx.activity.result.ActivityResultLauncher;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;

import android.util.Log;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;

import com.draratro.promobile.external.avsink.NativePlayerListener;
import com.draratro.promobile.external.avsink.PacketMeta;

import androidx.core.view.ViewCompat;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

// Shared callback adapter: kind selects the behaviour, target holds the object it works on.
// Here: the dismissal of BaseDeviceFragment's error dialog (kind 19) and of MainActivity's menu
// (kind 24), the live view player's events for LiveViewPresenter (kind 26), ConnectorViewModel's
// holder (kind 11), and PageFlipper's page inflation and page change (kind 20). The other roles
// wait in ListenerAdapter.2.java (pending).
// Also here: ClipBrowserFragment's clip browser callback (kind 8: filter, selection menu, check box,
// play, and the menu's share, transfer, download, rename and delete), as BrowserFragment's
// clipController.
public final class ListenerAdapter implements OverlayPresenter, NativePlayerListener, Cache, ClipController, CancellableJob {
    /**
     * Fixed at construction; handleDismiss branches on it, and every other method assumes the
     * target type that matches the caller's chosen kind.
     */
    public final int kind;
    /**
     * Left null by the constructor and assigned by the creator afterwards; a callback that arrives
     * before assignment, or with a target of the wrong class, fails on the cast.
     */
    public Object target;

    /**
     * Sets only the role; callers assign target next, and elsewhere a store-store fence is placed
     * before such an object is handed to another component.
     */
    public ListenerAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The animate flag is not read: kind 19 lets the device fragment proceed through onReady, and
     * every other kind just drops the activity's reference to its global menu.
     */
    @Override
    public void handleDismiss(boolean animate) {
        // Only kind 19 is tested, so any kind other than 19 reaches the default branch and needs a
        // MainActivity target.
        switch (kind) {
            case 19:
                ((BaseDeviceFragment) this.target).onReady();
                break;
            default:
                ((MainActivity) this.target).globalMenu = null;
        }
    }

    /**
     * Decoder overflow is ignored; nothing in the presenter changes.
     */
    @Override
    public void onDecOverflow() {
    }

    /**
     * The first pair is lost against received packets before error correction, and the second pair
     * is the same after it. The first ratio is kept in degree as a percentage, for example 3 lost
     * and 97 received give 3.0.
     */
    @Override
    public void onNetworkStatus(int i, int i2, int i3, int i4) {
        LiveViewPresenter liveViewPresenter = (LiveViewPresenter) this.target;
        ((LiveViewPresenter) this.target).degree = (float) (i * 100) / (i + i2);
        // Listeners get the loss truncated to a whole percent, so 2.9 is reported as 2.
        liveViewPresenter.listener.onNetworkStatus((int) liveViewPresenter.degree, true);
        liveViewPresenter = (LiveViewPresenter) this.target;
        // The log line shows both ratios to three decimals; the after-correction ratio is only
        // logged, never stored.
        liveViewPresenter.log.debug(String.format("Network loss: %6.3f%%  After FEC: %6.3f%%", new Object[]{Float.valueOf(liveViewPresenter.degree), Float.valueOf((float) (i3 * 100) / (i3 + i4))}));
    }

    /**
     * Marks playback as running and then releases the renderer the presenter holds; the flag is
     * set before the release.
     */
    @Override
    public void onPlayerStarted() {
        ((LiveViewPresenter) this.target).log.debug("onPlayerStarted");
        ((LiveViewPresenter) this.target).playing = true;
        ((LiveViewPresenter) this.target).releaseRenderer();
    }

    /**
     * A stop is only logged with its error code; playing is not reset here.
     */
    @Override
    public void onPlayerStopped(int i) {
        ((LiveViewPresenter) this.target).log.debug("onPlayerStopped err=".concat(String.valueOf(i)));
    }

    /**
     * Renderer overflow is ignored, like decoder overflow.
     */
    @Override
    public void onRenOverflow() {
    }

    /**
     * Timecodes arriving through this channel are discarded with a warning; the displayed timecode
     * comes from frame metadata in onVideoReceived instead.
     */
    @Override
    public void onTimeCodesReceived(int[] timecodeR, int[] timecodeL, int dataSize) {
        ((LiveViewPresenter) this.target).log.warn("Not Implemented.");
    }

    /**
     * Called once per decoded frame; the last two sizes are the frame's width and height, used as
     * the surface ratio.
     */
    @Override
    public void onVideoReceived(int i, int i2, int i3, int i4, PacketMeta PacketMeta) {
        // focusEnabled works as a one-time guard, so the displayed marker is logged once per
        // presenter rather than once per frame.
        if (!((LiveViewPresenter) this.target).focusEnabled) {
            ((LiveViewPresenter) this.target).log.info("[Network Performance Log]:LiveView displayed");
            ((LiveViewPresenter) this.target).focusEnabled = true;
        }
        LiveViewPresenter liveViewPresenter = (LiveViewPresenter) this.target;
        // The flipped guard sends the first-frame notices only once: a zero network status and the
        // frame's size, for example 1920 by 1080, so the view can match its aspect ratio.
        if (!liveViewPresenter.flipped) {
            liveViewPresenter.flipped = true;
            liveViewPresenter.listener.onNetworkStatus(0, true);
            ((LiveViewPresenter) this.target).listener.onSurfaceRatioChanged(new SizeF(i3, i4), true);
        }
        liveViewPresenter = (LiveViewPresenter) this.target;
        // The frame counter is cleared on every frame, so it counts only the time since the last
        // frame arrived.
        liveViewPresenter.frameCount = 0;
        // Frames without metadata skip the timecode and focus-frame update but are still counted
        // below.
        if (PacketMeta != null) {
            String format;
            MonitorEvent monitorEvent = liveViewPresenter.listener;
            // Acts only as a null check on the listener before it is used in the task built below.
            monitorEvent.getClass();
            IntArrayHolder IntArrayHolder = PacketMeta.getTimecode();
            // timecode digits arrive as BCD
            int[] copyOf = new int[IntArrayHolder.values.length];
            for (int i5 = 0; i5 < IntArrayHolder.values.length; i5++) {
                // The high nibble gives the tens digit and the low nibble gives the units, so 0x23
                // becomes 2*10+3 = 23.
                copyOf[i5] = ((IntArrayHolder.values[i5] >> 4) * 10) + (IntArrayHolder.values[i5] & 15);
            }
            // Only the separator before the last field differs: a zero count gives 01:02:03:04,
            // and any other count gives 01:02:03.04. At least four decoded fields are needed, or
            // the array access throws.
            if (IntArrayHolder.count == 0) {
                format = String.format("%1$02d:%2$02d:%3$02d%4$s%5$02d", new Object[]{Integer.valueOf(copyOf[0]), Integer.valueOf(copyOf[1]), Integer.valueOf(copyOf[2]), ":", Integer.valueOf(copyOf[3])});
            } else {
                format = String.format("%1$02d:%2$02d:%3$02d%4$s%5$02d", new Object[]{Integer.valueOf(copyOf[0]), Integer.valueOf(copyOf[1]), Integer.valueOf(copyOf[2]), ".", Integer.valueOf(copyOf[3])});
            }
            List<FaceRect> list = PacketMeta.getFocusFrames();
            View screenLayout = (MonitorScreenLayout) monitorEvent.getScreenLayout();
            // The label and focus frames travel to the UI thread in a kind-6 task, because the
            // screen layout may only be touched there.
            SwitchTask updateTask = new SwitchTask(6);
            updateTask.firstArg = monitorEvent;
            updateTask.secondArg = format;
            updateTask.thirdArg = list;
            // Orders the writes to the task's fields before the write that publishes the task to
            // the UI thread through post.
            VarHandle.storeStoreFence();
            screenLayout.post(updateTask);
        }
        liveViewPresenter = (LiveViewPresenter) this.target;
        // The renderer counts every frame under lock, with or without metadata.
        synchronized (liveViewPresenter.lock) {
            liveViewPresenter.renderer.increment();
        }
    }

    /**
     * Inflates with no parent, so the page gets no layout parameters from a container until
     * showPage adds it to the flipper.
     */
    public View inflateView(int i) {
        View inflate = ((PageFlipper) this.target).inflater.inflate(i, (ViewGroup) null);
        // Throws NullPointerException if inflation returned null, instead of returning a null
        // page.
        inflate.getClass();
        return inflate;
    }

    /**
     * The page's state object is stored as the view's tag so it can be read back from the view
     * later.
     */
    public void showPage(View view, PageLifecycle pageState) {
        PageFlipper flipper = (PageFlipper) this.target;
        view.setTag(pageState);
        flipper.getViewFlipper().addView(view);
        // The animations are set before showNext, so the switch to the newly added last child
        // plays the enter and exit animations.
        flipper.getViewFlipper().setInAnimation(flipper.enterAnimation);
        flipper.getViewFlipper().setOutAnimation(flipper.exitAnimation);
        flipper.getViewFlipper().showNext();
        ViewGroup viewGroup = flipper.baseLayout;
        // A base layout that was never assigned throws UninitializedPropertyAccessException naming
        // mBaseLayout; the page is already added and shown by then.
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseLayout");
            throw null;
        }
        // Asks for window insets to be dispatched again so the new page receives the current
        // system-bar insets.
        ViewCompat.requestApplyInsets(viewGroup);
    }

    @Override
    public void onBarLeftShown() {
        // The left bar's show and hide events are passed to the presenter unchanged, with the left
        // position.
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.showBar(monitorBarPosition);
    }

    @Override
    public void onBarLeftChanged(boolean expanded) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        // -1 stands for a collapsed bar; when expanded, the picker's current value for the left
        // bar is sent instead.
        long barSize = expanded ? layout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.setBarExpandedAt(monitorBarPosition, barSize);
    }

    @Override
    public void onBarLeftToggled(boolean visible) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        // Uses the same rule for visibility: a hidden bar is sent as -1, a visible one as the
        // picker's current left value.
        long barSize = visible ? layout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.setBarVisibleAt(monitorBarPosition, barSize);
    }

    @Override
    public void onBarLeftHidden() {
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.hideBar(monitorBarPosition);
    }

    /**
     * Switches the browser to a new storage and folder, then redraws the list, menu and guidance
     * for it. The clip list is reloaded only when the state flag that matches the storage type is
     * false.
     */
    @Override
    public void applyFilter(String storage, ProxyResolution clipResolution) {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        ClipSelector clipSelector = ClipBrowserFragment.browserModel;
        // The new storage and folder are stored before the loop, because the loop compares each
        // cache entry against them.
        clipSelector.storageType = storage;
        clipSelector.folderId = clipResolution;

        // deselect clips outside the current storage and folder
        for(Map.Entry<String, Map<ProxyResolution, List<MediaClip>>> outerEntry : ((Map<String, Map<ProxyResolution, List<MediaClip>>>) clipSelector.clipCache.clips).entrySet()) {
            // Storages with no folder map are skipped; every clip in any other storage or folder
            // combination is unchecked.
            if(outerEntry.getValue() == null) {
                continue;
            }
            for (Map.Entry<ProxyResolution, List<MediaClip>> innerEntry : outerEntry.getValue().entrySet()) {
                // Clips in the newly chosen storage and folder keep their checked state, so the
                // selection only ever covers clips of the current filter.
                if (outerEntry.getKey().equals(clipSelector.storageType) && innerEntry.getKey().equals(clipSelector.folderId)) {
                    continue;
                }
                for (MediaClip mediaClip : innerEntry.getValue()) {
                    mediaClip.selected = false;
                }
            }
        }

        BrowserFragment BrowserFragment = ClipBrowserFragment.browserPresenter;
        ArrayList clips = ClipBrowserFragment.browserModel.getClips();
        // Compares against the exact literal, so a null storage would throw here; this flag
        // suppresses the device tab guidance.
        boolean localStorage = storage.equals("localstorage");
        ClipSelector clipSelector2 = ClipBrowserFragment.browserModel;
        // For local storage, loading decides whether an empty list shows the error message; for
        // camera storage, selectionMode decides instead.
        boolean showWhenEmpty = clipSelector2.isLocalStorage() ? clipSelector2.loading : clipSelector2.selectionMode;
        View view = BrowserFragment.errorMessageView;
        BrowserFragment.flagDeviceTabGuidanceSuppress = localStorage;
        BrowserFragment.clipListView.setClipList(clips);
        DynamicMenu dynamicMenu = BrowserFragment.dynamicMenu;
        // The action menu is emptied and made INVISIBLE (4), then refresh on the browser's clip
        // controller rebuilds it for the new list.
        dynamicMenu.buttonContainer.removeAllViews();
        dynamicMenu.buttons.clear();
        dynamicMenu.setText("");
        dynamicMenu.setVisibility(4);
        BrowserFragment.clipController.refresh();
        BaseDeviceFragment deviceFragment = BrowserFragment.functionFragment;
        // Guidance is VISIBLE (0) only for a connected device while browsing camera storage;
        // otherwise it is GONE (8).
        int showStatus = deviceFragment.isConnected() && !BrowserFragment.flagDeviceTabGuidanceSuppress ? 1 : 0;
        BrowserFragment.deviceTabGuidanceLayout.setVisibility(showStatus != 0 ? 0 : 8);
        BrowserFragment.updateGuidanceVisibility(deviceFragment.isConnected());
        // The error view shows only when the new list is empty and the flag chosen above is true.
        if (clips.isEmpty() && showWhenEmpty) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(8);
        }
        ClipSelector clipSelector3 = ClipBrowserFragment.browserModel;
        // The negated form of the same flag rule, so a reload is requested exactly when the
        // empty-list message would be suppressed.
        if (clipSelector3.isLocalStorage() ? !clipSelector3.loading : !clipSelector3.selectionMode) {
            ClipBrowserFragment.reloadClipList();
        }
    }

    @Override
    public void updateMenu() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        ClipSelector ClipSelector = ClipBrowserFragment.browserModel;
        List selectedClips = ClipSelector.getSelectedClips();
        ArrayList arrayList = new ArrayList();
        // Local storage offers only share plus the checks below, while camera storage offers
        // transfer and download when the model allows them.
        if (ClipSelector.isLocalStorage()) {
            arrayList.add("share");
        } else {
            if (ClipSelector.isTransferTargetValid(selectedClips)) {
                arrayList.add("transfer");
            }
            if (ClipSelector.shouldShowHighRes(selectedClips)) {
                arrayList.add("download");
            }
        }
        boolean singleLocal = selectedClips.size() == 1 && ClipSelector.isLocalStorage();
        // Rename is added only when exactly one local clip is selected and the selection contains
        // no high-resolution clip.
        if ((singleLocal && ClipSelector.containsHighRes(selectedClips)) ? false : singleLocal) {
            arrayList.add("rename");
        }
        boolean isLocalStorage = ClipSelector.isLocalStorage();
        // Delete follows the same high-resolution rule but allows any number of local clips,
        // including none.
        if ((isLocalStorage && ClipSelector.containsHighRes(selectedClips)) ? false : isLocalStorage) {
            arrayList.add("delete");
        }

        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String action = (String) it.next();
            BrowserFragment BrowserFragment = ClipBrowserFragment.browserPresenter;
            DynamicMenu dynamicMenu = BrowserFragment.dynamicMenu;
            // Each button gets a MenuClickListener whose kind, 0 to 4, matches the action and
            // whose target is the browser fragment.
            switch (action) {
                case "share":
                    MenuClickListener shareListener = new MenuClickListener(0);
                    shareListener.target = BrowserFragment;
                    // Orders the writes to the listener's target before the write that hands the
                    // listener to the menu.
                    VarHandle.storeStoreFence();
                    dynamicMenu.addButton("share", R.drawable.ic_share_m, shareListener);
                    break;
                case "transfer":
                    MenuClickListener transferListener = new MenuClickListener(1);
                    transferListener.target = BrowserFragment;
                    VarHandle.storeStoreFence();
                    dynamicMenu.addButton("transfer", R.drawable.ic_computer_m, transferListener);
                    break;
                case "download":
                    MenuClickListener downloadListener = new MenuClickListener(2);
                    downloadListener.target = BrowserFragment;
                    VarHandle.storeStoreFence();
                    dynamicMenu.addButton("download", R.drawable.ic_save_m, downloadListener);
                    break;
                case "rename":
                    MenuClickListener renameListener = new MenuClickListener(3);
                    renameListener.target = BrowserFragment;
                    VarHandle.storeStoreFence();
                    dynamicMenu.addButton("rename", R.drawable.ic_rename_m, renameListener);
                    break;
                case "delete":
                    MenuClickListener deleteListener = new MenuClickListener(4);
                    deleteListener.target = BrowserFragment;
                    VarHandle.storeStoreFence();
                    dynamicMenu.addButton("delete", R.drawable.ic_delete_m, deleteListener);
                    break;
            }
        }
        // The selection count is read again from the model after the buttons are added.
        ClipBrowserFragment.browserPresenter.updateMenuCount(ClipBrowserFragment.browserModel.getSelectedClips().size());
    }

    /**
     * Returns whether the model reports the clip's check box as shown.
     */
    @Override
    public boolean isClipSelected(MediaClip MediaClip) {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        ClipSelector ClipSelector = ClipBrowserFragment.browserModel;
        return ClipSelector.isCheckboxShown(MediaClip);
    }

    @Override
    public void playClip(MediaClip MediaClip) {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        Logger2 logger2 = ClipBrowserFragment.LOG;
        // A local clip plays itself; a camera clip must have a playable counterpart, and if none
        // is found nothing happens.
        MediaClip sourceClip = MediaClip.isLocal() ? MediaClip : MediaClip.findPlayableClip();
        if (sourceClip != null) {
            String path = sourceClip.getPath(false);
            MediaClip findPlayableClip = MediaClip.isLocal() ? MediaClip : MediaClip.findPlayableClip();
            if (findPlayableClip != null) {
                Bundle bundle = new Bundle();
                // The clip as tapped, not the playable counterpart, goes into the bundle.
                bundle.putSerializable("PlayerClipInfo", MediaClip);
                Pair3 selectedTabInfo = ClipBrowserFragment.browserPresenter.getSelectedTabInfo();
                ClipSelector ClipSelector = ClipBrowserFragment.browserModel;
                ClipResult clipCache = ClipSelector.clipCache;
                String storageType = ClipSelector.storageType;
                List<MediaClip> selectedClips = ClipSelector.getSelectedClips();
                int listPosition = ClipBrowserFragment.browserPresenter.clipListView.getListPosition();
                String modelName = (String) selectedTabInfo.first;
                String cameraId = (String) selectedTabInfo.second;
                ClipSelector ClipSelector2 = ClipBrowserFragment.browserModel;
                ProxyResolution clipResolution = ClipSelector2.folderId;
                boolean selectionMode = ClipSelector2.selectionMode;
                boolean loading = ClipSelector2.loading;
                // Captures the browser state, including cache, filter, selection, scroll position,
                // tab and mode flags, so the player can return to the list as it was.
                ResumeData playerSourceOptions = new ResumeData(clipCache, storageType, selectedClips, listPosition, modelName, cameraId, clipResolution, selectionMode, loading, false);
                ContentsType contentsType = ContentsType.NONE;
                ContentsType contentsType2 = (ContentsType) MediaUtils2.getSerializableCompat(ClipBrowserFragment.getArguments(), "back contents", ContentsType.class);
                SerializableRecord SerializableRecord = new SerializableRecord();
                SerializableRecord.token = contentsType2;
                SerializableRecord.options = playerSourceOptions;
                VarHandle.storeStoreFence();
                bundle.putSerializable("PlayerSourceData", SerializableRecord);
                // A sort order of 1 opens the URI player with extra connection data; any other
                // value opens the VERIC player with only clip and source data.
                if (findPlayableClip.getSortOrder() == 1) {
                    String clipId = findPlayableClip.getUserName();
                    String cameraIp = findPlayableClip.getPassword();
                    Object smpteTimecode = SmpteTimecode.LOG;
                    // The frame count is one less than the numeric duration, for example "300"
                    // gives 299; a non-numeric duration throws NumberFormatException.
                    int frames = Integer.parseInt(findPlayableClip.duration) - 1;
                    String fps = findPlayableClip.fps;
                    // This cast requires the clip to be a ChunkClip.
                    boolean hasUmid = !((ChunkClip) MediaClip).umid.isEmpty();

                    SmpteTimecode timecodeValue = new SmpteTimecode(frames, "00000000", fps, hasUmid);

                    // The timecode's value in seconds becomes the play data's timestamp.
                    long timecode = timecodeValue.getSeconds();
                    BuildMetadata playData = new BuildMetadata();
                    playData.label = path;
                    playData.value = clipId;
                    playData.description = cameraIp;
                    playData.timestamp = timecode;
                    VarHandle.storeStoreFence();
                    bundle.putSerializable("PlayerPlayData", playData);
                    ClipBrowserFragment.showScreen(ContentsType.URI_PLAYER, bundle);
                    return;
                }
                ClipBrowserFragment.showScreen(ContentsType.VERIC_PLAYER, bundle);
            }
        }
    }

    @Override
    public void transferClip() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        // Acts only once the fragment is resumed; earlier calls do nothing.
        if (ClipBrowserFragment.isResumed()) {
            List<MediaClip> selectedClips = ClipBrowserFragment.browserModel.getSelectedClips();
            ClipBrowserFragment.browserModel.getClass();
            TransferTarget transferTarget = MonitorConstants.DEFAULT_TRANSFER_TARGET;
            // Reads the stored transfer target, falling back to the default constant when none is
            // saved.
            TransferTarget transferTarget2 = (TransferTarget) PreferenceStore.storage.get(PreferenceKey.TRANSFER_TARGET, transferTarget);
            ArrayList arrayList = new ArrayList();

            for (MediaClip clip : selectedClips) {
                MediaClip transferClip = TransferTargetMatcher.match(clip, transferTarget2);
                // Clips that have no counterpart for the target are left out silently.
                if (transferClip != null) {
                    arrayList.add(transferClip);
                }
            }
            ClipBrowserFragment.LOG.debug("onTransferClip clipList size=" + arrayList.size());
            // A limit of 100: for example, 101 matched clips show the MSG_0224 alert and stop
            // before any request.
            if (arrayList.size() > 100) {
                CameraButtonPanel alert = ClipBrowserFragment.createContextMenu().createFocusPanel();
                alert.showIcon(R.drawable.ic_report);
                alert.showMessageResource(R.string.MSG_0224);
                alert.showFirstButtonDefault();
                alert.show();
                return;
            }
            ClipBrowserFragment.LOG.debug("transferClip");
            try {
                // An empty result or local storage ends here with nothing shown.
                if (!arrayList.isEmpty() && !ClipBrowserFragment.browserModel.isLocalStorage()) {
                    ConnectorDependencies connectorDependencies = ClipBrowserFragment.browserModel.manager;
                    connectorDependencies.getClass();
                    // The device info request is executed and its result is read right away on
                    // this thread.
                    BackgroundTaskResult commandResponse = new InfoTask(connectorDependencies.activity, connectorDependencies.owner).execute();
                    // A failed request or missing data gives null, and the picker is then not
                    // shown.
                    List list = (!commandResponse.success || commandResponse.data == null) ? null : (List) commandResponse.data;
                    if (list != null) {
                        ClipBrowserFragment.browserModel.getClass();
                        arrayList = ClipSelector.transferClips(arrayList);
                        ClipSelector ClipSelector = ClipBrowserFragment.browserModel;
                        String storageType = ClipSelector.storageType;
                        ClipSelector.connectionState.getClass();
                        SpatializerHolder spatializerHolder = new SpatializerHolder(storageType, list, arrayList, false);
                        FtpTargetView transferDialog = ClipBrowserFragment.createContextMenu().createDirectoryPicker(spatializerHolder);
                        // The picker's value source is a kind-2 dispatcher holding this adapter
                        // and the dialog, so choosing a destination calls back through here.
                        DispatchAdapter callback = new DispatchAdapter(2);
                        callback.target = this;
                        callback.argument = transferDialog;
                        VarHandle.storeStoreFence();
                        transferDialog.valueSource = callback;
                        transferDialog.show();
                    }
                }
            } catch (Exception e) {
                ClipBrowserFragment.LOG.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public void renameClip() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        if (ClipBrowserFragment.isResumed()) {
            List<MediaClip> list = ClipBrowserFragment.browserModel.getSelectedClips();
            // Renaming needs exactly one selected clip; zero or several do nothing.
            if (list.size() != 1) {
                return;
            }
            MediaClip clip = list.get(0);
            ClipBrowserFragment.LOG.debug("renameClip clip=" + clip);
            RenameDialog renameDialog = ClipBrowserFragment.createContextMenu().renameDialog();
            TextView textView = renameDialog.nameView;
            String string = renameDialog.getString2(R.string.MSG_0284);
            renameDialog.messageView.setText(string);
            renameDialog.messageContainer.setVisibility(0);
            textView.setText(clip.getFileName(false));
            // Input is limited by the ClipName pattern, and the watcher reacts to names that start
            // with a space or a dot.
            textView.setFilters(new InputFilter[]{InputPatterns.forType("ClipName")});
            InputValidationWatcher watcher = new InputValidationWatcher();
            watcher.holder = renameDialog;
            watcher.validationPattern = "^[ \\.].*$";
            VarHandle.storeStoreFence();
            textView.addTextChangedListener(watcher);
            // Confirming calls a kind-1 dispatcher that carries this adapter and the clip to
            // rename.
            DispatchAdapter callback = new DispatchAdapter(1);
            callback.target = this;
            callback.argument = clip;
            VarHandle.storeStoreFence();
            renameDialog.setConfirmListener(callback);
            renameDialog.show();
        }
    }

    @Override
    public void requestStoragePermission() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        Context context = ClipBrowserFragment.getContext();
        ArrayList arrayList = new ArrayList();
        PermissionGroup permission = PermissionGroup.STORAGE_USER_SELECTED;
        arrayList.add(permission);
        // Checks only the user-selected storage permission, against a copy of the list.
        boolean valid = PermissionChecker.hasPermissions(context, new ArrayList(arrayList));
        ActivityResultLauncher clipSelector = ClipBrowserFragment.clipSelector;
        // When that permission is already granted, only it is requested again through the
        // launcher; otherwise the full storage permission set is requested.
        if (valid) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(permission);
            PermissionUtil.requestPermissions(clipSelector, arrayList2);
            return;
        }
        PermissionUtil.requestPermissions(clipSelector, PermissionChecker.getStoragePermissions());
    }

    @Override
    public void showDeleteDialog() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;
        if (ClipBrowserFragment.isResumed()) {
            // The selection is captured now, so the kind-3 dispatcher deletes the clips that were
            // selected when the dialog opened.
            ArrayList arrayList = ClipBrowserFragment.browserModel.getSelectedClips();
            CameraButtonPanel alert = ClipBrowserFragment.createContextMenu().createFocusPanel();
            alert.showIcon(R.drawable.ic_delete);
            alert.showMessageResource(R.string.MSG_0268);
            DispatchAdapter callback = new DispatchAdapter(3);
            callback.target = this;
            callback.argument = arrayList;
            VarHandle.storeStoreFence();
            alert.showFirstButton(callback);
            alert.showDefaultAction();
            alert.show();
        }
    }

    @Override
    public void shareClips() {
        ClipBrowserFragment ClipBrowserFragment = (ClipBrowserFragment) this.target;

        List selectedClips = ClipBrowserFragment.browserModel.getSelectedClips();
        // Over 100 selected clips shows the MSG_0242 alert and shares nothing.
        if (selectedClips.size() > 100) {
            CameraButtonPanel alert = ClipBrowserFragment.createContextMenu().createFocusPanel();
            alert.showIcon(R.drawable.ic_report);
            alert.showMessageResource(R.string.MSG_0242);
            alert.showFirstButtonDefault();
            alert.show();
            return;
        }

        Intent intent = null;
        ClipSelector ClipSelector = ClipBrowserFragment.browserModel;
        List mediaClips = ClipSelector.getSelectedClips();
        ArrayList arrayList = new ArrayList();
        try {
            Iterator mediaClipsIterator = mediaClips.iterator();
            while (mediaClipsIterator.hasNext()) {
                // Each clip path becomes a content URI under the package's fileprovider authority,
                // so the receiving app reads it without direct file access.
                arrayList.add(FileProvider.getUriForFile(ClipSelector.context, ClipSelector.context.getPackageName() + ".fileprovider", new File(((MediaClip) mediaClipsIterator.next()).getPath(false))));
            }
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("video/mp4");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which grants the receiver read access to
            // the shared URIs.
            intent.addFlags(1);
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        } catch (Exception e) {
            ClipSelector.LOG.error(e.getMessage(), e);
            intent = null;
        }

        if (intent != null) {
            ClipBrowserFragment.startActivity(intent);
        }
    }

    @Override
    public boolean perform() {
        // Kind 7, the retry of ClipBrowserFragment's refused storage permission, opens this app's
        // system details screen. Kind 5 waits in ListenerAdapter.2.java (pending). Always returns true.
        Intent intent2 = new Intent();
        intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The target is a CallbackForwarder, and its own target is the clip browser that starts
        // the settings screen.
        ClipBrowserFragment browserFragment2 = (ClipBrowserFragment) ((CallbackForwarder) this.target).target;
        // Builds a package-scheme URI such as package:<application id>, so the settings screen
        // opens for this app.
        intent2.setData(Uri.fromParts("package", browserFragment2.getContext().getPackageName(), null));
        browserFragment2.startActivity(intent2);
        return true;
    }
}
