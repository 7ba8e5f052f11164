/*
 * DispatchTask2 runs one of several jobs chosen by taskId, using the target and argument set
 * before it is posted; each branch casts them to the types that task needs. The jobs include
 * registering a back-invoked observer on a lifecycle, applying a seek index to a player,
 * reconciling playback state once queued operations are acknowledged, relaying exposure status to
 * the monitor layouts, and running a serial executor's task before its next one. Others handle a
 * failed connect, open the QR scanner's camera, show its result or remove an operation listener.
 * Any id without a case falls to the default, which refreshes the player from a playback observer.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.playmemoriesmobile.proremote2.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;

// The rest of DispatchTask2: the tasks that no file of the launcher's closure posts (back-invoked
// registrar, player and timeline, snapshot list, serial executor, playback
// observer), the connect failure (4) that no file posts, and the QR scanner's
// camera open (8) and result (9), whose scanner nothing starts, the operation entry removal (11,
// posted only by OperationStateListener, which only RemoteControlSession.2's uncalled
// sendCommandWithData creates).
// Tasks 1, 5, 6, 12-17, 19 (restartConnection), 21 and 22-25, 28 stand in DispatchTask2.java.
/**
 * Runnable whose work is chosen by the task id; target and argument hold the captured values.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Must be set before posting, together with argument; branches dereference them without null
     * checks.
     */
    public Object target;
    public Object argument;
    /**
     * Fixed at construction; ids with no case of their own run the default branch.
     */
    public final int taskId;

    public DispatchTask2(int i) {
        this.taskId = i;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 3:
            {
                AppContext appContext = (AppContext) target;
                androidx.activity.a aVar = (androidx.activity.a) argument;
                androidx.lifecycle.LifecycleRegistry lifecycle = appContext.lifecycle;
                BackInvokedRegistrar backInvokedRegistrar = new BackInvokedRegistrar();
                backInvokedRegistrar.callback = aVar;
                backInvokedRegistrar.owner = appContext;
                // LifecycleRegistry.addObserver brings the new observer up to the lifecycle's
                // current state.
                lifecycle.addObserver(backInvokedRegistrar);
            }
            break;

            case 20:
            {
                ((StateHolder3) argument).setState(((ActivityState) target).getState());
            }
            break;

            case 27:
            {
                ((Clock) target).setTypeface((Typeface) this.argument);
            }
            break;

            case 26:
            {
                PlayerController playerController = (PlayerController) target;
                SeekIndex seekIndex = (SeekIndex) this.argument;

                // With headers present, the player gets an UnseekableIndex, but the duration below
                // still comes from the given index.
                playerController.seekIndex =
                        playerController.headers == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                playerController.durationUs = seekIndex.getDurationUs();
                playerController.live =
                        !playerController.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                // dataType is 7 for live sources and 1 otherwise.
                playerController.dataType = playerController.live ? 7 : 1;

                // Before preparation the index completes it; after it, only the listener is told
                // the refreshed duration, seekability and live flag.
                if (playerController.prepared) {
                    playerController.listener.onSourceInfoRefreshed(
                            playerController.durationUs,
                            seekIndex.isSeekable(),
                            playerController.live);
                } else {
                    playerController.finishPrepare();
                }
            }
            break;

            case 7:
            {
                ControlHolder controlHolder = ((DeviceSettings) ((CallbackRouter) target).target).statusHolder;

                Handler handler = controlHolder.handler;

                // With no handler nothing is posted; otherwise kind 2 of CommandRunnable runs
                // later on that handler's thread.
                if (handler != null) {
                    CommandRunnable commandRunnable = new CommandRunnable(2);
                    commandRunnable.holder = controlHolder;
                    handler.post(commandRunnable);
                }
            }
            break;

            case 10:
            {
                ConfigRepository configRepository = (ConfigRepository) target;
                AnchorInfo anchorInfo = (AnchorInfo) argument;
                // Example: with 3 pending operations, an update acknowledging 2 leaves 1 and
                // applies nothing; the next acknowledging 1 reaches 0 and applies the state.
                configRepository.pendingOperationCount = configRepository.pendingOperationCount - anchorInfo.operationCount;
                if (anchorInfo.positionDiscontinuity) {
                    configRepository.discontinuityReason = anchorInfo.discontinuityReason;
                    configRepository.hasPendingDiscontinuity = true;
                }
                if (configRepository.pendingOperationCount == 0) {
                    boolean z = false;
                    MediaTimeline timeline = ((PlaybackState) anchorInfo.state).timeline;
                    // A timeline that becomes empty resets the masking index to -1 and the masking
                    // position to 0.
                    if (!configRepository.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        configRepository.maskingWindowIndex = -1;
                        configRepository.maskingPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((ConcatenatedTimeline) timeline).h);
                        // The number of child timelines must equal the number of holders, because
                        // each holder gets the child at its own index.
                        MediaUtils2.checkStateFlag(asList.size() == configRepository.holders.size());
                        for (int i2 = 0; i2 < asList.size(); i2++) {
                            ((TimelineHolder) configRepository.holders.get(i2)).timeline = (MediaTimeline) asList.get(i2);
                        }
                    }
                    long j = -9223372036854775807L;
                    if (configRepository.hasPendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period id changed or the
                        // requested position differs from the current position.
                        if (!((PlaybackState) anchorInfo.state).periodId.equals(configRepository.playbackState.periodId)
                                || ((PlaybackState) anchorInfo.state).requestedPosition != configRepository.playbackState.position) {
                            z = true;
                        }
                        if (z) {
                            // For an empty timeline or an ad period the requested position is used
                            // as is; otherwise the period's positionOffset is added, e.g. 5,000
                            // requested plus offset 1,000 gives 6,000.
                            if (timeline.isEmpty() || ((PlaybackState) anchorInfo.state).periodId.isAd()) {
                                j = ((PlaybackState) anchorInfo.state).requestedPosition;
                            } else {
                                PeriodId periodId = ((PlaybackState) anchorInfo.state).periodId;
                                long j2 = ((PlaybackState) anchorInfo.state).requestedPosition;
                                Object obj = periodId.uid;
                                TimeRange3 timeRange3 = configRepository.period;
                                // Fills configRepository.period in place; its positionOffset is
                                // read on the next line.
                                timeline.getPeriodByUid(obj, timeRange3);
                                j = j2 + timeRange3.positionOffset;
                            }
                        }
                    } else {
                        z = false;
                    }
                    // The flag is cleared before the state update, so the next batch starts
                    // without a stale discontinuity.
                    configRepository.hasPendingDiscontinuity = false;
                    configRepository.updatePlaybackState((PlaybackState) anchorInfo.state, 1, z,
                            configRepository.discontinuityReason, j, -1);
                }
            }
            break;

            case 2:
            {
                ControlHolder controlHolder = (ControlHolder) target;
                // waits until a writer holding the counters' monitor is done
                synchronized ((FrameCounters) argument) {}
                // The event stamp is built for the collector's current reading period and sent as
                // event 1013.
                PlayerCallback playerCallback = controlHolder.callback;
                EventCollector eventCollector = playerCallback.player.eventCollector;
                EventStamp eventStamp = eventCollector.createEventStamp(
                        (PeriodId) eventCollector.periodTracker.readingPeriod);
                EventCommand eventCommand = new EventCommand(13);
                eventCollector.sendEvent(eventStamp, 1013, eventCommand);
            }
            break;

            case 18:
            {
                MonitorController monitorController = (MonitorController) target;
                ProcessingStatus processingStatus = (ProcessingStatus) argument;

                MonitorLayout secondary = monitorController.secondaryLayout;
                MonitorLayout primary = monitorController.primaryLayout;
                MonitorFragment presenter = monitorController.presenter;
                boolean visible = monitorController.screenLayout.isExposureUiVisible();

                // The focus map is turned on only while the exposure UI is hidden, and only when
                // the status is not OK.
                if (!visible) {
                    presenter.setFocusMapEnabled(processingStatus != ProcessingStatus.OK);
                }

                // Both layouts are updated only when a focus bar position exists, layouts first
                // and bars second.
                if (monitorController.getBarPosition(AdvancedFocusBarType.Focus) != null) {
                    primary.updateExposureLayout(processingStatus);
                    secondary.updateExposureLayout(processingStatus);
                    primary.updateExposureBar(processingStatus);
                    secondary.updateExposureBar(processingStatus);
                }
            }
            break;

            case 0:
            {
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                } finally {
                    // finally makes the executor move on to its next task even if this one throws;
                    // the exception still propagates.
                    serialExecutor.runNextTask();
                }
            }
            break;

            case 4:
            {
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) target;
                String errorMessage = (String) argument;
                // A connect that has already finished only logs, so a late failure cannot undo it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(connectorViewModel.connectState.getValue(), ConnectState.FINISHED)) {
                    MediaUtils.getTagFor(connectorViewModel).info("already finish connect.");
                } else {
                    CameraConnectionManager.disconnect();
                    WifiHandoverController.INSTANCE.disconnectWifiHandover(true);
                    ConnectionManager2 manager = ConnectionManager2.instance;
                    ConnectorStatusStore statusStore = manager.statusStore;
                    ConnectionSettings connectionSettings;
                    // first entry that is not marked as NotTarget
                    synchronized (statusStore.lock) {
                        Iterator iterator = statusStore.entries.values().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                connectionSettings = null;
                                break;
                            }
                            connectionSettings = (ConnectionSettings) iterator.next();
                        } while (connectionSettings.status == ConnectorTargetStatus.NotTarget);
                    }
                    // Stays null when every entry is NotTarget or no connection matches the chosen
                    // entry.
                    DeviceConnection connection = null;
                    if (connectionSettings != null) {
                        connection = manager.findConnection(connectionSettings);
                    }
                    // With a known connection its entry is marked NotDetected for a retry; without
                    // one, the error message is shown if there is one.
                    if (connection != null) {
                        MediaUtils.getTagFor(connectorViewModel).info("auto reconnect failed. will retry.");
                        ConnectionManager2 manager2 = ConnectionManager2.instance;
                        DeviceIdentity identity = connection.identity;
                        String address = identity.address;
                        String name = identity.name;
                        ConnectorStatusStore statusStore2 = manager2.statusStore;
                        synchronized (statusStore2.lock) {
                            // A missing entry is logged and left alone; contains and makeKey take
                            // the same address and name.
                            if (!statusStore2.contains(address, name)) {
                                ConnectorStatusStore.LOG.error("not found");
                            } else {
                                String key = ConnectorStatusStore.makeKey(address, name);
                                ((ConnectionSettings) statusStore2.entries.get(key)).status = ConnectorTargetStatus.NotDetected;
                            }
                        }
                    } else if (errorMessage != null) {
                        connectorViewModel.pendingErrorLiveData.setValue(errorMessage);
                    }
                    // In both cases the dialog event fires, the state becomes FINISHED, the retry
                    // event is cleared and a new search starts.
                    connectorViewModel.pendingDialogLiveData.setValue(kotlin.Unit.INSTANCE);
                    connectorViewModel.connectState.setValue(ConnectState.FINISHED);
                    connectorViewModel.retryEvent.setValue(UiEvent.None);
                    connectorViewModel.updateNetworkAvailability();
                    connectorViewModel.startSearch();
                }
            }
            break;

            case 9:
            {
                QrCameraScanner qrCameraScanner = (QrCameraScanner) target;
                com.google.zxing.Result attributeHolder = (com.google.zxing.Result) argument;
                QrCodeDialogView ui = qrCameraScanner.resultListener.dialog;
                // QRコードパース
                QrCodeDecoder decoder = new QrCodeDecoder();
                // parseQrCode fills decoder.data, which is passed to the dialog along with the
                // parsed result.
                decoder.data = new QrCodeData();
                ui.showQrCode(decoder.parseQrCode(attributeHolder.getText()), decoder.data);
                // The scanner's state is updated only after the result is shown.
                qrCameraScanner.updateState(false);
            }
            break;

            case 8:
            {
                QrCameraScanner qrCameraScanner = ((QrCameraScanner) target);
                String cameraId = (String) argument;
                Logger3 log = QrCameraScanner.LOG;
                try {
                    // Checking permission.
                    for (String permission : QrCameraScanner.PERMISSIONS) {
                        Context context = qrCameraScanner.parentLayout.getContext();
                        Objects.requireNonNull(context);
                        // ContextCompat.checkSelfPermission returns 0 (PERMISSION_GRANTED) when
                        // the permission is held.
                        int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);

                        log.debug("hasPermission {} -> {}", permission, permissionResult);
                        if (permissionResult != 0) {
                            return;  // No permission granted
                        }
                    }
                    // A null handler makes camera2 deliver the device callbacks on the calling
                    // thread's looper.
                    qrCameraScanner.cameraManager.openCamera(
                            cameraId, qrCameraScanner.deviceCallback, null);
                } catch (CameraAccessException e) {
                    log.error(String.valueOf(e));
                }
            }
            break;

            case 11:
            {
                DataCollector dataCollector1 = (DataCollector) target;
                OperationStateListener operationStateListener1 = (OperationStateListener) argument;
                // Removal takes the collector's lock, and callback must hold a LinkedList for the
                // cast to succeed.
                synchronized (dataCollector1) {
                    ((LinkedList) dataCollector1.callback).remove(operationStateListener1);
                }
            }
            break;

            default:
            {
                PlaybackStateObserver observer = (PlaybackStateObserver) target;
                ControllerEvent controllerEvent = (ControllerEvent) argument;
                // Nothing happens unless the observer's status is active. The fragment refreshes
                // only if its own playback state is active, and the position tracker is then reset
                // to the default listener.
                if (((PlaybackStatus) observer.status).active) {
                    PlayerFragment playerFragment = (PlayerFragment) ((ControllerSource) controllerEvent.source).host.owner;
                    if (playerFragment.playbackState.active) {
                        playerFragment.refresh();
                    }
                    PlaybackController2 controller = observer.controller;
                    controller.positionTracker = controller.defaultListener;
                }
            }
            break;
        }
    }
}
