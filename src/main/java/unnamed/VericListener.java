package unnamed;

/**
 * One step of a Veric playback loop (video decode, audio decode, output of ready frames), run
 * again and again on its thread by the player's DelayedAction queues.
 */
public interface VericListener {
    /** Runs one step; false when the step failed. */
    boolean drainOutput();
}
