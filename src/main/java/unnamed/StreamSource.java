package unnamed;

/**
 * Where the monitor's live view comes from, as StreamSourceTask finds it for the connected camera:
 * type is "Veric", "Rtsp", "MotionJpeg" or "PtpJpeg"; url is the stream's address for the
 * URL-based types (RTSP, Motion JPEG) and null otherwise. MonitorFragment keeps it as its
 * streaming info and hands it to the screen layout, which starts the matching player.
 */
public final class StreamSource {
    public final String type;
    public final String url;

    public StreamSource(String type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public String toString() {
        return "StreamSource(type=" + type + ", url=" + url + ")";
    }
}
