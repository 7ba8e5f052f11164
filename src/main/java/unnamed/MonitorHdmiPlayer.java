package unnamed;

/**
 * The live view of a camera on HDMI/UVC capture (MonitorScreenLayout.startPlayer in HDMI mode):
 * the base player's capture path (startHdmiCapture, with hdmiEnabled set) brings the picture, so
 * there is no network stream to set up and no receiver frames come to it. It is always ready, as
 * the capture runs on this device.
 */
public final class MonitorHdmiPlayer extends MonitorJpegBasePlayer {
    public static final Logger2 LOG = LoggerFactory.getLogger(MonitorHdmiPlayer.class.getName());

    public MonitorHdmiPlayer(PlayerSource playerSource, byte[] initialJpeg, float scale, boolean hdmiEnabled, boolean directDisabled) {
        super(playerSource, initialJpeg, scale, hdmiEnabled, directDisabled);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** Nothing to open: the capture starts with startHdmiCapture. */
    @Override
    public void startStream() {
        LOG.debug("MonitorHdmiPlayer onInitialize.");
    }

    /** Receiver frames belong to the network players; a capture player only logs a stray one. */
    @Override
    public void onFrame(ConnectionTarget target) {
        LOG.debug("MonitorHdmiPlayer: frame from " + target + " ignored, the picture comes from the capture.");
    }
}
