package unnamed;

/** A one-shot vibration: its length in milliseconds and its amplitude (1-255, or -1 for the default). */
public final class OneShotParams {
    public final long duration;
    public final int amplitude;

    public OneShotParams(long duration, int amplitude) {
        this.duration = duration;
        this.amplitude = amplitude;
    }
}
