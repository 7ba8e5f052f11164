package unnamed;

/** The recording resolutions (VideoSize) the camera offers for the main movie. */
public final class AdvancedHdrStatusChangeBroadcaster {
    public final ValueList options = new ValueList();
}
