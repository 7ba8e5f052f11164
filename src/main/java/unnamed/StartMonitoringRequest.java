package unnamed;

/**
 * One request of the monitoring control's Start message (CameraConnectionManager): the address
 * and the video, audio and meta ports the camera delivers to, the delivery type (1 or 2; the app
 * asks for 1, JPEG), and, from binary version 101, the quality level (its value is the code sent)
 * and the protocol (1 UDP, 2 TCP).
 */
public final class StartMonitoringRequest {
    public String ipAddress;
    public long videoPort;
    public long audioPort;
    public long metaPort;
    public int deliveryType;
    public MonitoringQualityLevel qualityLevel;
    public int protocolType;
}
