/*
 * Exposes a translationAlpha Property; the static block also constructs a clipBounds Property
 * without storing it.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    public static final Property TRANSLATION_ALPHA = new Property(6, Float.class, "translationAlpha");

    static {
        new Property(7, Rect.class, "clipBounds");
    }
}
