package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtils {

    public static Insets opticalInsetsOf(Drawable drawable) {
        // Drawable.getOpticalInsets needs API level 29. Callers on older devices must check the
        // version first.
        return drawable.getOpticalInsets();
    }
}
