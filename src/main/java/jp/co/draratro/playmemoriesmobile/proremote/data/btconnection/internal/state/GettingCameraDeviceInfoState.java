/*
 * Reads a chain of GATT characteristics from a camera, one request at a time, and records firmware
 * version, model, identifier and the supported-feature list on the runner's bond info. run issues
 * the first read and posts a 30-second timeout. Each onCharacteristicChanged response is
 * classified by which fields are still empty and by its UUID, and then triggers the next read.
 * publishDeviceInfo pushes the gathered strings to the main thread once the identifier step ends
 * and again after the capability list. Success hands the operation to a new GattCommand through
 * setNextState, while a failure, a disconnect or a send call goes through reportError.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.btconnection.internal.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.BleCommandBase;
import unnamed.BleGattController;
import unnamed.BondCommandRunner;
import unnamed.BondInfo;
import unnamed.Assertions;
import unnamed.Checks;
import unnamed.CommandState;
import unnamed.DispatchRunnable2;
import unnamed.FailureReason;
import unnamed.GattCommand;
import unnamed.HexUtil;
import unnamed.OperationTag;
import unnamed.PairCallback;
import unnamed.ServiceEndpoint;
import unnamed.SupportInfoType;
import unnamed.ThreadUtil;

/**
 * state moves to Communication in run and to Finished in setNextState; responses arriving in any
 * state other than Communication are ignored.
 */
public class GettingCameraDeviceInfoState extends BleCommandBase {

    /**
     * Receives onStateError on failure and is handed on unchanged to the next command on success.
     */
    public final PairCallback callback;

    // Data to publish to callback
    public String model;
    /**
     * These are filled in the order firmwareVersion, model, identifier. An empty value marks a
     * step as not yet done, which is how onCharacteristicChanged tells responses apart.
     */
    public String firmwareVersion;
    public String identifier;
    /**
     * Set once the capability list is stored, so any later capability response is only logged.
     */
    public boolean supportInfoReceived = false;


    public GettingCameraDeviceInfoState(BondCommandRunner runner, BleGattController gattController,
                                        OperationTag operation,
                                        PairCallback callback) {
        super(runner, gattController, operation);
        this.callback = callback;
    }

    /**
     * Cancels the pending timeout first so it cannot fire after success. It then marks this state
     * Finished so late callbacks are dropped, and registers a GattCommand for the same operation
     * that inherits the callback.
     */
    private void setNextState() {
        runner.cancelCallback(timeoutTask);
        state = CommandState.Finished;

        final GattCommand c = new GattCommand(runner, gattController, operation);
        c.callback = callback;
        runner.putCommand(operation, c);
    }

    /**
     * Logs the current state and fails the whole operation with TimeOut.
     */
    @Override
    public final void send() {
        Assertions.logWithCaller(state);
        reportError(FailureReason.TimeOut);
    }

    @Override
    public final boolean run() {
        // If the read cannot even be started, the operation ends at once with CommandFailure and
        // no timeout is posted.
        if (!readCharacteristic("0000CC0A")) {
            Checks.warn("Failed to read characteristic for fw version.");
            reportError(FailureReason.CommandFailure);
            return true;
        }
        // The 30000 ms timeout is posted only after the read was issued. Switching to
        // Communication comes last, so responses are accepted from here on.
        runner.postDelayed(timeoutTask, 30000L);
        state = CommandState.Communication;
        return true;
    }

    @Override
    public final void onCharacteristicChanged(final OperationTag requesterTag,
                                           BluetoothGattCharacteristic characteristic,
                                           byte[] value, int status) {
        Assertions.logDebugCall(state);
        if (state != CommandState.Communication) {
            return;
        }

        // A non-success status, or a missing characteristic or value, fails the whole operation;
        // no step is retried.
        if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null || value == null) {
            Checks.warn("Error response for reading characteristic. status: " + status);
            reportError(FailureReason.CommandFailure);
            return;
        }

