package unnamed;

/**
 * Told about a monitor slider's changes: a tap on its plus (step up) or minus (step down) button
 * with the current absolute value, and a new value while it is dragged or released.
 */
public interface SliderCallback {
    void onStepUp(double value);

    void onStepDown(double value);

    void onValueChanged(double value);
}
