/*
 * Callback interface for device state: device info events, capture results with connector status,
 * errors, list updates, batches, resets, enabled toggles and item changes.
 */
package unnamed;

import java.util.List;

public interface StateListener {

    void onDeviceInfo(UiEvent uiEvent);

    void onCaptureResult(
            CameraDevice2 cameraDevice,
            ConnectorStatus connectorStatus,
            boolean fromUnexpectedSituation);

    void onError(JobList error);

    void onListUpdated(List addedDevices);

    void onReset();

    void onEnabledChanged(boolean enable);

    void onItemChanged(CameraDevice2 device2, boolean b);

    void onBatchReceived(List devicesData);
}
