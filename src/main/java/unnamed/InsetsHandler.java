package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener of a screen's view; the kind picks the view. Kind 21, a device screen's
 * header: the header keeps clear of the system bars and the display cutout on the left, top and
 * right (never at the bottom, so it stays pinned to the top), and consumes the insets.
 */
public final class InsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(insets.left, insets.top, insets.right, 0);
        view.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }
}
