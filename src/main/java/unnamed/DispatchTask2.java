/*
 * Runs one of many unrelated small jobs, picked by the id given at construction, with target and
 * argument holding the two objects that job acts on; both fields must be set before the task is
 * run, and each case casts them to the types it expects. The jobs include deleting pending clips
 * from MediaStore, reporting Bluetooth connect failures, refreshing privacy-policy flags, saving
 * and decoding an overlay image, turning a received time code into a playback position, computing
 * audio meter levels, showing a snapshot thumbnail, and passing on touch, permission and USB
 * events. Two longer jobs live in private methods: restarting a monitor connection and redrawing
 * focus frames. Some jobs, such as the overlay loader, hand their follow-up to the main thread as
 * new task objects, and an id with no case does nothing.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import android.hardware.camera2.CameraAccessException;
import android.view.MotionEvent;
import android.webkit.WebView;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;

/**
 * Runnable whose work is chosen by the task id; target and argument hold the captured values.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * First captured object; its type depends on taskId, and a case casts it with no check, so a
     * wrong type fails with ClassCastException when run.
     */
    public Object target;
    /**
     * Second captured object, cast per case like target; for some ids it is the subject and target
     * is the helper (the Bluetooth failure case takes the error from target and the view model
     * from argument).
     */
    public Object argument;
    public final int taskId;

    /**
     * Only the id is fixed here; target and argument are left null until the creator assigns them.
     */
    public DispatchTask2(int i) {
        this.taskId = i;
    }

    @Override
    public void run() {
        // Each case reads target and argument into typed locals and finishes with break, except
        // the permission case, which can return early.
        switch (taskId) {
            case 12:
            {
                Context main = (MainActivity) target;
                String clipName = (String) argument;
                Logger2 log = MediaStoreUtils.LOG;
                // Matching Uris are gathered first and deleted only after the cursor is closed, so
                // no row is removed while the query is still being walked.
                ArrayList<Uri> pendingUris = new ArrayList<>();
                String[] projection = {"_id", "_display_name", "relative_path", "owner_package_name"};
                Bundle queryArgs = new Bundle();
                // Value 3 is MediaStore's MATCH_ONLY for the pending-item query argument, so only
                // items still marked pending are returned.
                queryArgs.putInt("android:query-arg-match-pending", 3);
                try (Cursor cursor = main.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null)) {
                    // A null cursor or an empty result skips the loop, leaving the list empty and
                    // deleting nothing.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String ownerPackage = cursor.getString(cursor.getColumnIndexOrThrow("owner_package_name"));
                            String relativePath = cursor.getString(cursor.getColumnIndexOrThrow("relative_path"));
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            // A row is kept only if the owner package equals the fixed package
                            // name, the relative path equals the monitor DCIM directory exactly,
                            // and the display name contains the clip name as a substring; any null
                            // column drops the row.
                            if (ownerPackage != null && relativePath != null && displayName != null
                                    && ownerPackage.equals("jp.co.draratro.playmemoriesmobile.proremote")
                                    && relativePath.equals(MonitorConstants.DCIM_MONITOR_DIR) && displayName.contains(clipName)) {
                                pendingUris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getInt(cursor.getColumnIndexOrThrow("_id"))));
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from the query or a missing column is logged
                    // only, and any Uris collected before it are still deleted below.
                    log.error(e.getMessage(), e);
                }
                for (Uri uri : pendingUris) {
                    MediaStoreUtils.deleteUri(main, uri);
                    // One log line is written per deleted Uri, each naming the clip and not the
                    // Uri.
                    log.info("pending local clip delete = {}", clipName);
                }
            }
            break;

            case 6:
            {
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) target;
                androidx.activity.result.IntentSenderRequest connectionEvent = (androidx.activity.result.IntentSenderRequest) argument;
                // Stores the request in the view model's step-up event so observers of that event
                // receive it.
                connectorViewModel.stepUpEvent.setValue(connectionEvent);
            }
            break;

            case 5:
            {
                BleError bleError = (BleError) target;
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) argument;
                BluetoothConnectResult connectResult;
                // Maps the error by ordinal: ordinal 0 gives no result, so nothing is logged;
                // ordinals 2 to 6 each map to a specific result; ordinal 1 and any ordinal above 6
                // fall into OtherCommandFailures.
                switch (bleError.ordinal()) {
                    case 0:
                        connectResult = null;
                        break;
                    case 1:
                    default:
                        connectResult = BluetoothConnectResult.OtherCommandFailures;
                        break;
                    case 2:
                        connectResult = BluetoothConnectResult.TimeOut;
                        break;
                    case 3:
                        connectResult = BluetoothConnectResult.GattDisconnected;
                        break;
                    case 4:
                        connectResult = BluetoothConnectResult.MissingCharacteristics;
                        break;
                    case 5:
                        connectResult = BluetoothConnectResult.CharacteristicsWriteNotExecuted;
                        break;
                    case 6:
                        connectResult = BluetoothConnectResult.CharacteristicsWriteFailed;
                        break;
                }

                if (connectResult != null) {
                    ConnectorViewModel.sendBleConnectionLog(connectResult, CameraConnectionManager.targetDevice, null, null);
                }
                // Runs for every error, including ordinal 0, so the connect state is always reset
                // with the failed-connect message.
                connectorViewModel.resetConnectState(
                        connectorViewModel.context.getString(R.string.STRID_FAILED_BLE_CONNECT));
            }
            break;

            case 24:
            {
                // Flag shared through ExecutorHolder; clearing it in finally lets the next run
                // start even when this one throws.
                AtomicBoolean started = ExecutorHolder.started;

                try {
                    String updateInfo = MonitorEventHandler.buildPrivacyPolicyUrl(false);
                    boolean isPpUpdateNeededFlag = NoOpDeviceCallbacks.parseUpdateInfo(updateInfo).isUpdateNeeded;
                    // Stores the update-needed flag that was parsed from the update info returned
                    // for the privacy-policy request.
                    PreferenceStore.put(PreferenceKey.IS_PP_UPDATE_NEEDED, isPpUpdateNeededFlag);

                    long now = System.currentTimeMillis();
                    // Written only after the flag, so any exception in fetching or parsing leaves
                    // both the flag and the visit date unchanged; such exceptions are dropped with
                    // no log.
                    PreferenceStore.put(PreferenceKey.CONNECTOR_VISIT_DATE, now);
                } catch (Exception e) {
                } finally {
                    started.set(false);
                }
            }
            break;

            case 14:
            {
                OverlayImageLoader overlayImageLoader = (OverlayImageLoader) target;
                Uri resultUri = (Uri) argument;
                Context context = overlayImageLoader.context2;
                Bitmap screenSizedBitmap = null;
                // Labeled block so that both failure points can jump straight past the decode and
                // leave screenSizedBitmap null, which sends control to the failure branch below.
                copy:
                {
                    try {
                        InputStream in = context.getContentResolver().openInputStream(resultUri);
                        if (in == null) {
                            MediaUtils.getTagFor(overlayImageLoader).error("openInputStream failed");
                            // A null stream is treated like a failed copy; nothing has been
                            // written, so there is no file to remove here, and the later else
                            // branch still deletes the path.
                            break copy;
                        }
                        try {
                            FileOutputStream out = new FileOutputStream(overlayImageLoader.overlayImageFile());
                            try {
                                // Copies with an 8192-byte buffer; flush and sync force the bytes
                                // to disk before the file is decoded or renamed.
                                kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                                out.flush();
                                out.getFD().sync();
                            } catch (Throwable t) {
                                // closeFinally closes the stream and attaches any close error to t
                                // as suppressed before t is rethrown; the outer handler does the
                                // same for the input stream.
                                kotlin.io.CloseableKt.closeFinally(out, t);
                                throw t;
                            }
                            out.close();
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(in, t);
                            throw t;
                        }
                        in.close();
                    } catch (Exception e) {
                        // Any exception during the copy removes the partly written temporary file
                        // before the failure is logged.
                        overlayImageLoader.overlayImageFile().delete();
                        MediaUtils.getTagFor(overlayImageLoader).error("saveTmpImage failed", e);
                        break copy;
                    }
                    screenSizedBitmap = overlayImageLoader.decodeScreenSizedBitmap(
                            overlayImageLoader.overlayImageFile());
                }
                // Success needs both a decoded bitmap and a rename of the temporary file to
                // overlay_image in the files directory; if either fails the else branch runs.
                if (screenSizedBitmap != null && overlayImageLoader.overlayImageFile().renameTo(
                        new File(context.getFilesDir(), "overlay_image"))) {
                    String displayName = MediaStoreUtils.queryDisplayName(overlayImageLoader.context2, resultUri);
                    if (displayName == null) {
                        // A missing display name is stored as an empty string, so both the
                        // preference and the overlay mode are always non-null.
                        displayName = "";
                    }
                    ScreenState attribute = overlayImageLoader.monitorFragment.cameraState;
                    PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY_IMAGE_FILE_NAME, displayName);
                    FocusMapData overlaySettings = attribute.assistSettings.overlay;
                    overlaySettings.mode = displayName;
                    // Update kind 1 carries the loader and the decoded bitmap to the main thread,
                    // where the overlay is shown.
                    ImageOverlayUpdater overlayTask = new ImageOverlayUpdater(1);
                    overlayTask.owner = overlayImageLoader;
                    overlayTask.bitmap = screenSizedBitmap;
                    ThreadUtil.runOnMainThread(overlayTask);
                } else {
                    overlayImageLoader.overlayImageFile().delete();
                    // The thread's interrupt state is passed with the failure so the main-thread
                    // handler can tell a cancelled load from a failed one.
                    boolean interrupted = Thread.currentThread().isInterrupted();
                    ResultTask resultTask = new ResultTask(3);
                    resultTask.owner = overlayImageLoader;
                    resultTask.interrupted = interrupted;
                    ThreadUtil.runOnMainThread(resultTask);
                }
            }
            break;

            case 23:
            {
                PlaybackEventSink playbackListener2 = (PlaybackEventSink) target;
                Timecode timecode = (Timecode) argument;

                PlaybackController2 playbackController = playbackListener2.player;
                PlaybackController playbackControllerState = playbackController.stepper;

                // While the stepper is restarting, the received time code is ignored and nothing
                // in the cursor or stepper changes.
                if (!playbackControllerState.getState().restarting) {
                    TimecodeRange timecodeRange = playbackController.cursor;

                    TimecodeSource timecodeSource = timecodeRange.frameFormat;
                    String currentTC = timecode.format();

                    // 指定位置での再生時刻を求める
                    int end = 0;
                    TimecodeConverter track = timecodeSource.track;
                    if (track != null) {
                        // With no converter, end stays 0, the frame for the received time code is
                        // unknown, and the elapsed count below works from 0.
                        end = track.frameOf(track.parse(currentTC));
                    }
                    int start = timecodeRange.startFrame;
                    int v = 0;
                    // A start frame later than the current one means the time code wrapped past
                    // midnight, so the elapsed count adds a full day. For example, with start
                    // 2,000, end 100 and a day count of 2,592,000, v is 2,592,000 − 2,000 + 100 =
                    // 2,590,100; without wrap, start 100 and end 400 give 300.
                    if (start > end) {
                        int frames = 0;
                        TimecodeConverter track2 = timecodeSource.track;
                        if (track2 != null) {
                            // With no converter the day count stays 0, so a wrapped case gives a
                            // negative elapsed value.
                            frames = track2.getFrameCountPerDay();
                        }
                        v = frames - start + end;
                    } else {
                        v = end - start;
                    }

                    AppLogger log = MediaUtils.getTagFor(timecodeRange);
                    String startTC = timecodeRange.startCode.format();
                    String receivedTC = timecode.format();
                    int position = timecodeRange.toPosition(v);
                    log.debug(Labels.start("startTC:", startTC, ", currentTC:", receivedTC, ", start:")
                            .append(start)
                            .append(", elapsed:").append(v)
                            .append(", positoin:").append(position)
                            .toString());
                    TimecodeRange range = playbackController.cursor;
                    // The seek counts as complete only when the elapsed frame equals the target
                    // exactly (resumeOnReady); any other value leaves it false and sends no event.
                    boolean seekComplete = v == range.currentFrame;

                    range.lastElapsed = v; //最後に受領した値を確保
                    // The resume position is always the position of the latest elapsed value,
                    // whether or not the seek has finished.
                    playbackControllerState.seekPosition = range.toPosition(v); //指定秒数での再開位置
                    playbackControllerState.resumeOnReady = seekComplete;

                    // The tracker gets the raw elapsed frame count, while the title below gets the
                    // formatted time code.
                    playbackController.positionTracker.onPeakChanged(v);

                    if (seekComplete) { //シーク終了
                        // Event 15 is sent only on the exact match, after the position and resume
                        // flag have been stored, so a listener reading the stepper sees the final
                        // values.
                        playbackControllerState.sendEvent(15, null);
                    }

                    playbackController.positionTracker.onTitleChanged(timecode.format());
                }
            }
            break;

            case 1:
            {
                short[] buffer = (short[]) target;
                AudioLevelMeterLayout layout = (AudioLevelMeterLayout) argument;

                // buffer の内容を levelBuffer にコピー
                short[] levelBuffer = layout.levelBuffer;
                // Keeps the layout's buffer between calls and reallocates only when the incoming
                // length changes, so later calls copy into the same array.
                if (levelBuffer != null && levelBuffer.length == buffer.length) {
                    // 既存のバッファが同じサイズなら使い回し
                    System.arraycopy(buffer, 0, levelBuffer, 0, buffer.length);
                } else {
                    // サイズが違うなら作り直し
                    levelBuffer = new short[buffer.length];
                    System.arraycopy(buffer, 0, levelBuffer, 0, buffer.length);
                    layout.levelBuffer = levelBuffer;
                }

                RepeatThread r = layout.repeatThread;
                long now = System.currentTimeMillis();
                // r.bits holds the last update time in milliseconds; here it is a timestamp and
                // not a bit field.
                long interval = now - r.bits;
                // The timestamp is replaced only when the levels refresh, so the 16 ms gap is
                // measured from the previous meter update, not from the previous call.
                if (16L <= interval) {
                    r.bits = now;
                    // 各チャンネル（2ch インターリーブ）の最大値を探す。
                    double[] levels = new double[2];
                    // Samples are interleaved: channel 0 takes the even indices and channel 1 the
                    // odd ones, so with an odd length channel 0 has one sample more.
                    for (int i = 0; i < 2; i++) {
                        int max = 0;
                        for (int j = i; j < levelBuffer.length; j += 2) {
                            // Abs is taken on an int, so −32768 becomes 32768 and maps to 0 dB
                            // instead of overflowing.
                            int value = Math.abs(levelBuffer[j]);
                            if (value > max) {
                                max = value;
                            }
                        }
                        // Silence would give log10(0), which is negative infinity, so it is pinned
                        // to −96 dB. For other peaks the level is 20·log10(peak/32768); a peak of
                        // 16384 gives about −6.02 dB.
                        if (max == 0) {
                            levels[i] = -96.0;
                        } else {
                            levels[i] = Math.log10(max / 32768.0) * 20.0;
                        }
                    }
                    // The copy-on-write list lets listeners be added or removed while this loop
                    // runs, without a lock.
                    for (LevelListener l : (CopyOnWriteArrayList<LevelListener>) r.next) {
                        AudioLevelMeterLayout.updateLevels(l.layout, levels);
                    }
                }
            }
            break;

            case 13:
            {
                MonitorFragment fragment = (MonitorFragment) target;
                // OverlayImageSaver's save result (MediaCodecHelper kind 7): registered is the
                // success, owner the bitmap and registry the saved image's Uri.
                MediaCodecHelper snapshotResult = (MediaCodecHelper) argument;
                if (snapshotResult.registered) {
                    // A fragment no longer attached returns a null activity, and then the
                    // successful save is not shown.
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    if (activity != null) {
                        Bitmap bitmap = (Bitmap) snapshotResult.owner;
                        Uri uri = (Uri) snapshotResult.registry;
                        ComponentHolder sidePanelController = activity.sidePanelController;
                        // Without a side panel the thumbnail is not shown and the click listener
                        // is never attached.
                        if (sidePanelController != null) {
                            ViewClickListener viewClickListener = new ViewClickListener(14);
                            viewClickListener.target = activity;
                            MainActivity hostActivity = (MainActivity) sidePanelController.primary;
                            ViewGroup container = (FrameLayout) sidePanelController.secondary;
                            // The new thumbnail is read back as the container's first child, so
                            // this relies on the container holding no earlier child.
                            View.inflate(hostActivity, R.layout.snapshot_thumbnail, container);
                            View child = container.getChildAt(0);
                            SnapshotThumbnail child2 = (SnapshotThumbnail) child;
                            // The panel keeps the thumbnail in its context field; the null checks
                            // below read it back from that field.
                            sidePanelController.context = child2;
                            IndexedListener listener = new IndexedListener(4);
                            // The inset listener is set before insets are requested, so the first
                            // dispatch reaches it.
                            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(child2, listener);
                            androidx.core.view.ViewCompat.requestApplyInsets(child2);
                            View thumbnailView = (SnapshotThumbnail) sidePanelController.context;
                            if (thumbnailView != null) {
                                // The click listener, kind 14, holds the activity as its target.
                                thumbnailView.setOnClickListener(viewClickListener);
                            }
                            SnapshotThumbnail thumbnail = (SnapshotThumbnail) sidePanelController.context;
                            if (thumbnail != null) {
                                thumbnail.showThumbnail(bitmap, uri);
                            }
                        }
                    }
                } else {
                    // On a failed save, submit task kind 4 is posted to the fragment.
                    SubmitTask submitTask = new SubmitTask(4);
                    submitTask.fragment = fragment;
                    fragment.post(submitTask);
                }
            }
            break;

            case 19:
                restartConnection();
                break;

            case 25:
            {
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) target;
                UserPrivacyPolicyStatus userPrivacyPolicyStatus = (UserPrivacyPolicyStatus) argument;

                try {
                    PrivacyPolicyLayout privacyPolicyLayout =
                            (PrivacyPolicyLayout) ((MonitorHostAdapter) viewBindingHolder.adapter).layout;
                    // The policy version is stored into pageIndex and the update-needed flag into
                    // isLoaded.
                    privacyPolicyLayout.pageIndex =
                            userPrivacyPolicyStatus.version;
                    privacyPolicyLayout.isLoaded =
                            userPrivacyPolicyStatus.isUpdateNeeded;
                    // Unless the user has accepted, isLoaded is forced to false whatever the
                    // status said.
                    if (!privacyPolicyLayout.accepted) {
                        privacyPolicyLayout.isLoaded = false;
                    }

                    PrivacyPolicyLayout root = privacyPolicyLayout;
                    // The web view is shown and the error view hidden before the URL load starts.
                    root.webView.setVisibility(View.VISIBLE);
                    root.errorView.setVisibility(View.GONE);

                    WebView privacyWebView = (WebView) viewBindingHolder.webView;
                    // The URL goes to the binding holder's web view, not the one reached through
                    // the layout.
                    privacyWebView.loadUrl(userPrivacyPolicyStatus.url);
                } catch (Exception ex) {
                    // Any failure here (a wrong layout type, a null field, a failed load call) is
                    // logged, and the error view replaces the web view.
                    MediaUtils.getTagFor(viewBindingHolder).error(ex.getMessage(), ex);

                    PrivacyPolicyLayout root =
                            (PrivacyPolicyLayout) ((MonitorHostAdapter) viewBindingHolder.adapter).layout;
                    PlaybackListener callback = root.callback;
                    if (callback != null) {
                        // When a callback exists it gets onResume2 and then onPause2, in that
                        // order.
                        callback.onResume2();
                        root.callback.onPause2();
                    }

                    root.webView.setVisibility(View.GONE);
                    root.errorView.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 16:
                applyFocusUpdate();
                break;

            case 15:
            {
                // 表示中のリストのタッチ先にイベントを渡す
                MonitorListUILayout layout = (MonitorListUILayout) target;
                MotionEvent ev = (MotionEvent) argument;

                // Compares the shown view with the second list, so the first list's adapter is
                // used for any other view.
                MonitorListAdapter adapter = layout.getCurrentView().equals(layout.secondListView)
                        ? (MonitorListAdapter) layout.secondListView.getAdapter()
                        : (MonitorListAdapter) layout.firstListView.getAdapter();

                // Only when the adapter is not mid-touch is the event passed on, and only to a
                // view that was touched before; a null adapter or no touched view drops the event.
                if (adapter != null && !adapter.touching) {
                    View currentListView = adapter.touchedView;
                    if (currentListView != null) {
                        adapter.touching = false;
                        currentListView.onTouchEvent(ev);
                    }
                }
            }
            break;

            case 22:
            {
                PermissionActivity activity = (PermissionActivity) ((MultiRoleHandler) target).target;
                ErrorCode4 permissionState = (ErrorCode4) argument;
                // Relies on the declaration order of ErrorCode4: ordinals 1 and 4 continue
                // the launch, 2 shows the rationale, and all others show the denied screen.
                int ordinal = permissionState.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        activity.showPermissionRationale();
                        // Each early return skips continueLaunch, so the launch goes on only for
                        // ordinals 1 and 4.
                        return;
                    }
                    if (ordinal != 4) {
                        activity.showPermissionDenied();
                        return;
                    }
                }
                PermissionActivity.continueLaunch(activity);
            }
            break;

            case 17:
            {
                MonitorController monitorController = (MonitorController) target;
                String percentage = (String) argument;

                // The argument is shown as given; no formatting is added here.
                monitorController.statusText.setText(percentage);
            }
            break;

            case 21:
            {
                // A USB operation's read that brought nothing, tried again while the operation
                // still waits for its transaction.
                TimeoutOperation timeoutOperation = (TimeoutOperation) target;
                int[] ackTransactionIds = (int[]) argument;

                // A read is sent again only when the operation matches the acknowledged
                // transaction ids; otherwise the task ends with no read.
                if (timeoutOperation.matches(ackTransactionIds)) {
                    UsbConnection owner = timeoutOperation.transport;
                    // The retried read waits for both a data block and a response block.
                    java.util.EnumSet<ResponseFlag> flags = java.util.EnumSet.of(
                            ResponseFlag.DATA_BLOCK, ResponseFlag.RESPONSE_BLOCK);
                    owner.dispatchRead(timeoutOperation, flags);
                }
            }
            break;

            case 28:
                ((UsbConnection) target).readEventBlock((ModeEvent) argument);
                break;

            default:
                // The other tasks (the back-invoked registrar, player and timeline,
                // snapshot list, serial executor, the connect failure that nothing posts, the QR
                // scanner's tasks, the operation entry removal
                // and the playback observer) wait in DispatchTask2.2.java (pending).
                break;
        }
    }

    private void restartConnection() {
        // Closes the monitor, waits up to 100 polls of 50 ms (about 5000 ms, the value logged on
        // timeout) until the camera reports a monitoring format for a wanted mode, then starts
        // with that mode and tells every listener whether the start worked.
        VericMonitorReceiver vericMonitorReceiver = (VericMonitorReceiver) target;
        ConnectionTarget targetMode = (ConnectionTarget) argument;
        AppLogger log = VericMonitorReceiver.LOG;

        log.info("[VERIC] restart Begin request[{}]", targetMode);
        log.info("[VERIC] restart step[-close-] request[{}]", targetMode);
        // Closed first so the camera can switch formats before the waiting loop reads them.
        vericMonitorReceiver.closeMonitor();

        // LiveViewSize設定のDeviceModeとVericモード選択を一致させるように待機
        String name = (String) PreferenceStore.instance.getValue(
                PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL,
                "Low");
        log.debug("[VERIC] restart[{}] step[-wait until ready-] request[{}]",
                name, targetMode);
        // step3-1) Deviceモード からVericモードに変換
        LinkedList<ConnectionTarget> modeList;
        // An explicit mode is the only candidate; with no mode, the candidates come from the saved
        // live-view quality, with "Low" when nothing is saved.
        if (targetMode != null) {
            modeList = new LinkedList<ConnectionTarget>();
            modeList.add(targetMode);
        } else {
            modeList = VericMonitorReceiver.parseQualities(name);
        }
        boolean ret = false;
        ConnectionTarget runningMode = null;
        // step3-2) Deviceの接続ができるようになったか確認
        // max 100回チェック
        for (int i = 0; i < 100; ++i) {
            CameraFocusStateReader connector = vericMonitorReceiver.connector;
            // A connector that goes away stops the wait early, leaving runningMode null, so the
            // timeout path runs.
            if (connector == null) {
                break;
            }
            List<VideoMonitoringFormat> list = connector.cameraSettings.getMonitoringFormats();
            // Candidates are tried in list order, and the first one whose level equals the level
            // of any reported format wins; a candidate with no level is skipped.
            for (ConnectionTarget m : modeList) {
                VericLevel mode = CameraFocusStateReader.targetPictureSize(m);
                if (mode != null) {
                    for (VideoMonitoringFormat d : list) {
                        VericLevel sdkmode = CameraFocusStateReader.entryPictureSize(d);
                        if (mode == sdkmode) {
                            runningMode = m;
                            break;
                        }
                    }
                }
                if (runningMode != null) {
                    break;
                }
            }
            if (runningMode != null) {
                break;
            }
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
        if (runningMode != null) {
            LinkedList<ConnectionTarget> runningList = new LinkedList<ConnectionTarget>();
            runningList.add(runningMode);
            log.debug("[VERIC] restart[{}] step[-open-] request[{}]", name, targetMode);
            // Only the single matched mode is passed to start, not the full candidate list.
            ret = vericMonitorReceiver.start(runningList);
        } else {
            // PTP-IPオープン待ちのタイムアウト
            log.warn("[VERIC] PTP-IP restart timeout [{}]msec", 5000);
        }
        log.debug("[VERIC] restart[{}] End request[{}]", name, targetMode);
        // Listeners are notified while holding the list's lock, so no listener is added or removed
        // during the loop; ret stays false on timeout.
        synchronized (vericMonitorReceiver.listeners) {
            for (ConnectionListener2 l : (ArrayList<ConnectionListener2>) vericMonitorReceiver.listeners) {
                l.onRestartResult(ret);
            }
        }
    }

    private void applyFocusUpdate() {
        // Uses a metadata packet to update the time code display and the focus frames.
        MonitorEvent callback = (MonitorEvent) target;
        MetadataPacket metadataPacket = (MetadataPacket) argument;

        // The time code is updated only when the packet has a description and a time-code holder
        // is set; with live view off both layouts get an empty string instead.
        if (metadataPacket.getDescription() != null) {
            MonitorScreenLayout layout = (MonitorScreenLayout) callback.getScreenLayout();
            Object timeCodeOverlayHolder = layout.timeCodeListener;
            if (timeCodeOverlayHolder != null) {
                String timeCode = layout.liveViewEnabled
                        ? metadataPacket.getDescription()
                        : "";
                MonitorController monitorController = (MonitorController) (((MultiRoleHandler) timeCodeOverlayHolder).target);
                monitorController.secondaryLayout.setTimeCode(timeCode);
                monitorController.primaryLayout.setTimeCode(timeCode);
            }
        }

        boolean isSetImageData = false;
        // 機能毎の枠を作成する。
        if (((MonitorScreenLayout) callback.getScreenLayout()).framingFrameDisplayEnabled) {
            MonitorDrawFocusFramingFrame focusFrame = ((MonitorScreenLayout) callback.getScreenLayout()).framingFrame;
            synchronized (focusFrame.lock) {
                ConfigHolder2 configHolder2 = metadataPacket.extra;
                int type = metadataPacket.type;
                boolean focusAreasChanged = focusFrame.updateFocusAreas(configHolder2, type, metadataPacket.afResult);
                if (focusAreasChanged) {
                    isSetImageData = true;
                }
                boolean facesChanged = focusFrame.updateFaces(configHolder2, type, metadataPacket.faceResult);
                if (facesChanged) {
                    isSetImageData = true;
                }
                boolean trackingChanged = focusFrame.updateObjectTracking(configHolder2, type, metadataPacket.trackingResult);
                if (trackingChanged) {
                    isSetImageData = true;
                }
            }
            // Invalidation happens outside the lock and only when some update reported a change,
            // so an unchanged packet causes no redraw.
            if (isSetImageData) {
                focusFrame.invalidate();
            }
        }

        // Frameを表示する。
        if (((MonitorScreenLayout) callback.getScreenLayout()).focusFrame.getVisibility() == View.VISIBLE) {
            MonitorDrawFocusFramingFrame frame = ((MonitorScreenLayout) callback.getScreenLayout()).focusFrame;
            synchronized (frame.lock) {
                // This assignment replaces the earlier flag, so this frame is redrawn only when
                // its own framing update reports a change.
                isSetImageData = frame.updateFraming(metadataPacket.extra,
                        metadataPacket.type, metadataPacket.faceDetection);
            }
            if (isSetImageData) {
                frame.invalidate();
            }
        }
    }
}