        // The first accepted response is decoded as ASCII into firmwareVersion. An empty result
        // fails the operation; otherwise the read of 0000CC0B is issued.
        if (TextUtils.isEmpty(firmwareVersion)) {
            firmwareVersion = new String(value, StandardCharsets.US_ASCII);
            if (TextUtils.isEmpty(firmwareVersion)) {
                Checks.warn("Camera fw version is invalid");
                reportError(FailureReason.CommandFailure);
                return;
            }
            if (!readCharacteristic("0000CC0B")) {
                Checks.warn("Failed to read characteristic for identifier.");
                reportError(FailureReason.CommandFailure);
                return;
            }
        } else if (TextUtils.isEmpty(model)) {
            model = new String(value, StandardCharsets.US_ASCII);
            if (TextUtils.isEmpty(model)) {
                Checks.warn("Camera model is invalid");
                reportError(FailureReason.CommandFailure);
                return;
            }

            // Try to read Identifier
            if (!readCharacteristic("0000CCA7")) {
                // If the identifier read cannot start, that step is skipped: identifier becomes
                // the empty string, what is known so far is published, and the capability read is
                // tried. If that read also fails to start, the command moves on without
                // capabilities.
                Checks.warn("Failed to read characteristic for identifier.");

                // get camera capability
                identifier = "";
                publishDeviceInfo();
                if (!readCharacteristic("0000CC0D")) {
                    // Not have identifier and supportInfo, no more retry or read characteristic
                    setNextState();
                    return;
                }
                return;
            }
        } else {
            // Once both strings are set, the UUID decides. A response whose UUID starts with
            // 0000CCA7 while identifier is still empty is parsed as the identifier; anything else
            // is parsed as the capability list.
            UUID uuid = characteristic.getUuid();
            if (uuid == null || !Assertions.uuidStartsWith(uuid, "0000CCA7") || !TextUtils.isEmpty(identifier)) {
                if (!supportInfoReceived) {
                    Assertions.logDebugCall(HexUtil.bytesToHex(value));
                    List<SupportInfoType> cameraCapabilityList = new ArrayList<>();

                    // Records are three bytes starting at index 1, and byte 0 is never read: a
                    // two-byte big-endian type followed by a flag that must be 0x01. Example:
                    // {0x00, 0x00, 0x01, 0x01, 0x00, 0x06, 0x00} gives type 1 enabled
                    // (BatteryInfo), then type 6 with flag 0, which is skipped. The loop stops
                    // there because 6 + 3 is not below 7.
                    for (int i = 0; i + 3 < value.length; i = i + 3) {
                        int type = (value[i + 1] << 8) + value[i + 2];
                        boolean enabled = (value[i + 3] == 0x01);
                        switch (type) {
                            case 0: // Media info
                                if (enabled) cameraCapabilityList.add(SupportInfoType.MediaInfo);
                                break;
                            case 1: // Battery info
                                if (enabled) cameraCapabilityList.add(SupportInfoType.BatteryInfo);
                                break;
                            case 2: // Friendly name setting
                                if (enabled) cameraCapabilityList.add(SupportInfoType.FriendlyName);
                                break;
                            case 3: // Date format setting
                                if (enabled) cameraCapabilityList.add(SupportInfoType.DateFormat);
                                break;
                            case 4: // Time Area setting
                                if (enabled) cameraCapabilityList.add(SupportInfoType.TimeArea);
                                break;
                            case 5: // Auto Power off temperature
                                if (enabled)
                                    cameraCapabilityList.add(SupportInfoType.AutoPowerOffTemperature);
                                break;
                            case 6: // Hash Serial code
                                if (enabled) cameraCapabilityList.add(SupportInfoType.HashSerial);
                                break;
                            case 7: // BLE device log
                                if (enabled) cameraCapabilityList.add(SupportInfoType.BleDeviceLog);
                                break;
                            case 8: // SSH info
                                if (enabled) cameraCapabilityList.add(SupportInfoType.SshInfo);
                                break;
                            case 9: // Cloud device register
                                if (enabled)
                                    cameraCapabilityList.add(SupportInfoType.CloudDeviceRegister);
                                break;
                            case 10: // AP Connection
                                if (enabled) cameraCapabilityList.add(SupportInfoType.ApConnection);
                                break;
                            case 11: // SmartPhoneConnectionMenu
                                if (enabled) cameraCapabilityList.add(SupportInfoType.SmartPhoneConnectionMenu);
                                break;
                            // Unknown types are only logged and do not fail the read.
                            default:
                                Checks.warn("Unknown data type: " + type);
                                break;
                        }
                    }

                    // Camera support info list
                    if (cameraCapabilityList.isEmpty()) cameraCapabilityList = null;

                    // A list with no enabled known type fails the operation, even when the packet
                    // held records.
                    if (cameraCapabilityList == null) {
                        Checks.warn("Camera support info is invalid");
                        reportError(FailureReason.CommandFailure);
                        return;
                    }

                    // The list is stored on the bond info before publishing, and setNextState then
                    // ends this state.
                    final BondInfo bi = runner.getBondInfo();
                    Assertions.logWithCaller(cameraCapabilityList);
                    bi.cameraCapabilities = cameraCapabilityList;
                    supportInfoReceived = true;
                    publishDeviceInfo();
                    setNextState();
                } else {
                    // A capability response that arrives after the list was stored is logged and
                    // otherwise ignored.
                    Checks.warn("Unexpected characteristic read.");
                }
            } else {
                //read succeeded
                Assertions.logDebugCall(HexUtil.bytesToHex(value));
                String identifier = null;
                // The packet must be exactly 67 bytes: byte 0 equal to 0x42, bytes 1 and 2 zero,
                // then 64 ASCII bytes taken as the identifier. Any other shape leaves the
                // identifier null, which is logged but does not fail the operation.
                if (value.length == 67 && value[0] == 0x42) {
                    if (value[1] == 0x00 && value[2] == 0x00) {
                        byte[] tmp = new byte[64];
                        System.arraycopy(value, 3, tmp, 0, 64);
                        identifier = new String(tmp, StandardCharsets.US_ASCII);
                    } else {
                        Checks.logError("Data Type error!!");
                    }
                } else {
                    Checks.logError("Length error!!");
                }
                this.identifier = identifier;
                if (TextUtils.isEmpty(identifier)) {
                    Checks.warn("identifier is invalid");
                }
                // The device info is published even with a null identifier, and the capability
                // read follows. If that read cannot start, the command moves on.
                publishDeviceInfo();

                // get camera capability
                if (!readCharacteristic("0000CC0D")) {
                    setNextState();
                }
                return;
            }
        }
    }

    /**
     * A GATT disconnect at any point fails the operation with GattDisconnected.
     */
    @Override
    public final void onDisconnected() {
        Assertions.logWithCaller(state);
        reportError(FailureReason.GattDisconnected);
    }

    /**
     * Notifies the callback with the reason first, then calls finish.
     */
    public final void reportError(FailureReason r) {
        Assertions.logWithCaller(r);
        callback.onStateError(r);
        finish();
    }

    /**
     * Publishes the device info read via GATT to the bond info
     */
    public final void publishDeviceInfo() {
        // Builds a fresh endpoint on each call, so a repeated call replaces bondInfo.deviceInfo
        // instead of updating it. The dispatch runnable, constructed with 2, is posted to the main
        // thread with the bond info as receiver and the endpoint as argument.
        final ServiceEndpoint deviceInfo = new ServiceEndpoint(0);
        // Kind 0 holds the model as baseUrl, the firmware version as domain and the identifier as
        // resourceName.
        deviceInfo.domain = firmwareVersion;
        deviceInfo.baseUrl = model;
        deviceInfo.resourceName = identifier;
        final Object[] args = {deviceInfo};
        final BondInfo bondInfo = runner.getBondInfo();
        Assertions.logDebugCall(args);
        bondInfo.deviceInfo = deviceInfo;
        final DispatchRunnable2 notifyTask = new DispatchRunnable2(2);
        notifyTask.receiver = bondInfo;
        notifyTask.argument = deviceInfo;
        ThreadUtil.postOnMain(notifyTask);
    }
}
