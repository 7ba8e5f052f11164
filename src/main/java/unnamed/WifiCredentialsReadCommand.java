/*
 * Reads Wi-Fi credentials from a camera over BLE as a chain of characteristic reads: the SSID,
 * then the password, then an optional BSSID. start registers the command as a listener and arms a
 * 15-second timeout before the first read, and each read result triggers the next. finish ends
 * every outcome except cancel. It unregisters the command, then either starts the Wi-Fi handover
 * with the credentials or reports the failure reason to the callback.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Set;

public final class WifiCredentialsReadCommand extends BleCommandBase implements CameraStatusListener {

  /**
   * The three credential fields also mark progress: the first empty one decides which
   * characteristic an incoming read belongs to.
   */
  public String ssid;

  public String password;

  public String bssid;
  public WifiInfoCallbackImpl callback;
  /** Set false by BondCommandRunner when it creates the command. */
  public Boolean finished;

  public WifiCredentialsReadCommand(BondCommandRunner runner, BleGattController profile, OperationTag tag, int requestCode, CancelListener listener) {
    super(runner, profile, tag, requestCode, listener);
  }

  @Override
  public final boolean run() {
    return start();
  }

  @Override
  public final void send() {
    onTimeout();
  }

  @Override
  public final void onBooleanResult(boolean result) {
    MediaUtils2.logDebugCall(Boolean.valueOf(result));
  }

  @Override
  public final void onDataResult(ServiceEndpoint serviceEndpoint) {
    MediaUtils2.logDebugCall(serviceEndpoint);
  }

  @Override
  public final void onResponse(ProcessState processState) {
    MediaUtils2.logWithCaller(processState);
    // Only a process state whose first value is 4 ends the command; a second value of 6 picks the
    // no-media failure, any other the general one.
    if (processState.first == 4) {
      if (processState.second == 6) {
        finish(null, FailureReason.CommandFailureForNoMedia);
      } else {
        finish(null, FailureReason.CommandFailure);
      }
    }
  }

  @Override
  public final void cancel() {
    MediaUtils2.logDebugCall(this.stage);
    // Releases and unregisters like finish, but calls onCancel instead of reporting a failure
    // reason.
    release();
    this.runner.getBondInfo().remove(this);
    this.callback.onCancel();
  }

  @Override
  public final void onTimeout() {
    MediaUtils2.logDebugCall(this.stage);
    finish(null, FailureReason.TimeOut);
  }

  @Override
  public final boolean start() {
    MediaUtils2.logDebugCall(this.stage);
    BondCommandRunner bondCommandRunner = this.runner;
    ((LinkedList) bondCommandRunner.getBondInfo().listeners).add(this);
    // The command is registered and the timeout armed before the read, so a read that fails to
    // start still goes through finish. true is returned whether or not the read started.
    bondCommandRunner.postDelayed(this.timeoutTask, 15000L);
    if (readCharacteristic("0000CC06")) {
      this.stage = CommandState.Communication;
    } else {
      finish(null, FailureReason.CommandFailure);
    }
    return true;
  }

  @Override
  public final void onCharacteristicRead(OperationTag tag, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    MediaUtils2.logDebugCall(this.stage, tag, characteristic, Integer.valueOf(status));
    // Reads that arrive outside the Communication stage are ignored.
    if (this.stage != CommandState.Communication) {
      return;
    }
    FailureReason failureReason = FailureReason.CommandFailure;
    // A nonzero GATT status or a null value fails the command at any step.
    if (status != 0 || value == null) {
      Checks.logError("Error response for reading characteristic: " + status);
      finish(null, failureReason);
      return;
    }
    // The SSID and password are required: an empty decode or a failed follow-up read fails the
    // command.
    if (TextUtils.isEmpty(this.ssid)) {
      String decodedSsid = MediaUtils2.decodeWifiInfo(value);
      this.ssid = decodedSsid;
      if (TextUtils.isEmpty(decodedSsid)) {
        Checks.logError("ssid is empty");
        finish(null, failureReason);
        return;
      } else {
        if (!readCharacteristic("0000CC07")) {
          Checks.logError("password read is failed");
          finish(null, failureReason);
          return;
        }
        return;
      }
    }
    if (TextUtils.isEmpty(this.password)) {
      String decodedPassword = MediaUtils2.decodeWifiInfo(value);
      this.password = decodedPassword;
      if (TextUtils.isEmpty(decodedPassword)) {
        Checks.logError("password is empty");
        finish(null, failureReason);
        return;
      } else {
        // The BSSID is optional: if its read cannot start, the command still succeeds with the
        // SSID and password only.
        if (!readCharacteristic("0000CC0C")) {
          MediaUtils2.logError("Failed to read bssid; Skipping.");
          finish(new SelectionRequest(this.ssid, this.password), FailureReason.None);
          return;
        }
        return;
      }
    }
    if (TextUtils.isEmpty(this.bssid)) {
      // Unlike the other two values, the BSSID is decoded as plain US-ASCII.
      String decodedBssid = new String(value, StandardCharsets.US_ASCII);
      this.bssid = decodedBssid;
      if (TextUtils.isEmpty(decodedBssid)) {
        MediaUtils2.logError("Failed to parse bssid; Skipping.");
        finish(new SelectionRequest(this.ssid, this.password), FailureReason.None);
        return;
      } else {
        SelectionRequest request = new SelectionRequest(0, false);
        request.ssid = this.ssid;
        request.password = this.password;
        request.bssid = this.bssid;
        // The store-store fence keeps the writes to the request's fields ordered before any stores
        // made after it, such as those that publish the request in finish.
        VarHandle.storeStoreFence();
        finish(request, FailureReason.None);
        return;
      }
    }
    Checks.logError("Unexpected characteristic read.");
  }

  @Override
  public final void onDisconnected() {
    MediaUtils2.logDebugCall(this.stage);
    finish(null, FailureReason.CommandFailure);
  }

  public final void finish(SelectionRequest selectionRequest, FailureReason failureReason) {
    MediaUtils2.logWithCaller(selectionRequest, failureReason);
    release();
    this.runner.getBondInfo().remove(this);
    WifiInfoCallbackImpl wifiInfoCallbackImpl = this.callback;
    // On success, the handover starts only if CameraConnectionManager.statusListener is set;
    // otherwise nothing further happens and no error is reported.
    if (selectionRequest != null) {
      AppLogger.of(wifiInfoCallbackImpl).info("getting Wi-Fi info success");
      CallbackForwarder callbackForwarder = CameraConnectionManager.statusListener;
      if (callbackForwarder != null) {
        WifiHandoverController controller = WifiHandoverController.INSTANCE;
        ConnectorViewModel connectorViewModel = (ConnectorViewModel) callbackForwarder.target;
        CallbackRouter router = connectorViewModel.callbackRouter;
        WifiHandoverController.listener = router;
        ConnectionManager connectionManager = ConnectionManager.assignState();
        CameraConnectionListener wifiCallback = WifiHandoverController.wifiCallback;
        MediaUtils2.logDebugCall(wifiCallback);
        Set listeners = (Set) connectionManager.listeners;
        // wifiCallback is added to the connection manager's listeners only once, so repeated
        // successes do not register it twice.
        if (!listeners.contains(wifiCallback)) {
          listeners.add(wifiCallback);
          if (wifiCallback != null) {
            connectionManager.getState();
          }
        }
        WifiHandoverController.connectInfo = selectionRequest;
        controller.connectWifi();
        return;
      }
      return;
    }
    wifiInfoCallbackImpl.reportError(failureReason);
  }
}
