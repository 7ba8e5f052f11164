/*
 * Delivers the results of subscription lookups, device connection attempts, job list selection, a
 * clip download activity, job transfers and a text download to whatever object is stored in
 * `target`. The constructor fixes `kind`, and onEvent and onTimestamped branch on it: kind 2
 * refreshes an AccountController and queues a SubscriptionTask owned by this holder on the main
 * thread, while every other kind sends an AfterSignInActivity to the main screen. All other
 * methods ignore `kind` and cast `target` directly, so the caller must store an object of the
 * matching type before the callback fires. Connection results are pushed into ConnectorViewModel's
 * LiveData fields. On paths that reach the end of onDeviceConnectResult, its connect task is
 * cleared under the view model's lock.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;

/**
 * One object serves many callback interfaces. `kind` picks the behaviour in methods that switch on
 * it, and `target` is cast to whatever type each method expects. A target of the wrong type fails
 * with ClassCastException at the first use.
 *
 * Here: the subscription result for AccountController (kind 2) and AfterSignInActivity (kind 4),
 * the token refresh's error report (kind 7, DispatchRunnable2), the job list panels' selection
 * (kind 23), ConnectorViewModel's device connect result (kind 13), and the holders of the job
 * connector (kind 24) and of MainActivity's menu (kind 27), and the clip browser's sorter result
 * (kind 10, ClipBrowserFragment: accept), and the text download of the camera's media profile
 * (ClipLoader, fetchUrlText). Kind 24 hands the camera's transfer jobs to the job list screen
 * (sendTransferJobs).
 * The other roles wait in ActivityHolder2.2.java (pending).
 */
public class ActivityHolder2 implements TimestampedEventListener, ProgressListener, ConnectTaskCallback, Consumer, TransferJobsListener {
    /**
     * Set once by the constructor and read only by onEvent and onTimestamped, which treat 2 as the
     * account case and any other value as the after-sign-in case.
     */
    public final int kind;
    /**
     * Not set by the constructor, so it stays null until assigned; each method casts it to its own
     * expected type.
     */
    public Object target;

    @Override
    public void onEvent(ErrorCode4 subscriptionError) {
        // Error report from the subscription lookup.
        switch (kind) {
            case 2: {
                AccountController.logger.warn("onGetSubscriptionError {}", subscriptionError);
                AccountController accountController = (AccountController) target;
                accountController.postRefresh();
                // Argument 0 here, against 1 in onTimestamped's success path; the task gets this
                // holder as its owner and runs on the main thread after the refresh is posted.
                SubscriptionTask subscriptionTask = new SubscriptionTask(0);
                subscriptionTask.owner = this;
                ThreadUtil.runOnMainThread(subscriptionTask);
                break;
            }
            // Any kind other than 2 does not log the error and goes straight to the main screen.
            default: {
                AfterSignInActivity activity = (AfterSignInActivity) target;
                activity.goToMain();
                break;
            }
        }
    }

    /**
     * Maps codes 1, 2 and 3 to SERVER_MAINTENANCE, CONNECT_ERROR and AUTH_ERROR; any other value,
     * including 0 or a negative one, reports OTHER_ERROR. Example: 2 gives CONNECT_ERROR. `kind`
     * is not read here.
     */
    public void reportErrorCode(int i) {
        MessageListener messageListener = (MessageListener) target;
        if (i == 1) {
            messageListener.onResult(ErrorType2.SERVER_MAINTENANCE);
        } else if (i == 2) {
            messageListener.onResult(ErrorType2.CONNECT_ERROR);
        } else if (i == 3) {
            messageListener.onResult(ErrorType2.AUTH_ERROR);
        } else {
            messageListener.onResult(ErrorType2.OTHER_ERROR);
        }
    }

    /**
     * Kind 23: the checked jobs of a job list panel changed; the presenter's bottom menu offers the
     * actions for the tab's checked jobs.
     */
    @Override
    public void onSelectionChanged() {
        JobListPresenter presenter = (JobListPresenter) target;
        // Uses the job type of the tab that is currently shown.
        presenter.updateMenu(presenter.jobListTab.getCurrentJobType());
    }

