package unnamed;

/**
 * Single-method callback delivering a ControlButton, usable as a lambda.
 */
public interface ResultCallback7 {

    void onResult(ControlButton button);
}
