/*
 * Callback for a PTP error code and for a changed device info dataset.
 */
package unnamed;

public interface DeviceInfoChangeListener {
    void onItemSelected(PtpResponseCode errorCode);

    void onStateChanged(DeviceInfoDataset deviceInfoDataset);
}