    @Override
    public void onTimestamped(String str, Instant instant) {
        // Success path of the subscription lookup, branching on `kind` as onEvent does.
        switch (kind) {
            case 2: {
                AccountController.logger.info("onGetSubscriptionSuccess");
                AccountController accountController = (AccountController) target;
                accountController.postRefresh();
                SubscriptionPlan current = SubscriptionUtil.getCurrentPlan();
                // A stored plan that is no longer valid is cleared and ActionRunnable2 variant 3
                // is queued against the controller; with no stored plan, or a valid one, neither
                // happens.
                if (current != null && !current.isValid()) {
                    SubscriptionUtil.clearSubscriptionInfo();
                    ActionRunnable2 actionRunConnected = new ActionRunnable2(3);
                    actionRunConnected.target = accountController;
                    ThreadUtil.runOnMainThread(actionRunConnected);
                }
                SubscriptionTask subscriptionTask = new SubscriptionTask(1);
                subscriptionTask.owner = this;
                ThreadUtil.runOnMainThread(subscriptionTask);
                break;
            }
            default: {
                // Same validity check as kind 2, but without the runnable or the task, before
                // going to the main screen.
                SubscriptionPlan current2 = SubscriptionUtil.getCurrentPlan();
                if (current2 != null && !current2.isValid()) {
                    SubscriptionUtil.clearSubscriptionInfo();
                }
                AfterSignInActivity activity = (AfterSignInActivity) target;
                activity.goToMain();
                break;
            }
        }
    }

