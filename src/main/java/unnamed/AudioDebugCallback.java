package unnamed;

/**
 * Debug callback of the Veric audio stream: logs what the library reports.
 */
public final class AudioDebugCallback extends StreamDebugCallback {
    public AudioDebugCallback(int kind) {
        super(kind, "audio");
    }
}
