package unnamed;

import android.view.View;

public interface OnApplyInsetsListener {
    /**
     * Has a single abstract method, so it can be implemented with a lambda.
     */
    InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets);
}
