/*
 * Supplies one of five deferred actions chosen by kind. Kinds 0 to 3 act on
 * CameraConnectionManager's static scope, target device and status listener, and return Unit. Kind
 * 0 launches a ConnectionFlow coroutine, kinds 1 and 3 report an unknown error, and kind 2 starts
 * a BLE command tagged AfterPairingContinuousConnection. Any other kind returns
 * FramingDevicePreset objects parsed from the stored framing preset JSON.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Supplier {
    /**
     * Set at construction and never changed. Values 0 to 3 select the connection actions, and
     * every other value selects the preset loader.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
      this.kind = kind;
    }

    /**
     * Cases 0 to 3 return Unit. Cases 1 and 3 report an unknown error to the status listener only
     * when one is set, through notifyEvent and handleBleError respectively.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Launches ConnectionFlow on the manager's scope and returns at once, without
                // waiting for the coroutine.
                BuildersKt.launch(CameraConnectionManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionFlow(null));
                return Unit.INSTANCE;
            case 1:
                CallbackForwarder listener = CameraConnectionManager.statusListener;
                if (listener != null) {
                    listener.notifyEvent(BleError.Unknown);
                }

                return Unit.INSTANCE;
            case 2:
                CameraConnectionManager manager = CameraConnectionManager.INSTANCE;
                BleCommandSender client = BleCommandSender.INSTANCE;
                BluetoothPeerInfo device = CameraConnectionManager.targetDevice;
                PairCallback callback = new PairCallback(0);
                client.getClass();
                Assertions.logMethodCall();
                // Only a refused start is reported here. A start that returns true is not reported
                // by this method, and BleError is not used on this path.
                if (!client.startCommand(device, OperationTag.AfterPairingContinuousConnection, callback)) {
                    Logger logger = AppLogger.of(manager);
                    logger.warn("failed to start Gatt connect");
                    CallbackForwarder statusListener = CameraConnectionManager.statusListener;
                    if (statusListener != null) {
                        statusListener.handleBleError(FailureReason.Unknown);
                    }
                }

                return Unit.INSTANCE;
            case 3:
                CallbackForwarder forwarder = CameraConnectionManager.statusListener;
                if (forwarder != null) {
                    forwarder.handleBleError(FailureReason.Unknown);
                }

                return Unit.INSTANCE;
            default:
                ArrayList presetList = new ArrayList<>();
                PreferenceKey key = PreferenceKey.MONITOR_FRAMING_PRESET;
                PreferenceStore framing = PreferenceStore.shared;
                String presets = (String)framing.get(key, null);
                // A missing preference returns an empty list, not null.
                if (presets != null) {
                    JSONObject root = JsonHelper.createJSONObject(presets, new JSONObject());
                    JSONArray devices = JsonHelper.getJSONArray(root, "devices");
                    int deviceIndex = 0;

                    // Each entry of the devices array becomes one preset, in array order.
                    // requireNonNull throws if getJSONObject returns null for any entry, and the
                    // whole list is then lost.
                    for(int presetsSize = devices.length(); deviceIndex < presetsSize; ++deviceIndex) {
                        presetList.add(new FramingDevicePreset(Objects.requireNonNull(JsonHelper.getJSONObject(devices, deviceIndex))));
                    }
                }

                return presetList;
        }
    }
}
