package unnamed;

/**
 * Told by a monitor slider (MonitorSliderParts) when a drag or a held step button starts and when
 * it ends, so that the panel around the slider can hide its other parts while the user works the
 * slider and show them again afterwards.
 */
public interface InteractionCallback {
    void enableSliderLayout();

    void disableSliderLayout();
}
