package unnamed;

/**
 * The translation range of the white balance biaxial panel inside its parent
 * (MonitorWhiteBalanceBiaxialLayout.getTranslationBounds): x runs from 0 to maxX, y from minY (the
 * bar width, so the panel stays clear of the bar) to maxY.
 */
public final class BiaxialBounds {
    public float maxX;
    public float minY;
    public float maxY;
}
