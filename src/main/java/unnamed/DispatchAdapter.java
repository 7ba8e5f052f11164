/*
 * Routes callbacks from the clip browser, clip player, monitor menus, upload dialog, in-app review
 * request and camera connector into the objects that own them, so one small class can stand in for
 * several listener interfaces. A creator builds an instance with a fixed mode, then fills target
 * and argument before handing it out. The deletion and rename paths share one pattern: a clip
 * whose MediaStore entry belongs to another app goes to the system consent dialog through the
 * owning fragment's ActivityResultLauncher, while other clips are handled directly. The connector
 * path takes an SSDP search result, registers the first camera with ConnectionManager2, binds the
 * process to Wi-Fi and launches a SessionStep coroutine.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;
import java.util.function.Consumer;
import androidx.activity.result.ActivityResultLauncher;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecFormatMenuLayout;

/**
 * A single adapter serves several callback interfaces. Only onSettingChanged, perform and accept branch on
 * mode. Every method casts target and argument to the types it expects, so the creator must set
 * them to match the callback that will be used. The roles kept here are the ones the program
 * creates or calls: the clip sort dialog's holder (0), the clip delete and rename results (4, 5,
 * ClipBrowserFragment), the clip rename dialog's OK (1, ListenerAdapter.renameClip), the clip browser's delete request (3) and transfer target (2, ListenerAdapter), the player's delete confirmation (19, ClipTransferFragment), the in-app review flow (18, ConnectorFragment), the monitor layouts' setting
 * listeners (the rec format menu's rows, 13; the gamut/gamma menu's, 14, through ModeClickListener) and the upload result (CameraEventHandler). The other roles wait in
 * DispatchAdapter.2.java (pending).
 */
public final class DispatchAdapter implements ConfirmAction, UploadTargetListener, CancellableJob, Consumer, OnCompleteListener<ReviewInfo> {
    /**
     * Receiver of the callback, such as a fragment, layout, view model or review manager. Until
     * the creator assigns it, it is null, and the first dereference in a callback throws
     * NullPointerException.
     */
    public Object target;
    /**
     * Extra data for the callback: the clip or clip list acted on, the menu layout whose
     * visibility gates a setting update, the latch to release, the popup to dismiss or the
     * Activity the review flow runs in.
     */
    public Object argument;
    /**
     * Selects the branch in perform, onSettingChanged and accept, and the other callbacks ignore
     * it. It is fixed at construction, so one instance serves one role.
     */
    public final int mode;

    /**
     * Only the mode is set here; target and argument stay null until the creator assigns them.
     */
    public DispatchAdapter(int i) {
        this.mode = i;
    }

    /**
     * Rename-dialog OK handler. It compares the new name with getFileName(false) and starts the
     * rename task on the browser fragment held by the ListenerAdapter only when they differ, so
     * confirming an unchanged name does nothing. A null str throws NullPointerException at the
     * equals call.
     */
    @Override
    public void renameItem(String str) {
        ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
        MediaClip item = (MediaClip) this.argument;
        if (!str.equals(item.getFileName(false))) {
            ClipBrowserFragment.startItemTask((ClipBrowserFragment) listenerAdapter.target, item, str);
        }
    }

