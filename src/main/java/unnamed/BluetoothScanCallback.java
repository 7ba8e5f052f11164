package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;

import java.util.List;

/**
 * The connector's Bluetooth LE scan callback (BluetoothScanManager.startScan): the platform's
 * results go to the scan, which reports the cameras found to this callback's connector.
 */
public final class BluetoothScanCallback extends ScanCallback {
    public final ConnectorViewModel connector;

    public BluetoothScanCallback(ConnectorViewModel connector) {
        this.connector = connector;
    }

    @Override
    public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
        ScanRecord record = result.getScanRecord();
        BluetoothScanManager.handleScanResult(BluetoothScanManager.instance, result.getDevice(),
                record == null ? null : record.getBytes(), result.getRssi());
    }

    @Override
    public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
        for (android.bluetooth.le.ScanResult result : results) {
            onScanResult(0, result);
        }
    }
}