    /**
     * Handles the outcome of a device connection attempt. The success path needs `success` plus
     * either detail data or a cancel flag. It then branches on the mapped status. Only paths that
     * fall through to the end clear `connectTask` and the current job; the status branches
     * mapped to 3–6 return before that point.
     */
    @Override
    public void onDeviceConnectResult(Object obj) {
        BackgroundTaskResult connectionResult2 = (BackgroundTaskResult) obj;
        ConnectorViewModel connectorViewModel = (ConnectorViewModel) target;
        Context context = connectorViewModel.context;
        androidx.lifecycle.MutableLiveData errorMessage = connectorViewModel.connectErrorMessage;
        // getClass() throws NullPointerException when the result is null, so a missing result
        // stops the method here.
        connectionResult2.getClass();
        boolean cancelled = connectionResult2.cancelled;
        String message = connectionResult2.message;
        Object detail = connectionResult2.data;
        DeviceConnectInfo info = (DeviceConnectInfo) detail;
        // Stays 0 unless the default branch copies info.status into it.
        int status = 0;
        CameraDevice2 communicationRequest;
        ConnectorTargetStatus connectorStatus;
        // The device is already a known connection target
        boolean knownTarget = info != null
                && (communicationRequest = info.request) != null
                && (connectorStatus = communicationRequest.connectorStatus) != null
                && connectorStatus != ConnectorTargetStatus.NotTarget;
        // The result counts as a failure unless `success` is set and there is data or a cancel
        // flag. Example: success with null data and no cancel flag goes to the failure branch.
        if (connectionResult2.success && (detail != null || cancelled)) {
            // Only a success that has no data and has the cancel flag set skips to the notice
            // below. Every other case reaches the status switch.
            if (detail != null || !cancelled) {
                if (info != null) {
                    int i = info.status;
                    if (i == 0) {
                        throw null;
                    }
                    connectorViewModel.logConnectionResult(i, info);
                }
                // A null info leaves the status at 0, which the switch turns into -1 and so into
                // the default branch. This also means info is non-null in cases 3 to 6.
                int reportedStatus = info != null ? info.status : 0;
                int mappedStatus = -1;
                // The raw status is mapped through ControlCodes.ordinalOf and
                // StatusMapping.ORDINALS. The switch acts on the mapped value, while the dialog
                // code below reads the raw info.status.
                switch (reportedStatus == 0 ? -1 : StatusMapping.ORDINALS[ControlCodes.ordinalOf(reportedStatus)]) {
                    case 3:
                    case 4:
                    case 5: {
                        connectorViewModel.writeSettingsEvent.setValue(kotlin.Unit.INSTANCE);
                        int type = info.status;
                        String deviceName = info.deviceName;
                        CameraDevice2 request = info.request;
                        ConnectorInfoData connectorInfoData = new ConnectorInfoData();
                        connectorInfoData.result = info;
                        connectorInfoData.userName = "";
                        connectorInfoData.password = "";
                        connectorInfoData.modelName = "";
                        connectorInfoData.serialNumber = "";
                        connectorInfoData.fingerPrint = "";
                        connectorInfoData.isQrSupported = false;
                        // Raw types 3 and 4 use the primary SSID and password with
                        // `getAddress(true)` and `getDisplayName(true)`. Type 5 uses the alternate
                        // pair with `false`. Any other type leaves every string empty and `isQrSupported`
                        // false.
                        if (type != 3 && type != 4) {
                            if (type == 5) {
                                String altSsid = info.altSsid;
                                // Each getClass() on a field fails fast with NullPointerException
                                // when that value is null, so the dialog event is never posted
                                // with a missing string.
                                altSsid.getClass();
                                connectorInfoData.userName = altSsid;
                                String altPassword = info.altPassword;
                                altPassword.getClass();
                                connectorInfoData.password = altPassword;
                                String address = request.getAddress(false);
                                address.getClass();
                                connectorInfoData.modelName = address;
                                String displayName = request.getDisplayName(false);
                                displayName.getClass();
                                connectorInfoData.serialNumber = displayName;
                                deviceName.getClass();
                                connectorInfoData.fingerPrint = deviceName;
                                connectorInfoData.isQrSupported = request.opened;
                            }
                        } else {
                            String ssid = info.ssid;
                            ssid.getClass();
                            connectorInfoData.userName = ssid;
                            String password = info.password;
                            password.getClass();
                            connectorInfoData.password = password;
                            String address = request.getAddress(true);
                            address.getClass();
                            connectorInfoData.modelName = address;
                            String displayName = request.getDisplayName(true);
                            displayName.getClass();
                            connectorInfoData.serialNumber = displayName;
                            deviceName.getClass();
                            connectorInfoData.fingerPrint = deviceName;
                            connectorInfoData.isQrSupported = request.opened;
                        }
                        connectorViewModel.dialogEvent.setValue(connectorInfoData);
                        // Silent results and known targets still get the dialog, but no error
                        // message. Otherwise, raw status 4 shows R.string.b_var and any other
                        // status shows R.string.dialog.
                        if (info.silent || knownTarget) {
                            return;
                        }
                        if (info.status == 4) {
                            errorMessage.setValue(context.getString(R.string.b_var));
                            return;
                        }
                        errorMessage.setValue(context.getString(R.string.dialog));
                        return;
                    }
                    case 6: {
                        // A non-blank message goes to locationEvent, and the state is not set to
                        // CONNECTED. A blank one logs the connection and sets the state to
                        // CONNECTED.
                        if (!ByteStrings.isBlank(message)) {
                            connectorViewModel.locationEvent.setValue(message);
                        } else {
                            MediaUtils.getTagFor(this).info("Connected.");
                            MediaUtils.getTagFor(this).debug("[Network Performance Log]:WiFi connection completed");
                            connectorViewModel.connectState.setValue(ConnectState.CONNECTED);
                        }
                        // Both outcomes then clear the stored target devices and end the BLE
                        // connecting state.
                        ConnectorViewModel.clearTargetDevices();
                        connectorViewModel.setBleConnecting(false);
                        // A new camera: both clip lists (camera side and local) count as changed.
                        ConnectorDependencies cameraCommandSender = connectorViewModel.manager;
                        cameraCommandSender.getClass();
                        // The task is built from the manager's activity and owner, is parented to
                        // the view model, and starts with both flags set to true.
                        FlagUpdateTask backgroundTask = new FlagUpdateTask(cameraCommandSender.activity, cameraCommandSender.owner);
                        backgroundTask.parent = connectorViewModel;
                        backgroundTask.enabled = true;
                        backgroundTask.active = true;
                        backgroundTask.start();
                        // The handover state is reset only when the search network is Wi‑Fi plus
                        // Bluetooth. The connection manager is reset, the stored info and retry
                        // count are cleared, any pending coroutine job is cancelled, and the Wi‑Fi
                        // callback is dropped from ConnectionManager's listener set.
                        if (connectorViewModel.searchNetwork.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH) {
                            CameraConnectionManager.reset();
                            WifiHandoverController.connectInfo = null;
                            WifiHandoverController.retryCount.set(0);
                            kotlinx.coroutines.Job job = WifiHandoverController.pendingJob;
                            if (job != null) {
                                job.cancel((java.util.concurrent.CancellationException) null);
                            }
                            WifiHandoverController.pendingJob = null;
                            WifiHandoverController.listener = null;
                            ConnectionManager connectionManager = ConnectionManager.getInstance();
                            Object[] args = new Object[1];
                            // The callback is read once into both args[0] and `listener`, so the
                            // traced value is the same one removed from the set.
                            Object listener = (args[0] = WifiHandoverController.wifiCallback);
                            connectionManager.getClass();
                            Assertions.trace(args);
                            ((Set) connectionManager.listeners).remove(listener);
                            return;
                        }
                        return;
                    }
                    // Mapped statuses 7 and 8 post nothing and fall through to clearing the
                    // connect task.
                    case 7:
                    case 8:
                        break;
                    default:
                        // Known targets get no message. A blank message shows the generic
                        // connector text. Otherwise, mapped status 1 or 2 goes to warningMessage
                        // and any other status goes to errorMessage.
                        if (!knownTarget) {
                            if (ByteStrings.isBlank(message)) {
                                errorMessage.setValue(context.getString(R.string.connector_view_model));
                            } else {
                                if (info != null) {
                                    status = info.status;
                                }
                                // A status of 0 keeps mappedStatus at -1, so the message is shown
                                // as an error rather than a warning.
                                if (status != 0) {
                                    mappedStatus = StatusMapping.ORDINALS[ControlCodes.ordinalOf(status)];
                                }
                                if (mappedStatus != 1 && mappedStatus != 2) {
                                    errorMessage.setValue(message);
                                } else {
                                    connectorViewModel.warningMessage.setValue(message);
                                }
                            }
                        }
                        break;
                }
            } else {
                MediaUtils.getTagFor(this).notice("Device Connect data null and Cancel !");
            }
        } else {
            MediaUtils.getTagFor(this).error("Device Connect failed !");
            if (info != null) {
                // 13 is passed to logConnectionResult here in place of info.status.
                connectorViewModel.logConnectionResult(13, info);
            }
            if (!knownTarget) {
                errorMessage.setValue(context.getString(R.string.connector_view_model));
            }
        }
        // `connectTask` is written only while `lock` is held, so readers that take the same
        // lock never see a half-finished update.
        ReentrantLock reentrantLock = connectorViewModel.lock;
        reentrantLock.lock();
        try {
            connectorViewModel.setConnectTask(null);
        } finally {
            reentrantLock.unlock();
        }
        // Runs after the lock is released, so the job list data is cleared outside the locked
        // section.
        connectorViewModel.setJobListData(null);
    }

