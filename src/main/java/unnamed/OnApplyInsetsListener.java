/*
 * Callback that receives a view and its window insets and returns a WindowInsetsCompat result.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface OnApplyInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
