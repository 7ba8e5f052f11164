package unnamed;

public final class SharedInstanceInitializer extends StreamPortWrapper {
    static {
        // An instance is created once when the class loads
        StreamPort streamPort = new StreamPort();
        new SharedInstanceInitializer(streamPort);
    }

    /**
     * Hands the port to StreamPortWrapper unchanged.
     */
    public SharedInstanceInitializer(StreamPort streamPort) {
        super(streamPort);
    }
}
