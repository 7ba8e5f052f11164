package unnamed;

/** Receives the answer to GetDeviceInfo (DataCollector): the parsed dataset, or the response code of a failure. */
public interface DeviceInfoCallback {
    void onDeviceInfo(DeviceInfoDataset deviceInfo);

    void onError(PtpResponseCode responseCode);
}