    @Override
    public void accept(Object obj) {
        // The activity result is only logged; whether a download starts depends only on the
        // browser's current selection.
        androidx.activity.result.ActivityResult resultData = (androidx.activity.result.ActivityResult) obj;
        ClipBrowserFragment.LOG.debug("onActivityResult: download. result: " + resultData);
        ClipBrowserFragment browserFragment2 = (ClipBrowserFragment) target;
        ArrayList list = browserFragment2.browserModel.getSelectedClips();
        // A download starts only when clips are selected.
        if (!list.isEmpty()) {
            ClipBrowserFragment.startDownload(browserFragment2, list);
        }
    }

    /**
     * Downloads `url` and decodes it as UTF-8 whatever charset the response declares. Returns null
     * after any exception, which is logged with the holder.
     */
    public String fetchUrlText(String url) {
        Object configHolder = target;
        String string = null;
        InputStream inputStream = null;
        try {
            // GET request built with both null arguments and the two 10000 values exactly as
            // given.
            HttpConnection httpConnection = new HttpConnection(url, null, null, "GET", 10000, 10000);
            inputStream = httpConnection.getInputStream();
            // The buffer's starting size is the reported content length cast to int;
            // ByteArrayOutputStream still grows if more bytes arrive.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) httpConnection.getContentLength());
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // A read that returns 0 or -1 ends the loop; -1 is the stream's end marker.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            string = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On an exception `string` stays null, and any bytes already read are discarded.
            MediaUtils.getTagFor(configHolder).error(e.getMessage(), e);
        } finally {
            // The close has its own try, so a failure while closing is logged without changing the
            // value returned.
            try {
                inputStream.close();
            } catch (Exception e) {
                MediaUtils.getTagFor(configHolder).error(e.getMessage(), e);
            }
        }
        return string;
    }

    public ActivityHolder2(int i) {
        // Only `kind` is set here, and `target` must be stored separately before the holder is
        // used.
        this.kind = i;
    }

    @Override
    public void sendTransferJobs(ArrayList arrayList) {
        ((JobSender) target).sendJobs(JobListType.TRANSFER, arrayList);
    }
}
