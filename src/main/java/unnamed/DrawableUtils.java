/*
 * Static helpers that return a drawable's optical insets and load a drawable resource through
 * ContextCompat.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class DrawableUtils {

    public static Insets opticalInsetsOf(Drawable drawable) {
        return drawable.getOpticalInsets();
    }

    /**
     * ContextCompat chooses the right loading call for the running platform version.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
