/*
 * Maps a SidecarDisplayFeature to a Boolean that is true unless its rect has both zero width and
 * zero height, exposed through the generic map entry point.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureNonEmptyPredicate extends ApiCode implements ValueMapper2 {
    public static final DisplayFeatureNonEmptyPredicate INSTANCE = new DisplayFeatureNonEmptyPredicate(1);

    public final Boolean hasNonEmptyRect(SidecarDisplayFeature feature) {
        feature.getClass();
        // A rect of width 0 and height 5 still gives true; only 0 by 0 gives false.
        return !(feature.getRect().width() == 0 && feature.getRect().height() == 0);
    }

    @Override
    public final Object map(Object obj) {
        return Boolean.valueOf(hasNonEmptyRect((SidecarDisplayFeature) obj));
    }

    public DisplayFeatureNonEmptyPredicate(int arity) {
        super(arity);
    }
}
