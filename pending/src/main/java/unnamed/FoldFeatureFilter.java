/*
 * Provides a single shared Function that turns a sidecar display feature into a Boolean flag. Only
 * a feature of type 1 whose bounds have both nonzero width and nonzero height maps to false.
 */
package unnamed;

import java.util.function.Function;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldFeatureFilter extends ValueBase implements Function {

    /**
     * Shared instance, created once in the static initializer.
     */
    public static final FoldFeatureFilter INSTANCE;

    @Override
    public final Object apply(Object feature) {
        return this.isFiltered((SidecarDisplayFeature) feature);
    }

    // True when the feature's type is not 1 or its bounds have no width or height.
    public final Boolean isFiltered(SidecarDisplayFeature displayFeature) {
        ((Object) displayFeature).getClass();
        // For example, type 1 with bounds 0 wide and 1800 high gives width 0, so the result is
        // true. Type 2 gives true whatever its bounds are.
        if (displayFeature.getType() != 1 || displayFeature.getRect().width() == 0 || displayFeature.getRect().height() == 0) {
            return true;
        }
        else {
            return false;
        }
    }

    static {
        // The 1 is passed to ValueBase as the arity.
        INSTANCE = new FoldFeatureFilter(1);
    }

    public FoldFeatureFilter(int arity) {
        super(arity);
    }
}
