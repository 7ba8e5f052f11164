package unnamed;

import android.content.Context;

/** Colours of the app's resources, resolved against the given context's theme. */
public final class ContextColors {

    private ContextColors() {
    }

    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
