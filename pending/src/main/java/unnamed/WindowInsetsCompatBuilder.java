/*
 * Builds a WindowInsetsCompat by filling a platform WindowInsets.Builder, either empty or seeded
 * from an existing WindowInsetsCompat, with stable and system-window insets converted to platform
 * form.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public abstract class WindowInsetsCompatBuilder extends BuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsCompatBuilder() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsCompatBuilder(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets insets = windowInsetsCompat.e();
        // Falls back to an empty builder when e() gives no platform insets.
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat build() {
        // Runs first so pending insets reach the builder before it is built.
        applyPendingInsets();
        WindowInsetsCompat result = WindowInsetsCompat.f(this.builder.build(), null);
        result.a.m(null);
        return result;
    }

    public void applyStableInsets(Insets insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    public void applySystemWindowInsets(Insets insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }
}
