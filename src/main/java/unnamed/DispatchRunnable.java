/*
 * Packs many unrelated one-shot jobs into one Runnable. The creator picks a job with the final
 * kind, sets target (or listener for kinds 0 and 1) and then posts it. run switches on kind, casts
 * target to the type that case needs and does one action before returning: it stops a loader and
 * shows an error view, draws a zebra overlay, loads an overlay image, refreshes presets, requests
 * a Wi-Fi network, sends an upload command or reports a live-view error. Kinds with an empty case
 * return without doing anything.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.util.Size;
import android.view.View;
import com.journeyapps.barcodescanner.CameraPreview;
import com.draratro.promobile.external.monitorassist.MonitorAssist;
import java.io.File;
import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.Semaphore;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;

/**
 * Runs one action picked by kind; target must be of the type the chosen case casts it to, or the
 * cast throws ClassCastException. The kinds kept here are the ones the program creates; the others
 * wait in DispatchRunnable.2.java (pending).
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction and picks the case that run executes; any value without its own case
     * falls to default.
     */
    public final int kind;
    /**
     * Set by the creator after construction and read as a different type by each case; kinds 0, 1
     * and 23 never read it.
     */
    public Object target;
    /** The file upload's listener, told the refusal of kinds 0 and 1. */
    public DispatchAdapter listener;

    /**
     * Leaves target and listener null, so a case that reads fields through target throws
     * NullPointerException if target was never set.
     */
    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Handles every kind not listed below, including negatives and values above 28. The
            // loader is stopped and released before the error view replaces the content.
            default: {
                // Follows target to adapter to layout with a cast at each step, so a target of the
                // wrong shape throws before any view changes.
                final PrivacyPolicyLayout privacyPolicyLayout = (PrivacyPolicyLayout) ((MonitorHostAdapter) ((ViewBindingHolder) this.target).adapter).layout;
                final ContentLoader contentLoader = privacyPolicyLayout.contentLoader;
                // A null loader is skipped, but the content view is still hidden and the error
                // view still shown.
                if (contentLoader != null) {
                    contentLoader.stop();
                    privacyPolicyLayout.contentLoader.release();
                }
                privacyPolicyLayout.contentView.setVisibility(View.GONE);
                privacyPolicyLayout.errorView.setVisibility(View.VISIBLE);
                return;
            }
            case 27: {
                // The target is a wrapper whose own target field holds the PermissionActivity that
                // the static method receives.
                PermissionActivity.moveMainActivityAfterCheckingExpirationDate((PermissionActivity) ((MultiRoleHandler)this.target).target);
                return;
            }
            case 25: {
                final MonitorController continuousMode = (MonitorController)this.target;
                // Refreshes only the FRAMING setting, through the presenter's second exposure
                // controller.
                continuousMode.presenter.exposureController2.refreshFunction(CameraSettingKey.FRAMING);
                return;
            }
            case 24: {
                final PollingTask pollingTask = (PollingTask)this.target;
                final MonitorJpegBasePlayer monitorPlayer = pollingTask.owner;
                // With zebra off, nothing is drawn and the overlay mode is left unchanged.
                if (monitorPlayer.zebraEnabled) {
                    Bitmap bitmap = null;
                    // Every bitmap read, the draw and every release happen under the player's
                    // stateLock; the overlay mode is set only after the lock is left.
                    synchronized (monitorPlayer.stateLock) {
                        final MonitorJpegBasePlayer currentPlayer = pollingTask.owner;
                        // Without a player the drawing block is skipped, but mode 3 is still set
                        // afterwards.
                        if (currentPlayer.player != null) {
                            final MonitorAssist.ReferencedBitmap referencedBitmap;
                            // The focus map becomes the base bitmap only when it is enabled and
                            // its pin is off; otherwise bitmap stays null and drawOverlay receives
                            // null as its first argument.
                            if (currentPlayer.focusMapEnabled && !currentPlayer.focusMapPin.isOn()) {
                                referencedBitmap = MonitorAssist.getBitmapFocusMapCache();
                            }
                            else {
                                referencedBitmap = null;
                            }
                            if (referencedBitmap != null) {
                                bitmap = referencedBitmap.getBitmap();
                            }
                            final MonitorAssist.ReferencedBitmap activeCache = pollingTask.owner.selectActiveCache();
                            if (activeCache != null) {
                                // The size is taken from the active cache before that cache is
                                // released, and the zebra bitmap is then generated at that width
                                // and height.
                                final Size computeSize = pollingTask.owner.player.computeSize(activeCache.getBitmap());
                                activeCache.release();
                                final MonitorJpegBasePlayer zebraSource = pollingTask.owner;
                                final MonitorAssist.ReferencedBitmap bitmapZebra = MonitorAssist.getBitmapZebra(zebraSource.zebraType, zebraSource.zebraHigh, zebraSource.zebraLow, computeSize.getWidth(), computeSize.getHeight());
                                // A null zebra bitmap skips the draw, but the focus map reference
                                // is still released below.
                                if (bitmapZebra != null) {
                                    pollingTask.owner.player.drawOverlay(bitmap, bitmapZebra.getBitmap(), true);
                                    bitmapZebra.release();
                                }
                            }
                            // Released last because bitmap, taken from this reference, is passed
                            // to drawOverlay above.
                            if (referencedBitmap != null) {
                                referencedBitmap.release();
                            }
                        }
                    }
                    ((MonitorScreenLayout)pollingTask.owner.callback.getScreenLayout()).overlayView.setMode(3);
                }
                return;
            }
            case 23: {
                MonitorAssist.clearFocusMap();
                return;
            }
            case 22: {
                final OverlayImageLoader overlayImageLoader = (OverlayImageLoader)this.target;
                try {
                    // An existing overlay file is deleted first; the decode then reads the file
                    // named overlay_image in the app's files directory.
                    if (overlayImageLoader.overlayImageFile().exists()) {
                        overlayImageLoader.overlayImageFile().delete();
                    }
                    final Bitmap bitmap = overlayImageLoader.decodeScreenSizedBitmap(new File(overlayImageLoader.context2.getFilesDir(), "overlay_image"));
                    // Only a non-null bitmap is posted, through an ImageOverlayUpdater run on the
                    // main thread.
                    if (bitmap != null) {
                        final ImageOverlayUpdater imageOverlayUpdater = new ImageOverlayUpdater(0);
                        imageOverlayUpdater.owner = overlayImageLoader;
                        imageOverlayUpdater.bitmap = bitmap;
                        ThreadUtil.runOnMainThread(imageOverlayUpdater);
                    }
                }
                catch (Exception ex) {
                    // An exception from the delete, the decode or the post is logged under the
                    // loader's tag and not rethrown, so run still returns normally.
                    MediaUtils.getTagFor(overlayImageLoader).error("load image failed", ex);
                }
                return;
            }
            case 21: {
                final AssistSettingsHolder monitorHolder = (AssistSettingsHolder)this.target;
                // A null fragment makes this a no-op; otherwise the preset selector gets a
                // one-item list holding CURRENT_INDEX_PLAY.
                if (monitorHolder.fragment != null) {
                    monitorHolder.fragment.applyLayoutList(monitorHolder.presetSelector, Collections.singletonList(PresetAction.CURRENT_INDEX_PLAY));
                }
                return;
            }
            case 5: {
                final WifiConfig wifiConfig = (WifiConfig)this.target;
                // The shared current connection must exist; when it is null, run ends by throwing
                // an uninitialized-property exception that names mCurrentConnection.
                final AgreementManager currentTask = AppGlobals.currentTask;
                if (currentTask != null) {
                    final WifiNetworkCallback wifiNetworkCallback = (WifiNetworkCallback)currentTask.requestQueue;
                    final String password = wifiConfig.password;
                    final String ssid = wifiConfig.ssid;
                    // A null Wi-Fi manager likewise ends in an exception, this one naming
                    // mWifiManager.
                    final WifiManager wifiManager = ClampUtil.wifiManager;
                    if (wifiManager != null) {
                        // Checks run in order: Wi-Fi off, then empty SSID, then an equal config
                        // already stored. The first two report Disconnected with their own error,
                        // while the third only logs.
                        if (!wifiManager.isWifiEnabled()) {
                            MediaUtils2.logWarning("Wi-Fi is OFF");
                            currentTask.updateConnectionState(ConnectionState.Disconnected, ConnectionError.WifiOffError);
                            return;
                        }
                        if (ssid.length() == 0) {
                            MediaUtils2.logWarning("SSID is empty");
                            currentTask.updateConnectionState(ConnectionState.Disconnected, ConnectionError.SsidNotSetError);
                            return;
                        }
                        // Compares with equals against the stored root, so a repeated request for
                        // an equal config returns before any new network request.
                        if (wifiConfig.equals(currentTask.root)) {
                            MediaUtils2.logVerbose(ssid.concat(" is already connecting"));
                            return;
                        }
                        // Connecting is reported and root is set before the password check, so a
                        // blank password still leaves this config stored in root.
                        currentTask.updateConnectionState(ConnectionState.Connecting, ConnectionError.OK);
                        currentTask.root = wifiConfig;
                        if (StringUtils.isBlank(password)) {
                            MediaUtils2.logWarning("Password for " + ssid + " is blank");
                            currentTask.updateConnectionState(ConnectionState.Disconnected, ConnectionError.PasswordNotSetError);
                            return;
                        }
                        MediaUtils2.logDebugCall(ssid);
                        // The specifier always gets the SSID and a WPA2 passphrase; the BSSID is
                        // added only when it parses, is not of the broadcast type and is not
                        // 02:00:00:00:00:00.
                        final WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = new WifiNetworkSpecifier.Builder();
                        wifiNetworkSpecifierBuilder.setSsid(ssid);
                        wifiNetworkSpecifierBuilder.setWpa2Passphrase(password);
                        final String bssid = wifiConfig.bssid;
                        if (bssid != null) {
                            try {
                                // A malformed bssid makes fromString throw
                                // IllegalArgumentException, which is logged; the request is then
                                // built without a BSSID.
                                final MacAddress fromString = MacAddress.fromString(bssid);
                                final int addressType = fromString.getAddressType();
                                if (addressType != 3) {
                                    // An address equal to this one is logged as the default and
                                    // not set, so the request matches by SSID alone.
                                    if (fromString.equals(MacAddress.fromString("02:00:00:00:00:00"))) {
                                        MediaUtils2.logVerbose("bssid is default address: ".concat(bssid));
                                    }
                                    else {
                                        MediaUtils2.logVerbose("bssid is valid address: ".concat(bssid));
                                        wifiNetworkSpecifierBuilder.setBssid(MacAddress.fromString(bssid));
                                    }
                                }
                                else {
                                    MediaUtils2.logVerbose("bssid is broadcast address: ".concat(bssid));
                                }
                            }
                            catch (IllegalArgumentException ex) {
                                MediaUtils2.logError(ex.toString());
                            }
                        }
                        // The task's executor field holds the ConnectivityManager;
                        // requestNetwork's last argument is a timeout in milliseconds, so the
                        // callback has 30000 ms (30 s) before the request is given up.
                        final NetworkRequest build = new NetworkRequest.Builder().addTransportType(1).setNetworkSpecifier(wifiNetworkSpecifierBuilder.build()).build();
                        ((ConnectivityManager)currentTask.executor).requestNetwork(build, wifiNetworkCallback, 30000);
                        // If containsAddress accepts the SSID, Connected is reported at once;
                        // otherwise the state set here stays Connecting.
                        if (ClampUtil.containsAddress(ssid)) {
                            currentTask.updateConnectionState(ConnectionState.Connected, ConnectionError.OK);
                            return;
                        }
                        return;
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mWifiManager");
                        throw null;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCurrentConnection");
                throw null;
            }
            // The file upload's control request, once the camera took the file (UploadTask).
            case 10: {
                final UploadTask uploadTask = (UploadTask)this.target;
                // The observer is registered for the upload-data result before the command is
                // submitted, so it is already in place when that result arrives.
                uploadTask.observer.onResult(EnumSet.of(PtpEventCode.SDIE_ControlUploadDataResult), uploadTask.handler);
                final Connection connection = uploadTask.sender;
                int intValue = uploadTask.commandVersion;
                final UploadData uploadData = uploadTask.uploadType;
                final int[] array = { 131072 };
                // Layout: the command version as four bytes from offset 0, then the low 16 bits of
                // the slot's value, all low byte first. Example: slot value 0x1234 gives payload[4]=0x34
                // and payload[5]=0x12.
                final byte[] payload = new byte[6];
                // The returned offset is used as the index for the next two bytes; with the
                // version taking four bytes, it is 4, which fills the six-byte payload exactly.
                int varInt = BaseContent.writeInt(payload, 0, intValue);
                // The upload type's value is narrowed to int; the masks below then keep only its
                // two lowest bytes.
                intValue = (int)uploadData.value;
                payload[varInt] = (byte)(intValue & 0xFF);
                payload[varInt + 1] = (byte)((intValue >> 8) & 0xFF);

                // Sent as a data-out transaction carrying the fixed parameter array and the
                // payload, with uploadTask passed as the last argument.
                connection.submit(new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlUploadData, array, payload, uploadTask));
                return;
            }
            // The file upload refused before anything is sent (RemoteControlSession.uploadFile):
            // 0 when the camera has no usable import command version, 1 when it gives no maximum
            // byte count. Both tell the listener NG.
            case 0:
            case 1: {
                // Read once into a local so that the null check and the call use the same
                // reference; with no listener, the refusal is dropped.
                final DispatchAdapter uploadListener = this.listener;
                if (uploadListener != null) {
                    uploadListener.onResultReady2(ResultCode.NG);
                }
                return;
            }
            // Kinds 2, 3, 6 to 9, 11 to 20, 26 and 28 wait in DispatchRunnable.2.java (pending):
            // nothing in the program creates them, or only library copies do. (NetworkLossTask
            // posts kind 17 with a message for another job than the one kept there.)
            case 4: {
                final CallbackRouter callbackRouter = (CallbackRouter)this.target;
                // The error is reported only while the operation is not yet initialized.
                if (!((ConnectionHost)callbackRouter.target).initialized) {
                    // The same NotSupportedLiveViewStatus code is first logged and then passed to
                    // the host's error handler.
                    MediaUtils2.logDebugCall(PtpResponseCode.NotSupportedLiveViewStatus);
                    ((ConnectionHost)callbackRouter.target).errorHandler.onModelChanged(PtpResponseCode.NotSupportedLiveViewStatus);
                }
                return;
            }
            // Listed explicitly so that these kinds return at once instead of reaching default,
            // which would cast target and show the error view.
            case 2: case 3: case 6: case 7: case 8: case 9: case 11: case 12:
            case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 26: case 28:
                return;
        }
    }
}