    /**
     * Starts a delete and returns true in both branches. Mode 3 takes a clip list from the
     * browser; every other mode takes one clip in the transfer fragment. Each clip is looked up
     * under the monitor DCIM folder, and a null Uri means no MediaStore entry was found there.
     */
    @Override
    public boolean perform() {
        switch (this.mode) {
            case 3: {
                ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                ClipBrowserFragment browserFragment = (ClipBrowserFragment) listenerAdapter.target;
                ArrayList<Uri> arrayList2 = new ArrayList<>();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MediaClip clip = (MediaClip) it.next();
                    Uri findVideoUri2 = MediaStoreUtils.findVideoUri(browserFragment.requireContext(), clip.getFileName(true), MonitorConstants.DCIM_MONITOR_DIR);
                    // Only entries that were found and are not app-owned are collected. For
                    // example, with three clips, one foreign and two app-owned, the list has one
                    // element, so the consent dialog is shown and runSelectionCheck is skipped for
                    // all three.
                    if (!(findVideoUri2 == null || MediaStoreUtils.isOwnedByApp(browserFragment.requireContext(), findVideoUri2))) {
                        arrayList2.add(findVideoUri2);
                    }
                }
                if (arrayList2.size() > 0) {
                    // Clips not owned by the app need the user's consent before deletion
                    PendingIntent createDeleteRequest2 = MediaStore.createDeleteRequest(browserFragment.requireContext().getContentResolver(), arrayList2);
                    ActivityResultLauncher valueHandler2 = browserFragment.clipLoader;
                    IntentSender intentSender2 = createDeleteRequest2.getIntentSender();
                    // Calling getClass on a null sender throws NullPointerException, so a missing
                    // sender fails here before any request is built; the same check guards the
                    // single-clip and rename branches.
                    intentSender2.getClass();
                    valueHandler2.launch(new IntentSenderRequest.Builder(intentSender2).build());
                } else {
                    // With no foreign entries, the whole original list goes to runSelectionCheck,
                    // including app-owned clips and clips with no entry.
                    ClipBrowserFragment.runSelectionCheck(browserFragment, arrayList);
                }
                return true;
            }
            // Player role. The argument is cast to ChunkClip but used only through MediaClip
            // methods and deleteClip.
            default: {
                ClipTransferFragment fragment = (ClipTransferFragment) this.target;
                MediaClip clip = (ChunkClip) this.argument;
                Logger2 logger2 = ClipTransferFragment.LOG;
                Uri findVideoUri = MediaStoreUtils.findVideoUri(fragment.requireContext(), clip.getFileName(true), MonitorConstants.DCIM_MONITOR_DIR);
                // This is the same ownership split as the list branch, for one clip: the fragment
                // deletes the clip itself unless its MediaStore entry belongs to another app.
                if (findVideoUri == null || MediaStoreUtils.isOwnedByApp(fragment.requireContext(), findVideoUri)) {
                    fragment.deleteClip(clip);
                } else {
                    // List.of gets a non-null Uri here, because the null case took the branch
                    // above.
                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(fragment.requireContext().getContentResolver(), List.of(findVideoUri));
                    ActivityResultLauncher valueHandler = fragment.deleteLauncher;
                    IntentSender intentSender = createDeleteRequest.getIntentSender();
                    intentSender.getClass();
                    valueHandler.launch(new IntentSenderRequest.Builder(intentSender).build());
                }
                return true;
            }
        }
    }

    /**
     * Monitor menu setting listener. It forwards the changed key to the presenter only while the
     * menu layout held in argument is visible, so changes arriving while that menu is hidden are
     * dropped. Mode 13 is the rec format menu and calls onFileInfo with the controller; any other
     * mode calls onPictureEffect with the AF state.
     */
    public void onSettingChanged(Object obj) {
        switch (this.mode) {
            case 13: {
                MonitorLayout monitorLayout = (MonitorLayout) this.target;
                View monitorRecFormatMenuLayout = (MonitorRecFormatMenuLayout) this.argument;
                CameraSettingKey2 cameraSettingKey = (CameraSettingKey2) obj;
                Logger2 logger2 = MonitorLayout.logger;
                // 0 is View.VISIBLE, so both INVISIBLE and GONE skip the update.
                if (monitorRecFormatMenuLayout.getVisibility() == 0) {
                    monitorLayout.presenter.onFileInfo(monitorLayout.controller, cameraSettingKey);
                    return;
                }
                return;
            }
            default: {
                MonitorLayout monitorLayout2 = (MonitorLayout) this.target;
                View monitorGammaGamutLayout = (MonitorGamutGammaLayout) this.argument;
                CameraSettingKey2 cameraSettingKey2 = (CameraSettingKey2) obj;
                Logger2 logger22 = MonitorLayout.logger;
                // This is the same visibility gate as the rec format branch.
                if (monitorGammaGamutLayout.getVisibility() == 0) {
                    monitorLayout2.presenter.onPictureEffect(monitorLayout2.afState, cameraSettingKey2);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Upload target chosen. It asks the browser's model to transfer the clip list to the chosen
     * service with the given string, and logs any exception from that request through the
     * browser's logger.
     */
    @Override
    public void onResult(UploadServiceInformation uploadServiceInformation, String str, ArrayList arrayList) {
        ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
        OverlayPopup overlayPopup = (FtpTargetView) this.argument;
        // getClass throws NullPointerException here if the target was never set, before the
        // transfer is attempted.
        listenerAdapter.getClass();
        try {
            ((ClipBrowserFragment) listenerAdapter.target).browserModel.requestTransfer(uploadServiceInformation, str, arrayList);
        } catch (Exception e) {
            ClipBrowserFragment.LOG.error(e.getMessage(), e);
        }
        // Reached after success and after a caught exception alike, so the FTP target popup closes
        // after a choice even when the transfer request fails.
        overlayPopup.dismiss(false);
    }

    /**
     * Stores the result code on the host adapter, then releases the latch. The write comes first
     * because CountDownLatch makes actions before countDown visible to a thread returning from
     * await, so the waiter reads the new code.
     */
    public void onResultReady2(ResultCode resultCode) {
        MonitorHostAdapter monitorHostAdapter = (MonitorHostAdapter) this.target;
        CountDownLatch countDownLatch = (CountDownLatch) this.argument;
        monitorHostAdapter.host = resultCode;
        countDownLatch.countDown();
    }

    /**
     * Completion of the review-info request. On success the review flow is launched on the
     * Activity; on failure the error is only logged and no preference is written.
     */
    @Override
    public void onComplete(Task<ReviewInfo> task) {
        ReviewManager manager = (ReviewManager) this.target;
        Activity activity = (Activity) this.argument;
        TypeUtil logTag = TypeUtil.REVIEW_FLOW;
        if (task.isSuccessful()) {
            MediaUtils.logger(logTag).debug("launch Review flow");
            manager.launchReviewFlow(activity, task.getResult());
            // The visit counter reset, timestamp in epoch milliseconds and version code are
            // written right after launchReviewFlow is called. The Task that launchReviewFlow
            // returns is not awaited, so these values are stored whatever the flow's outcome.
            PreferenceStore.put(PreferenceKey.MOVE_MONITOR_COUNT, 0);
            PreferenceStore.put(PreferenceKey.SHOW_REQUEST_REVIEW_DIALOG_DATE, new Date().getTime());
            PreferenceStore.put(PreferenceKey.REVIEWED_VERSION, AppVersions.getVersionCode(activity));
            new ViewScreenLogEvent().sendLogEvent(ActionSource.StarRatePopUp);
            return;
        }
        // The failure may be null, and the error log accepts that.
        Exception exc = task.getException();
        // A Play review failure is logged as a warning with its error code. Any other exception,
        // including a null one, is logged as an error with its message.
        if (exc instanceof ReviewException) {
            String str = "Review Error Code = " + ((ReviewException) exc).getErrorCode();
            MediaUtils.logger(logTag).warn(str);
            return;
        }
        MediaUtils.logger(logTag).error(exc != null ? exc.getMessage() : null, exc);
    }

    /**
     * Result consumer. Mode 6 handles the camera search after a Bluetooth Wi-Fi handover, mode 4 a
     * clip delete result and mode 5 a clip rename result. Each of these casts obj to
     * BackgroundTaskResult and reads its success flag and data.
     */
    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 6: {
                // The SSDP search after the Bluetooth Wi-Fi handover (CallbackRouter.retryConnection):
                // the first camera found is the one to connect; its SSH info is read over Bluetooth
                // first (SessionStep variant 0), which then connects it (ConnectorViewModel.applySshInfo).
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) this.target;
                BluetoothPeerInfo peer = (BluetoothPeerInfo) this.argument;
                BackgroundTaskResult cameraState4 = (BackgroundTaskResult) obj;
                Context context = connectorViewModel.context;
                // The whole result is ignored once the view model no longer reports a Bluetooth
                // connection in progress.
                if (connectorViewModel.getBleConnecting()) {
                    WifiBand wifiFrequency = ConnectorViewModel.currentWifiFrequency();
                    CameraDevice2 selectedDevice;
                    // Each failure below logs a Bluetooth connection result, resets the connect
                    // state with a message resource and leaves selectedDevice null, so the network
                    // binding step is skipped.
                    if (!cameraState4.success) {
                        MediaUtils.logger(connectorViewModel).info("SSDP search failed.");
                        ConnectorViewModel.sendBleConnectionLog(BluetoothConnectResult.WifiConnectFailure, peer, null, wifiFrequency);
                        connectorViewModel.resetConnectState(context.getString(R.string.connector_view_model));
                        selectedDevice = null;
                    } else {
                        ArrayList entries = (ArrayList) cameraState4.data;
                        if (entries.isEmpty()) {
                            MediaUtils.logger(connectorViewModel).info("SSDP search result is empty.");
                            ConnectorViewModel.sendBleConnectionLog(BluetoothConnectResult.WifiConnectFailure, peer, null, wifiFrequency);
                            connectorViewModel.resetConnectState(context.getString(R.string.connector_view_model));
                            selectedDevice = null;
                        } else {
                            CameraDeviceInfo firstEntry = (CameraDeviceInfo) entries.get(0);
                            // A camera that supports PTP but has it disabled is rejected as having
                            // remote control disabled, and this is logged as
                            // BleFailureForPowerOff. A camera without PTP support, or with PTP
                            // enabled, proceeds.
                            if (!firstEntry.ptpSupported || firstEntry.ptpEnabled) {
                                // The peer is attached before registration so that registerDevice
                                // receives it with the entry's other fields.
                                firstEntry.peer = peer;
                                ConnectionManager2 connectionManager = ConnectionManager2.instance;
                                ConnectionManager2.LOG.debug("setSearchInfo");
                                // The registry is replaced, not extended, while holding its lock.
                                CameraDeviceRegistry registry = connectionManager.connectorInfoMap;
                                synchronized (registry) {
                                    registry.devices.clear();
                                    registry.registerDevice(firstEntry.deviceLabel, firstEntry.config, firstEntry.fallbackConfig, firstEntry.registered,
                                            firstEntry.qrSetupSupported, firstEntry.peer, firstEntry.usbDevice);
                                }
                                ConnectionConfig primaryEndpoint = firstEntry.config;
                                // The primary endpoint's credentials are registered in every case;
                                // the fallback endpoint's credentials are added only when its port
                                // is not 1.
                                connectionManager.registerAuthentication(primaryEndpoint.host, primaryEndpoint.password);
                                ConnectionConfig secondaryEndpoint = firstEntry.fallbackConfig;
                                if (secondaryEndpoint.port != 1) {
                                    connectionManager.registerAuthentication(secondaryEndpoint.host, secondaryEndpoint.password);
                                }
                                // Reads the registrations back. An empty list is treated as a
                                // failure even though a device was just registered; otherwise the
                                // first setting becomes the device to connect.
                                ArrayList settings = ConnectionManager2.instance.listConnectionSettings(false);
                                if (settings.isEmpty()) {
                                    MediaUtils.logger(connectorViewModel).info("fail to set connector info list.");
                                    ConnectorViewModel.sendBleConnectionLog(BluetoothConnectResult.WifiConnectFailure, peer, firstEntry, wifiFrequency);
                                    connectorViewModel.resetConnectState(context.getString(R.string.connector_view_model));
                                    selectedDevice = null;
                                } else {
                                    selectedDevice = (CameraDevice2) settings.get(0);
                                }
                            } else {
                                MediaUtils.logger(connectorViewModel).info("remote control is disabled.");
                                ConnectorViewModel.sendBleConnectionLog(BluetoothConnectResult.BleFailureForPowerOff, peer, firstEntry, wifiFrequency);
                                connectorViewModel.resetConnectState(context.getString(R.string.connector_view_model_0145));
                                selectedDevice = null;
                            }
                        }
                    }
                    // Network binding happens only when a device was selected. bleConnecting
                    // is checked again before the state moves to DEVICE_FOUND and the session step
                    // is launched.
                    if (selectedDevice != null) {
                        NetworkBinder.wifiNetwork = null;
                        // The Wi-Fi network is resolved again for this connection. A failed bind
                        // is only logged, and the flow still continues to the session step.
                        NetworkBinder.wifiNetwork = NetworkBinder.findTargetNetwork(context);
                        if (!NetworkBinder.bindWifiNetwork(context)) {
                            MediaUtils.logger(connectorViewModel).info("NetworkUtil.bindProcessToWifiNetwork() is false.");
                        }
                        if (connectorViewModel.getBleConnecting()) {
                            connectorViewModel.connectState.setValue(ConnectState.DEVICE_FOUND);
                            // SessionStep runs on the main dispatcher in a newly created scope
                            // with its own Job, not in a scope owned by the view model.
                            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new SessionStep(peer, connectorViewModel, selectedDevice, null));
                        }
                    }
                }
                return;
            }
            // Delete result. On failure, or when some clips remain undeleted, a dialog is shown
            // that names the first remaining clip.
            case 4: {
                ClipSelector clipSelectionActivity = (ClipSelector) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                BackgroundTaskResult cameraState = (BackgroundTaskResult) obj;
                ClipBrowserFragment clipSelectionFragment = clipSelectionActivity.clipFilter;
                clipSelectionFragment.getClass();
                boolean booleanValue = cameraState.success;
                Object result = cameraState.data;
                if (!booleanValue || ((DeleteResult) result).remaining.size() > 0) {
                    // After a failure the data is not read as a DeleteResult, so an empty name
                    // fills the message.
                    String fileName = booleanValue ? ((MediaClip) ((DeleteResult) result).remaining.get(0)).getFileName(false) : "";
                    CameraButtonPanel adjacentSemiTransparentButtonPanel = clipSelectionFragment.createContextMenu().createFocusPanel();
                    adjacentSemiTransparentButtonPanel.showIcon(R.drawable.panel);
                    adjacentSemiTransparentButtonPanel.showFormattedMessage(R.string.adjacent_semi_transparent_button_panel, fileName);
                    adjacentSemiTransparentButtonPanel.showFirstButtonDefault();
                    adjacentSemiTransparentButtonPanel.show();
                }
                // Whether the list is local is judged by its first clip only, and an empty list
                // counts as not local.
                boolean localClip = false;
                if (!arrayList.isEmpty() && ((MediaClip) arrayList.get(0)).hasLocalPath()) {
                    localClip = true;
                }
                ClipSelector clipSelectionViewModel = clipSelectionFragment.browserModel;
                // A local list sets loading on the model and any other list sets selectionMode,
                // before the cache is rebuilt below.
                if (localClip) {
                    clipSelectionViewModel.loading = true;
                } else {
                    clipSelectionViewModel.selectionMode = true;
                }
                // Failure replaces the cache with an empty result. Success with a non-empty list
                // merges the returned selection's clips and repopulates the device tabs. Success
                // with an empty list leaves the cache unchanged.
                if (!booleanValue) {
                    clipSelectionViewModel.clipCache = ClipResult.empty();
                } else if (!arrayList.isEmpty()) {
                    clipSelectionFragment.browserModel.clipCache.merge(localClip, ((DeleteResult) result).selection.clips);
                    BrowserFragment presenter = clipSelectionFragment.browserPresenter;
                    ClipSelector clipSelectionViewModel2 = clipSelectionFragment.browserModel;
                    presenter.populateDeviceTabs(clipSelectionViewModel2.clipCache, clipSelectionViewModel2.storageType, clipSelectionViewModel2.folderId, null, clipSelectionViewModel2.getGridColumns());
                }
                return;
            }
            // Rename result. The merge and repopulate path matches the delete case and is taken
            // only when the rename succeeded and returned a clip result.
            case 5: {
                ClipSelector clipSelectionActivity2 = (ClipSelector) this.target;
                MediaClip mediaClip = (MediaClip) this.argument;
                BackgroundTaskResult cameraState2 = (BackgroundTaskResult) obj;
                ClipBrowserFragment clipSelectionFragment2 = clipSelectionActivity2.clipFilter;
                boolean localClip;
                // A null clip counts as not local, so selectionMode is set rather than loading.
                if (mediaClip != null) {
                    clipSelectionFragment2.getClass();
                    localClip = mediaClip.hasLocalPath();
                } else {
                    localClip = false;
                }
                ClipSelector clipSelectionViewModel3 = clipSelectionFragment2.browserModel;
                if (localClip) {
                    clipSelectionViewModel3.loading = true;
                } else {
                    clipSelectionViewModel3.selectionMode = true;
                }
                boolean booleanValue2 = cameraState2.success;
                Object result2 = cameraState2.data;
                if (booleanValue2) {
                    ClipResult clipResult = ((ClipRenameResult) result2).clipResult;
                    if (clipResult != null) {
                        clipSelectionViewModel3.clipCache.merge(localClip, clipResult.clips);
                        BrowserFragment presenter2 = clipSelectionFragment2.browserPresenter;
                        ClipSelector clipSelectionViewModel4 = clipSelectionFragment2.browserModel;
                        presenter2.populateDeviceTabs(clipSelectionViewModel4.clipCache, clipSelectionViewModel4.storageType, clipSelectionViewModel4.folderId, null, clipSelectionViewModel4.getGridColumns());
                        return;
                    }
                }
                // Reached on failure, or on success without a clip result; in both cases the data
                // is cast to ClipRenameResult. A recoverable security exception leads to a
                // MediaStore write request, and any other outcome shows an error dialog.
                ClipRenameResult clipRenameResult2 = (ClipRenameResult) result2;
                if (clipRenameResult2.recoverableSecurityException) {
                    // Ask the user for write access before renaming
                    clipSelectionFragment2.currentTitle = clipRenameResult2.renameClipName;
                    ArrayList<Uri> uriList = new ArrayList<>();
                    uriList.add(MediaStoreUtils.findVideoUri(clipSelectionFragment2.requireContext(), mediaClip.getFileName(true), MonitorConstants.DCIM_MONITOR_DIR));
                    PendingIntent renameRequest = MediaStore.createWriteRequest(clipSelectionFragment2.requireContext().getContentResolver(), uriList);
                    ActivityResultLauncher valueHandler3 = clipSelectionFragment2.clipFilter;
                    IntentSender intentSender3 = renameRequest.getIntentSender();
                    intentSender3.getClass();
                    valueHandler3.launch(new IntentSenderRequest.Builder(intentSender3).build());
                } else {
                    // Any other rename failure shows a fixed message that does not include the
                    // clip name.
                    CameraButtonPanel adjacentSemiTransparentButtonPanel2 = clipSelectionFragment2.createContextMenu().createFocusPanel();
                    adjacentSemiTransparentButtonPanel2.showIcon(R.drawable.panel);
                    adjacentSemiTransparentButtonPanel2.showMessageResource(R.string.adjacent_semi_transparent_button_panel2);
                    adjacentSemiTransparentButtonPanel2.showFirstButtonDefault();
                    adjacentSemiTransparentButtonPanel2.show();
                }
                return;
            }
            default:
                // The set-clip-flag result waits in DispatchAdapter.2.java (pending): nothing in
                // the program creates it.
                return;
        }
    }
}
