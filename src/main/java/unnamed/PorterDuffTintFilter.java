/*
 * A PorterDuffColorFilter that only passes its color and blend mode to the platform constructor.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class PorterDuffTintFilter extends PorterDuffColorFilter {

    public PorterDuffTintFilter(final int color, final PorterDuff.Mode mode) {
        super(color, mode);
    }
}
