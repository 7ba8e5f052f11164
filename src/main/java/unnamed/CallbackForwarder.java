/*
 * Forwards callbacks from UI, background-task and Bluetooth components to the object in target,
 * using kind where one method serves several roles. accept handles permission and activity results
 * itself and passes BackgroundTask results for kinds 19 and 23 on to onStateChanged(Object). Both
 * fields are set once, before any callback arrives: kind by a constructor, and target either by
 * the second constructor or by the caller after using the int constructor. Several methods build a
 * small helper object, fill its fields, issue VarHandle.storeStoreFence(), and only then publish
 * it (to a task's callback field or to the main thread through ThreadUtil.postOnMain), so the
 * helper's fields are written before it can be run.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResult;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

import java.util.function.Consumer;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorModeChangeBaseLayout;
import android.view.MotionEvent;

/**
 * One adapter implementing many unrelated callback interfaces. kind picks the behaviour in the
 * methods that switch on it, and target holds the object each method casts to. Calling a method
 * whose cast does not match target fails with ClassCastException.
 *
 * Here: ClipBrowserFragment's storage permission result, which starts the import of the selected
 * clips (kind 9), the sign-in error dialog of AfterSignInActivity (kind 3), ConnectorViewModel's BLE pairing
 * record and errors (kind 12), BaseDeviceFragment's network change check (kind 19), the job list's
 * tab (kind 21) and download result (kind 22). The other roles wait in CallbackForwarder.2.java
 * (pending).
 * Also here: the focus map panel's level slider (kind 17, AssistSettingsPanel), the OK button of
 * the main menu's tip dialog, which opens the feedback page (kind 26, MenuDrawerBinding), and the
 * vibration settings page's title (kind 5, VibrationSettingsFragment).
 */
