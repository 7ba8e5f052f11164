/*
 * Holds either a Typeface or a layout resource id; whichever one is not given stays null or 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceOrResId {
    public final Typeface typeface;
    public final int resId;

    public TypefaceOrResId(Typeface typeface) {
        this.typeface = typeface;
        this.resId = 0;
    }

    public TypefaceOrResId(int resId) {
        this.typeface = null;
        this.resId = resId;
    }
}
