/*
 * Adapts a platform insets listener to a compat OnApplyInsetsListener. Each call wraps the insets
 * as WindowInsetsCompat for the view, lets the listener handle them, and unwraps its result back
 * to platform WindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnApplyInsetsListener listener;

    public WindowInsetsListener(View fragmentHostView, OnApplyInsetsListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return this.listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v)).toWindowInsets();
    }
}
