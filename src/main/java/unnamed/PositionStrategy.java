package unnamed;

/**
 * What a monitor slider (MonitorAutoFocusSlider.positionStrategy) does with the value index the
 * user chose, once the thumb is released.
 */
public interface PositionStrategy {
    void applyProgress(int progress);
}