final public class CallbackForwarder implements Consumer, JobListListener, ChangeObserver, Cache, SliderCallback,
        CancellableJob, LogSink, GuideFrameColorListener, TouchStateListener {
    /**
     * Fixed at construction; only accept and onStateChanged(Object) branch on it, and every other
     * method ignores it and casts target directly.
     */
    public final int kind;
    /**
     * Public and not final so the creator can assign it after construction; each method casts it
     * to the one type its role needs, so a null target fails at the first field access after the
     * cast.
     */
    public Object target;

    /**
     * Leaves target null; the caller must assign target before the first callback is delivered.
     */
    public CallbackForwarder(int i) {
        this.kind = i;
    }

    /**
     * The mode change button's touch and toggle listener of a button-position-adjusted mode change
     * layout (kind 14): touches mark the layout as touched, toggles go to its itemListener.
     */
    public CallbackForwarder(MonitorButtonPositionAdjustedModeChangeLayout layout) {
        // onTouchEvent and onStateChanged(int, boolean) do not check kind; they rely only on
        // target being this layout.
        this.kind = 14;
        this.target = layout;
    }

    @Override
    public void onStateChanged(Object obj) {
        // Kind 19 reacts only when the network check ran and found a change. Boolean.TRUE.equals
        // treats a null result as unchanged.
        switch (kind) {
            case 19:
                // For kind 19 the result's data carries the Boolean "network changed" answer, and
                // success must also be set for it to count.
                BackgroundTaskResult cameraState2 = (BackgroundTaskResult) obj;
                if (cameraState2.success && Boolean.TRUE.equals(cameraState2.data)) {
                    BaseDeviceFragment baseDeviceFragment = (BaseDeviceFragment) this.target;
                    BaseDeviceFragment.LOG.info("network changed detected.");
                    // A fresh disconnect task comes from the fragment's session info; its flags
                    // and callback are all set before execute() so the task sees them once it
                    // starts.
                    DisconnectTask disconnectTask = baseDeviceFragment.getSessionInfo().createDisconnectTask();
                    disconnectTask.disconnectAll = true;
                    disconnectTask.restartWireless = false;
                    // The listener is created with kind 1 and the fragment as host, so it receives
                    // the disconnect task's outcome.
                    ConnectorSwitchListener listener = new ConnectorSwitchListener(1);
                    listener.host = baseDeviceFragment;
                    // Orders the host store before the listener is published through
                    // disconnectTask.callback.
                    VarHandle.storeStoreFence();
                    disconnectTask.callback = listener;
                    disconnectTask.execute();
                    return;
                }
                return;
            // Reached from accept for kind 23, the job list import; the result is not inspected,
            // so the progress dialog is dismissed and import selection is re-enabled whether the
            // task succeeded or not.
            default:
                BackgroundTaskResult state = (BackgroundTaskResult) obj;
                // For this kind, target is a ComponentHolder whose context holds the
                // JobListFragment.
                BaseDeviceFragment fragment = (JobListFragment) ((ComponentHolder) this.target).context;
                Logger3 logger = JobListFragment.LOGGER;
                fragment.dismissProgressDialog();
                ((JobListFragment) fragment).presenter.setImportSelectable(true);
                return;
        }
    }

    /**
     * Shows an error dialog on the activity with the panel icon, the given message and one button,
     * whose DialogListener (kind 1) targets the same activity.
     */
    public void showErrorDialog(int messageId) {
        AfterSignInActivity afterSignInActivity = (AfterSignInActivity) this.target;
        LayoutBinder dialogBuilderInstance = afterSignInActivity.dialogBuilder;
        // dialogBuilder is a Kotlin lateinit property; when it is unset, the Kotlin runtime throws
        // UninitializedPropertyAccessException, so the following throw null is never reached.
        if (dialogBuilderInstance != null) {
            CameraButtonPanel buildInstance = dialogBuilderInstance.createFocusPanel();
            buildInstance.showIcon(R.drawable.panel);
            buildInstance.showMessageResource(messageId);
            DialogListener listener = new DialogListener(1);
            listener.target = afterSignInActivity;
            VarHandle.storeStoreFence();
            buildInstance.showFirstButton(listener);
            buildInstance.show();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogBuilder");
        throw null;
    }

    /**
     * Records the current Bluetooth target device in the paired-device map, then posts
     * ActionRunnable3 (kind 0) for the view model to the main thread.
     */
    public void recordPairedDevice() {
        CameraConnectionManager cameraConnectionManager = CameraConnectionManager.INSTANCE;
        BluetoothPeerInfo bleInfo = CameraConnectionManager.targetDevice;
        // With no target device, the map is left untouched, but the main-thread runnable is still
        // posted below.
        if (bleInfo != null) {
            String deviceAddress = bleInfo.device.getAddress();
            Objects.requireNonNull(deviceAddress);
            String deviceName = bleInfo.getDeviceName();
            PairedDeviceEntry pairedDeviceEntry = new PairedDeviceEntry(deviceAddress, deviceName, false);
            // An existing entry keeps its wifiConnectionLog flag but takes the current name: if
            // the stored entry for this address has the flag true, the new entry is (address,
            // current name, true); a new address gets false.
            if (BlePairingDeviceStore.pairedDevices.containsKey(deviceAddress)) {
                PairedDeviceEntry pairedDeviceEntry2 = (PairedDeviceEntry) BlePairingDeviceStore.pairedDevices.get(deviceAddress);
                pairedDeviceEntry = new PairedDeviceEntry(deviceAddress, deviceName, pairedDeviceEntry2 != null ? pairedDeviceEntry2.wifiConnectionLog : false);
            }
            BlePairingDeviceStore blePairingDeviceStore = BlePairingDeviceStore.INSTANCE;
            Map<String, PairedDeviceEntry> map = BlePairingDeviceStore.pairedDevices;
            AppLogger.of(blePairingDeviceStore).log("add paired map MacAddress = " + pairedDeviceEntry.address + ", FriendlyName = " + pairedDeviceEntry.friendlyName + ", wifiConnectionLog = " + pairedDeviceEntry.wifiConnectionLog);
            // put replaces any earlier entry for the address, and saveDeviceList then runs after
            // the map already holds it.
            map.put(deviceAddress, pairedDeviceEntry);
            blePairingDeviceStore.saveDeviceList();
        }
        ConnectorViewModel viewModel = (ConnectorViewModel) this.target;
        ActionRunnable3 runnable = new ActionRunnable3(0);
        runnable.presenter = viewModel;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnMain(runnable);
    }

    @Override
    public void onJobListChanged(JobListType value) {
        // Kind 21, the job list tab's callback (JobListFragment sets the JobListPresenter as
        // target): the new tab goes to the presenter's callback, JobMenuController, which stores
        // the type, shows that tab's list and updates the menu button (as onStartChecked does).
        JobListPresenter presenter = (JobListPresenter) this.target;
        presenter.callback.onJobListChanged(value);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 18 (FragmentManager's activity result) waits in CallbackForwarder.2.java (pending).
            // Kind 9 handles a permission result map.
            case 9:
                Map<String, Boolean> map = (Map) obj;
                ClipBrowserFragment fragment = (ClipBrowserFragment) this.target;
                // Only when PermissionUtil reports the whole result map as granted are import jobs
                // built; otherwise the retry dialog below is shown.
                if (PermissionUtil.isAllGranted(map)) {
                    // getSelectedClips returns a new list, so later changes to the clip list do not
                    // affect the jobs built here.
                    ArrayList<MediaClip> copyOf = fragment.browserModel.getSelectedClips();
                    JobController fileJobMgr = JobController.getInstance();
                    ArrayList arrayList = new ArrayList();
                    ConnectionManager2 connectionManager = ConnectionManager2.instance;
                    // The wireless PTP manager and connected camera are looked up once and shared
                    // by every JoblistData built in the loop.
                    CameraFocusStateReader ptpManager = connectionManager.getWirelessPtpManager(null);
                    CameraDevice2 connectedSettings = connectionManager.findConnectedSettings();
                    for (MediaClip clip : copyOf) {
                        arrayList.add(new JoblistData(ptpManager, connectedSettings, clip));
                    }
                    // A non-empty list of Uris goes to MediaStore.createWriteRequest, which asks
                    // the user for write access; the outcome arrives through the fragment's
                    // clipSorter launcher, and this method stops there.
                    List<Uri> buildJobs = fileJobMgr.buildJobs(arrayList);
                    if (buildJobs.size() > 0) {
                        PendingIntent createWriteRequest = MediaStore.createWriteRequest(fragment.requireContext().getContentResolver(), buildJobs);
                        ActivityResultLauncher launcher = fragment.clipSorter;
                        IntentSender intentSender = createWriteRequest.getIntentSender();
                        // Calling getClass() throws NullPointerException if the PendingIntent had
                        // no IntentSender, before the launcher is used.
                        intentSender.getClass();
                        launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
                        return;
                    }
                    // When buildJobs returns no Uris, no write request is needed and the selected
                    // clips are loaded directly.
                    ClipBrowserFragment.loadSelectedClips(fragment, copyOf);
                    return;
                }
                // Permission denied: the dialog shows the panel icon, a message, a default first
                // button and a retry button.
                CameraButtonPanel buildInstance = fragment.createContextMenu().createFocusPanel();
                buildInstance.showIcon(R.drawable.panel);
                buildInstance.showMessageResource(R.string.build_instance);
                buildInstance.showFirstButtonDefault();

                ListenerAdapter retryListener = new ListenerAdapter(7);
                // The retry listener (ListenerAdapter kind 7) gets this forwarder as its target,
                // not the fragment.
                retryListener.target = this;
                VarHandle.storeStoreFence();
                buildInstance.showRetryButton(retryListener);
                buildInstance.show();
                return;
            case 19:
            case 23:
                // A BackgroundTask delivers its result here (network check, job list import).
                this.onStateChanged(obj);
                return;
            // Every kind other than 9, 19 and 23 lands here and treats obj as the download
            // ActivityResult; the result code is only logged, not checked.
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                JobListFragment.LOGGER.info("onActivityResult: download. result: " + activityResult);
                JobListFragment jobListFragment = (JobListFragment) this.target;
                List<JoblistData> selectedItems = jobListFragment.presenter.getSelectedJobs();
                // The selected jobs are copied into a new ArrayList, and that list is what
                // startFileJob receives.
                ArrayList arrayList2 = new ArrayList();

                for (JoblistData data : selectedItems) {
                    arrayList2.add(data);
                }

                JobListFragment.startFileJob(jobListFragment, arrayList2);
                return;
        }
    }

    /**
     * Hands the BLE error and the view model to a DispatchTask2 (kind 5) and runs it on the main
     * thread.
     */
    public void notifyEvent(BleError bleError) {
        ConnectorViewModel viewModel = (ConnectorViewModel) this.target;
        DispatchTask2 task = new DispatchTask2(5);
        task.target = bleError;
        task.argument = viewModel;
        // Both fields are written before the task is published to the main thread.
        VarHandle.storeStoreFence();
        ThreadUtil.postOnMain(task);
    }

    /**
     * Translates a failure reason into a BLE connection log entry, then resets the view model's
     * connect state with a fixed message.
     */
    public void handleBleError(FailureReason failureReason) {
        ConnectorViewModel viewModel = (ConnectorViewModel) this.target;
        BluetoothConnectResult result;
        // Mapped by the declaration order of FailureReason
        switch (failureReason.ordinal()) {
            case 0:
                result = null;
                break;
            case 2:
                result = BluetoothConnectResult.BleTimeOut;
                break;
            case 3:
                result = BluetoothConnectResult.BleCommandFailure;
                break;
            case 4:
                result = BluetoothConnectResult.BleCommandFailureForNoMedia;
                break;
            case 5:
                result = BluetoothConnectResult.BleCommandFailureForNoContentsInMedia;
                break;
            case 6:
                result = BluetoothConnectResult.BleCommandFailureForOther;
                break;
            default:
                // Ordinal 1 and any ordinal above 6 fall here; for example, ordinal 1 logs
                // BleOtherFailures, while ordinal 3 logs BleCommandFailure.
                result = BluetoothConnectResult.BleOtherFailures;
                break;
        }
        // Ordinal 0 maps to null, so no log is sent, but the connect state below is still reset.
        if (result != null) {
            CameraConnectionManager cameraConnectionManager = CameraConnectionManager.INSTANCE;
            ConnectorViewModel.sendBleConnectionLog(result, CameraConnectionManager.targetDevice, null, null);
        }
        viewModel.resetConnectState(viewModel.context.getString(R.string.connector_view_model));
    }

    /**
     * All four bar callbacks address MonitorBarPosition.RIGHT on the landscape layout's presenter.
     */
    @Override
    public void onBarLeftShown() {
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition position = MonitorBarPosition.RIGHT;
        layout.presenter.setMonitorBarMode(position);
    }

    @Override
    public void onBarLeftChanged(boolean value) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition position = MonitorBarPosition.RIGHT;
        // When value is false, no time is read from the picker and -1 is passed as the time.
        long time = value ? layout.pickerBarAttachLayout.getCurrentValue(position) : -1L;
        layout.presenter.setMonitorBarTime(position, time);
    }

    @Override
    public void onBarLeftToggled(boolean value) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition position = MonitorBarPosition.RIGHT;
        // Same rule as onBarLeftChanged, but the time goes to setZoomBarTime.
        long time = value ? layout.pickerBarAttachLayout.getCurrentValue(position) : -1L;
        layout.presenter.setZoomBarTime(position, time);
    }

    @Override
    public void onBarLeftHidden() {
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition position = MonitorBarPosition.RIGHT;
        layout.presenter.setMonitorBarPosition(position);
    }

    @Override
    public void onStepDown(double value) {
        // Only values above 0 step down: 5.0 rounds to 5 and sets 4, while 0.0 does nothing.
        if (value > 0.0) {
            int roundedValue = MediaUtils.roundToInt(value) - 1;
            ViewState viewState = ((FocusMapPanel) this.target).host2;
            // Without a host2 view state, the step is dropped.
            if (viewState != null) {
                viewState.setValue(roundedValue);
            }
        }
    }

    @Override
    public void onStepUp(double d) {
        // Only values below 100 step up: 99.0 rounds to 99 and sets 100, while 100.0 does nothing.
        if (d < 100.0) {
            int roundedValue = MediaUtils.roundToInt(d) + 1;
            ViewState viewState = ((FocusMapPanel) this.target).host2;
            if (viewState != null) {
                viewState.setValue(roundedValue);
            }
        }
    }

    /**
     * No bounds check here; the rounded value is passed on as it is.
     */
    @Override
    public void onValueChanged(double value) {
        ViewState viewState = ((FocusMapPanel) this.target).host2;
        if (viewState != null) {
            viewState.setValue(MediaUtils.roundToInt(value));
        }
    }

    /**
     * target is an ActivityHolder2 whose own target is MainActivity; the string resource is parsed
     * as the page Uri and opened there.
     */
    @Override
    public boolean perform() {
        ActivityHolder2 aboutApplicationSupportAction = (ActivityHolder2) this.target;
        Uri parse = Uri.parse(((MainActivity) aboutApplicationSupportAction.target).getString(R.string.parse_02d2));
        UriLauncher.openUri((MainActivity) aboutApplicationSupportAction.target, parse);
        // A Feedback click event is sent after the page is opened, and true is returned in every
        // case.
        new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.Feedback, null);
        return true;
    }

    @Override
    public void logError(String message) {
        VibrationSettingsFragment fragmentAdapter = (VibrationSettingsFragment) this.target;
        // With only one page in the view flipper, the panel switches to GLOBAL_MENU with a fixed
        // title and message is ignored; deeper pages show message as the title.
        if (fragmentAdapter.settingsPage.getViewFlipper().getChildCount() == 1) {
            fragmentAdapter.devicePanel.setMode(ConnectorPanelMode.GLOBAL_MENU);
            fragmentAdapter.devicePanel.setTitle(fragmentAdapter.getString(R.string.device_panel_030a));
            return;
        }
        fragmentAdapter.devicePanel.setTitle(message);
    }

    @Override
    public void logWarning(String message) {
        // Every call sets BACK mode and uses message as the title, whatever the page depth.
        BaseDeviceFragment baseDeviceFragment = (VibrationSettingsFragment) this.target;
        baseDeviceFragment.devicePanel.setMode(ConnectorPanelMode.BACK);
        baseDeviceFragment.devicePanel.setTitle(message);
    }

    /** Kind 28: the guide frame colour dialog (AssistSettingsPanel) chose a colour. */
    @Override
    public void setGuideFrameColor(jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor color) {
        // target is an AssistHost whose fragment holds both the camera state and the layout
        // controller.
        MonitorFragment fragment = ((AssistHost) this.target).fragment;
        // The colour is persisted first, then the in-memory state, then the monitor layout.
        PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_GUIDE_FRAME_COLOR, color);
        fragment.cameraState.assistSettings.guideFrame.value = color;
        // The whole assist settings object is reapplied, so the layout picks up the new guide
        // frame colour together with the other assist values.
        fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        MonitorModeChangeBaseLayout monitorModeChangeBaseLayout = (MonitorButtonPositionAdjustedModeChangeLayout) this.target;
        int action = motionEvent.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; moves and ACTION_CANCEL (3)
        // leave the touching flag as it was.
        if (action != 0) {
            if (action != 1) {
                return;
            }
            monitorModeChangeBaseLayout.setTouching(false);
            return;
        }
        monitorModeChangeBaseLayout.setTouching(true);
    }

    @Override
    public void onStateChanged(int i, boolean z) {
        MonitorButtonPositionAdjustedModeChangeLayout monitorButtonPositionAdjustedModeChangeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) this.target;
        // Visibility 0 is View.VISIBLE; toggles on a hidden or gone layout, or with no item
        // listener, are dropped.
        if (monitorButtonPositionAdjustedModeChangeLayout.getVisibility() == 0) {
            ToggleListener listener = monitorButtonPositionAdjustedModeChangeLayout.getItemListener();
            if (listener != null) {
                listener.onIndexToggled(i, z);
            }
        }
    }
}
