package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Callbacks of the connector screen that need nothing of the screen itself; kind picks the role.
 * <ul>
 * <li>18 (ActivityResultCallback): the companion device chooser, started through the screen's
 * IntentSender launcher, returned. Its outcome reaches the app through the association callback
 * (CompanionDeviceCallback), so the result is only logged.</li>
 * <li>20 (OnApplyWindowInsetsListener): the connector content keeps clear of the system bars and
 * the display cutout at the left, right and bottom (the header above handles the top).</li>
 * </ul>
 */
public final class CommonCallbacks implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener {
    public final int kind;

    public CommonCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        AppLogger.of(this).debug("companion device chooser result: {}", ((ActivityResult) result).getResultCode());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(insets.left, 0, insets.right, insets.bottom);
        view.setLayoutParams(params);
        return windowInsets;
    }
}
