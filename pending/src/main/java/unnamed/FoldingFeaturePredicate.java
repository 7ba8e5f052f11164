/*
 * Treats a sidecar display feature as separating when its type is 1 or 2; map casts its argument
 * to SidecarDisplayFeature and delegates, so any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldingFeaturePredicate extends ApiCode implements ValueMapper2
{
    public static final FoldingFeaturePredicate INSTANCE;
    
    static {
        INSTANCE = new FoldingFeaturePredicate(1);
    }
    
    public FoldingFeaturePredicate(final int n) {
        super(n);
    }
    
    public final Boolean isSeparatingFeature(final SidecarDisplayFeature sidecarDisplayFeature) {
        // A null feature throws NullPointerException here.
        sidecarDisplayFeature.getClass();
        boolean b = true;
        if (sidecarDisplayFeature.getType() != 1) {
            b = (sidecarDisplayFeature.getType() == 2 && b);
        }
        return b;
    }
    
    @Override
    public final Object map(final Object o) {
        return isSeparatingFeature((SidecarDisplayFeature)o);
    }
}
