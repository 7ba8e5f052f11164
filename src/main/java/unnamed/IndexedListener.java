package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener of the snapshot thumbnail (DispatchTask2 task 13, kind 4): the thumbnail
 * keeps clear of the system bars and the display cutout on every side; the insets go on to the
 * other views.
 */
public final class IndexedListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(insets.left, insets.top, insets.right, insets.bottom);
        view.setLayoutParams(params);
        return windowInsets;
    }
}
