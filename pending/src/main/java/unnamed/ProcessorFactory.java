/*
 * Declares one factory method that builds an InvalidateListener from a controller, composition and
 * layer.
 */
package unnamed;

public interface ProcessorFactory {
    InvalidateListener create(Controller deps, LottieComposition composition, BaseLayer layer);
}
