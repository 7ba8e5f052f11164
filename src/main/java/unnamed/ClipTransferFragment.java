/*
 * A fragment screen for one clip. It reads play data and clip info from its arguments, then builds
 * a TransferState model and a PlayerSeekBarFragment presenter. Its header offers download, upload,
 * partial upload, share, delete and clip info actions. onViewCreated sets the model before
 * onModelReady and before the seek bar is built. onStartChecked then runs a remote check whose
 * true result marks the model as uploaded, may start a clip XML load, and refreshes which actions
 * are enabled. Actions run background tasks built from getSessionInfo's activity and owner, and
 * each callback object points back at this fragment through a host, owner, target or fragment
 * field.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public class ClipTransferFragment extends PresenterFragment<TransferState, PlayerSeekBarFragment> {
    public static final Logger2 LOG = LoggerFactory.c(ClipTransferFragment.class.getName());
    public InfoPanelView infoPanel;
    public FtpTargetView ftpTargetView;
    public UploadScreen partialUploadTask;
    /**
     * onViewCreated copies label, value and playerId from the PlayerPlayData metadata; playerId
     * takes the metadata's description.
     */
    public String label;
    public String value;
    public String playerId;

    public static void startTransfer(ClipTransferFragment clipTransferFragment, ArrayList arrayList) {
        // Shows a blank panel first, then starts a TransferRequest on the session's activity and
        // owner for the given clips. A StoragePermissionResultCallback whose fragment is the given
        // fragment receives the outcome.
        clipTransferFragment.createContextMenu().createBlankPanel().show();
        ConnectorDependencies remoteSession = clipTransferFragment.getSessionInfo();
        TransferRequest transferRequest = new TransferRequest(remoteSession.activity, remoteSession.owner);
        transferRequest.clips = arrayList;
        StoragePermissionResultCallback callback = new StoragePermissionResultCallback();
        callback.fragment = clipTransferFragment;
        transferRequest.callback = callback;
        transferRequest.start();
    }

    /** The name the write request's answer (ActionDispatcher) starts the download by. */
    public static void startDownload(ClipTransferFragment clipTransferFragment, ArrayList arrayList) {
        startTransfer(clipTransferFragment, arrayList);
    }

    public final ActivityResultLauncher shareLauncher;
    public final ActivityResultLauncher storagePermissionLauncher;
    public final ActivityResultLauncher deleteLauncher;

    public ClipTransferFragment() {
        // All three launchers are registered at construction, because AndroidX requires
        // registerForActivityResult to be called before the fragment is created. The first
        // launcher's result goes to a StoragePermissionResultCallback, the second to an
        // ActionDispatcher of kind 20, and the third to a DeleteResultCallback of kind 13. Each of
        // these callbacks points at this fragment, and the download action requests its
        // permissions through the first launcher.
        StoragePermissionResultCallback permissionCallback = new StoragePermissionResultCallback();
        permissionCallback.fragment = this;
        shareLauncher = registerForActivityResult(new HandlerContract(1), permissionCallback);
        ActionDispatcher shareCallback = new ActionDispatcher(20);
        shareCallback.delegate = this;
        storagePermissionLauncher = registerForActivityResult(new HandlerContract(3), shareCallback::accept);
        DeleteResultCallback deleteCallback = new DeleteResultCallback(13);
        deleteCallback.owner = this;
        deleteLauncher = registerForActivityResult(new HandlerContract(3), deleteCallback);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both arguments are read as Serializable values. If either comes back null, only an error
        // is logged, and the model and presenter are left unset.
        BuildMetadata metadata = (BuildMetadata) MediaUtils2.getSerializableCompat(requireArguments(), "PlayerPlayData", BuildMetadata.class);
        MediaClip mediaClip = (MediaClip) MediaUtils2.getSerializableCompat(requireArguments(), "PlayerClipInfo", MediaClip.class);

        if (mediaClip != null && metadata != null) {
            LOG.debug("Relative Clip Num:" + mediaClip.relatedClipList.size());
            this.label = metadata.label;
            this.value = metadata.value;
            this.playerId = metadata.description;

            // The clip is cast to ChunkClip, so a MediaClip argument of another type throws
            // ClassCastException here.
            TransferState transferState = new TransferState((ChunkClip) mediaClip, this.playerSession);
            transferState.callbacks = new NoOpDeviceCallbacks(21);
            // The clip starts at 0, its range at 0 to 1 (length 1) and its maximum at 1000, as
            // TransferState.reset sets them.
            transferState.clipStart = new SmpteTimecode(0, null);
            transferState.rangeStart = new SmpteTimecode(0, null);
            transferState.rangeEnd = new SmpteTimecode(1, null);
            transferState.rangeLength = new SmpteTimecode(1, null);
            transferState.maxTime = new SmpteTimecode(1000, null);
            transferState.clipList = new ArrayList<>();
            transferState.timestamp = metadata.timestamp;
            // transferState must be assigned before onModelReady() and before the seek bar is built,
            // because both read it.
            this.model = transferState;
            onModelReady();
            // The host activity must be an AppContext, or this cast throws.
            AppContext activity = (AppContext) requireActivity();
            FrameLayout frameLayout = (FrameLayout) requireView().findViewById(R.id.PlayMovieLayout);
            TransferState state = (TransferState) this.model;
            PlayerSeekBarFragment playerSeekBayFragment = new PlayerSeekBarFragment(activity, frameLayout, state, this.playerCallback, this);
            ViewCallbackAdapter seekCallback = new ViewCallbackAdapter(18);
            seekCallback.target = playerSeekBayFragment;
            ConstraintLayout rootLayout = playerSeekBayFragment.rootLayout;
            // The controls are built after the seek bar exists. They take seekCallback, a
            // ViewCallbackAdapter of kind 18 whose target is that same seek bar.
            playerSeekBayFragment.controls = new PlayerControls(playerSeekBayFragment, activity, state, seekCallback, rootLayout);
            // Starts the seek bar in the playing or paused look to match the current playback
            // state.
            if (playerSeekBayFragment.playbackState.isPlaying()) {
                playerSeekBayFragment.showPlaying();
            } else {
                playerSeekBayFragment.showPaused();
            }
            // presenter is set only once its controls exist, because onStartChecked later calls
            // presenter.controls.refresh().
            presenter = playerSeekBayFragment;
            DispatchingCallback insetsListener = new DispatchingCallback(12);
            insetsListener.target = playerSeekBayFragment;
            // Window insets applied to the seek bar's root layout go to a DispatchingCallback of
            // kind 12 that targets the seek bar.
            ViewCompat.setOnApplyWindowInsetsListener(playerSeekBayFragment.rootLayout, insetsListener);
            onClipLoaded(mediaClip);
        } else {
            LOG.error("illegal player starting.");
        }
    }

    @Override
    public final void onStartChecked(boolean checked) {
        super.onStartChecked(checked);
        // Decides the model's uploaded flag. It is true only when a transfer clip exists, the
        // StaticRemoteSession run succeeds and its data equals Boolean.TRUE. A null clip, a failed
        // or non-true result, or any exception leaves it false.
        MediaClip transferClip = getTransferClip();
        boolean uploaded = false;
        if (transferClip != null) {
            String uiClipName = transferClip.getFileName(true);
            String uiClipPath = transferClip.getPath(false);

            try
            {
                ConnectorDependencies session = getSessionInfo();
                StaticRemoteSession staticRemoteSession = new StaticRemoteSession(session.activity, session.owner);
                // The first device in connectorList that reports itself connected is used; with
                // none connected, the session's device stays null.
                CameraDevice2 connectedDevice = null;
                staticRemoteSession.device = null;
                staticRemoteSession.clipName = "";
                staticRemoteSession.clipPath = "";
                for (CameraDevice2 device : connectorList) {
                    if (device.isConnected()) {
                        connectedDevice = device;
                        break;
                    }
                }
                staticRemoteSession.device = connectedDevice;
                staticRemoteSession.clipName = uiClipName;
                staticRemoteSession.clipPath = uiClipPath;
                // execute returns its result directly, so the check finishes before the uploaded
                // flag is written below.
                BackgroundTaskResult result = staticRemoteSession.execute();

                if (result.success && Boolean.TRUE.equals(result.data)) {
                    uploaded = true;
                }
            } catch (Exception exception) {
                BaseDeviceFragment.LOG.error(exception.getMessage(), exception);
            }
        }

        ((TransferState) this.model).uploaded = uploaded;

        // The clip's XML load runs when there are connections, or when the arguments did not mark
        // the device as connected. A missing key counts as not connected.
        if (getConnectedDeviceCount() > 0 || !requireArguments().getBoolean("device connected.", false)) {
            TransferState transferState = (TransferState) this.model;
            // This is skipped once the clip's XML or its local metadata is loaded, so repeated
            // state changes do not load the clip again.
            if (transferState.clipXmlData == null && transferState.clipXmlSource == null) {
                // A blank panel is shown before the load starts. The load reports to a
                // ViewCallbackAdapter of kind 19 whose target is this fragment.
                createContextMenu().createBlankPanel().show();
                ConnectorDependencies remoteSession = getSessionInfo();
                ClipXmlLoadTask connectTask = new ClipXmlLoadTask(remoteSession.activity, remoteSession.owner);
                connectTask.clip = ((TransferState) this.model).owner;
                ViewCallbackAdapter connectCallback = new ViewCallbackAdapter(19);
                connectCallback.target = this;
                connectTask.callback = connectCallback;
                connectTask.start();
            }
        }

        // Actions are refreshed only after uploaded has been set, because the upload item reads
        // that flag; the seek bar controls are refreshed last.
        refreshActions();

        ((PlayerSeekBarFragment) presenter).controls.refresh();
    }

    /**
     * The header's actions for the clip, at the start and again once the player stands ready on
     * the clip's first frame (BasePlayerFragment.onComplete).
     */
    public final void refreshActions() {
        boolean uploaded = ((TransferState) this.model).uploaded;
        // download needs a playable clip, a non-local owner and a ready device. upload needs a
        // non-local owner, a ready device and uploaded false. share needs a local owner. delete
        // needs a local owner that is not a ListDelegateItem. Example: a local ChunkClip that is
        // not a ListDelegateItem enables share and delete, and disables download and upload.
        devicePanel.setItemEnabled(getPlayableClip() != null && !((ChunkClip) ((TransferState) this.model).owner).isLocal() && ((TransferState) this.model).device.isReady(), "download");
        devicePanel.setItemEnabled(!uploaded && !((ChunkClip) ((TransferState) this.model).owner).isLocal() && ((TransferState) this.model).device.isReady(), "upload");
        devicePanel.setItemEnabled(((ChunkClip) ((TransferState) this.model).owner).isLocal(), "share");
        devicePanel.setItemEnabled(((ChunkClip) ((TransferState) this.model).owner).isLocal() && !(((ChunkClip) ((TransferState) this.model).owner) instanceof ListDelegateItem), "delete");
    }


    @Override
    public final void onAction(String key) {
        super.onAction(key);
        // Keys not listed here fall to default and get only the superclass handling.
        switch (key) {
            default:
                break;
            case "download":
                // When hasPermissions reports the user-selected storage permission as held, only
                // that permission is requested again. Otherwise the full set from
                // getStoragePermissions is requested. Both paths go through shareLauncher, whose
                // StoragePermissionResultCallback handles the answer.
                Context context = requireContext();
                ArrayList userSelected = new ArrayList();
                userSelected.add(PermissionGroup.STORAGE_USER_SELECTED);
                ArrayList permissions = new ArrayList(userSelected);

                if (PermissionChecker.hasPermissions(context, permissions)) {
                    ArrayList request = new ArrayList();
                    request.add(PermissionGroup.STORAGE_USER_SELECTED);
                    PermissionUtil.requestPermissions(shareLauncher, request);
                } else {
                    PermissionUtil.requestPermissions(shareLauncher, PermissionChecker.getStoragePermissions());
                }

                break;
            case "upload":
                try
                {
                    ConnectorDependencies session = getSessionInfo();
                    // The upload targets come from InfoTask, which returns its result directly; if
                    // the result is not successful, no picker is shown.
                    BackgroundTaskResult result = new InfoTask(session.activity, session.owner).execute();
                    if (result.success)
                    {
                        List targets = (List)result.data;
                        ArrayList clips = new ArrayList();
                        MediaClip mediaClip = getTransferClip();
                        // With no clip matching the preferred transfer target, the method returns
                        // from the switch without opening a dialog.
                        if (mediaClip == null) {
                            LOG.error("no clip for transfer");
                            return;
                        }

                        clips.add(mediaClip);

                        ArrayList transferClips = TransferState.transferClips(clips);
                        String transferPath = mediaClip.getTransferPath();
                        ((TransferState)this.model).device.refresh();
                        SpatializerHolder ftptask = new SpatializerHolder(transferPath, targets, transferClips, false);
                        FtpTargetView ftptargetview = createContextMenu().createDirectoryPicker(ftptask);
                        // ClipTransferCallback kind 1 becomes the picker's value source and kind 2
                        // its presenter, both hosted by this fragment. The picker is kept in
                        // ftpTargetView before it is shown.
                        ClipTransferCallback resultCallback = new ClipTransferCallback(1);
                        resultCallback.host = this;
                        ftptargetview.valueSource = resultCallback;
                        this.ftpTargetView = ftptargetview;
                        ClipTransferCallback closeCallback = new ClipTransferCallback(2);
                        closeCallback.host = this;
                        ftptargetview.presenter = closeCallback;
                        ftptargetview.show();
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage(), exception);
                }
                break;
            case "share":
                ChunkClip chunkClip = (ChunkClip)((TransferState)this.model).owner;
                try
                {
                    Context shareContext = getHostContext();
                    String clipPath = chunkClip.getPath(false);
                    // The local file is exposed through FileProvider under the authority made of
                    // the package name plus .fileprovider. If no provider matches that authority,
                    // getUriForFile throws and the error is only logged.
                    Uri clipUri = FileProvider.getUriForFile(shareContext, shareContext.getPackageName() + ".fileprovider", new File(clipPath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/mp4");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the content URI.
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", clipUri);
                    // The intent is started without a chooser. If no app handles it, startActivity
                    // throws and the catch below logs the error.
                    startActivity(intent);
                }
                catch (Exception exception)
                {
                    LOG.error(exception.getMessage(), exception);
                }
                break;
            case "delete":
                // The confirmation dialog appears only while the fragment is resumed. Its first
                // button runs a DispatchAdapter of kind 19 carrying this fragment and the clip.
                if (isResumed()) {
                    ChunkClip delChunkClip = (ChunkClip)((TransferState)this.model).owner;

                    CameraButtonPanel alertBuilder = createContextMenu().createFocusPanel();
                    alertBuilder.showIcon(R.drawable.ic_alert_delete);
                    alertBuilder.showMessageResource(R.string.delete);
                    DispatchAdapter confirmAction = new DispatchAdapter(19);
                    confirmAction.target = this;
                    confirmAction.argument = delChunkClip;
                    alertBuilder.showFirstButton(confirmAction);
                    alertBuilder.showDefaultAction();
                    alertBuilder.show();
                }

                break;
            case "partial upload":
                try
                {
                    ConnectorDependencies session = getSessionInfo();
                    // Like upload, this fetches the targets first. The partial upload panel then
                    // gets the model, a VibrationAndNetUtils of kind 8, the targets and this
                    // fragment. It is kept in partialUploadTask, with a ClipTransferCallback of
                    // kind 0 as its presenter.
                    BackgroundTaskResult result = new InfoTask(session.activity, session.owner).execute();
                    if (result.success)
                    {
                        List targets = (List)result.data;
                        UploadScreen partialuploadtask = this.createContextMenu().createPartialUploadPanel((TransferState)this.model, new VibrationAndNetUtils(8), targets, this);
                        this.partialUploadTask = partialuploadtask;
                        ClipTransferCallback uploadCallback = new ClipTransferCallback(0);
                        uploadCallback.host = this;
                        partialuploadtask.presenter = uploadCallback;
                        partialuploadtask.show();
                    }
                }
                catch (Exception exception)
                {
                    LOG.error(exception.getMessage(), exception);
                }
                break;
            case "Clip info":
                String dateCreated;
                String format;
                String codec;
                String fps;
                // A null or empty creation date is shown as the unknown string.
                if (((TransferState)this.model).owner.getDateCreated() == null || ((TransferState)this.model).owner.getDateCreated().isEmpty())
                {
                    dateCreated = getHostContext().getResources().getString(R.string.unknown);
                } else
                {
                    dateCreated = ((TransferState)this.model).owner.getDateCreated();
                    // Show the ISO timestamp with spaces and without its zone offset
                    dateCreated = dateCreated.replaceAll("[TZ]", " ").replaceAll("[\\+\\-]\\d\\d:?\\d\\d", "");
                }

                format = ((TransferState)this.model).owner.getFormat();
                codec = ((TransferState)this.model).owner.getCodec();
                fps = ((TransferState)this.model).owner.fps;
                String duration = ((TransferState)this.model).owner.duration;
                // Shows the date, format, codec, frame rate and duration on an overlay, which is
                // kept in infoPanel. Example date handling: 10:15:30+09:00 becomes 10:15:30.
                InfoPanelView infopanelview = createContextMenu().createOverlay();
                infopanelview.setValues(dateCreated, format, codec, fps, duration);
                infopanelview.show();
                this.infoPanel = infopanelview;
                break;
        }
    }


    public final void deleteClip(MediaClip mediaClip) {
        // Deletes the one clip through a DeleteLocalClipsTask on the session's activity and owner.
        // List.of throws NullPointerException for a null clip. The result goes to a
        // PartialUploadResultCallback of kind 3 that points here.
        ConnectorDependencies session = getSessionInfo();
        DeleteLocalClipsTask deletelocalclipstask = new DeleteLocalClipsTask(session.activity, session.owner);
        deletelocalclipstask.includeSelection = true;
        deletelocalclipstask.clips = List.of(mediaClip);
        deletelocalclipstask.includeSelection = false;

        PartialUploadResultCallback deleteCallback = new PartialUploadResultCallback(3);
        deleteCallback.owner = this;
        deletelocalclipstask.callback = deleteCallback;
        deletelocalclipstask.start();
    }

    /**
     * Closes the loading dialog shown while the clip's data loads; the load's callbacks
     * (ViewCallbackAdapter kind 19, MultiRoleHandler kind 20) call it by these names first.
     */
    public final void beginUpload() {
        dismissProgressDialog();
    }

    public final void hideLoading() {
        dismissProgressDialog();
    }

    /** The clip a download takes: the played one. */
    public final MediaClip getCurrentClip() {
        return getPlayableClip();
    }

    public final MediaClip getPlayableClip() {
        // A chunked owner is returned as it is; otherwise its parent clip is returned.
        // refreshActions treats a null result as no playable clip.
        boolean isChunked = ((ChunkClip) ((TransferState) this.model).owner).isChunked();
        BaseSession state = this.model;

        if (isChunked) {
            return ((TransferState) state).owner;
        }

        return ((ChunkClip) ((TransferState) state).owner).getParentClip();
    }


    public final MediaClip getTransferClip() {

        // Reads the stored transfer target, falling back to DEFAULT_TRANSFER_TARGET, and lets
        // TransferTargetMatcher choose a clip for it from the model's owner. Callers treat null as
        // no transferable clip.
        TransferTarget target = (TransferTarget)PreferenceStore.INSTANCE.get(PreferenceKey.TRANSFER_TARGET, MonitorConstants.DEFAULT_TRANSFER_TARGET);

        MediaClip clip = ((TransferState)this.model).owner;
        return TransferTargetMatcher.match(clip, target);
    }


    public final void onUploadResult(BackgroundTaskResult result) {
        // Success needs both result.success and data equal to ShootMode.SUCCESS, and the host must
        // be a MainActivity to show the toast. Any other result shows an alert: the busy message
        // for DEVICE_BUSY, the upload failure message otherwise. Example: success false with data
        // DEVICE_BUSY shows the busy text. Null data shows the upload failure message.
        // Non-ShootMode data throws ClassCastException.
        if (result.success && result.data == ShootMode.SUCCESS) {
            String successMsg = getString(R.string.success_msg);
            ((MainActivity) requireActivity()).showToast(successMsg);
        } else {
            int errorMsgResId = ((ShootMode) result.data == ShootMode.DEVICE_BUSY)
                    ? R.string.menu_log_explain_http_camera_device_busy
                    : R.string.failed_to_upload;

            CameraButtonPanel alertBuilder = createContextMenu().createFocusPanel();
            alertBuilder.showIcon(R.drawable.ic_toast_alert);
            alertBuilder.showMessageResource(errorMsgResId);
            alertBuilder.showFirstButtonDefault();
            alertBuilder.show();
        }
    }
}
