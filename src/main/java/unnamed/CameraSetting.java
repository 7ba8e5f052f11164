package unnamed;

/**
 * The streaming settings of the monitor's stream dialog, one a row in the dialog's order
 * (MonitorHostAdapter.applyCameraSetting / applyCameraStringSetting store each in StreamData and
 * send it to the camera): the stream's display name, codec, resolution, bit rate, destination URL,
 * stream key, port, latency, maximum bandwidth, encryption, passphrase, and streaming on or off.
 */
public enum CameraSetting {
    DISPLAY_NAME,
    CODEC,
    RESOLUTION,
    BIT_RATE,
    DESTINATION_URL,
    STREAM_KEY,
    PORT,
    LATENCY,
    MAX_BANDWIDTH,
    ENCRYPTION,
    PASSPHRASE,
    STREAMING
}
