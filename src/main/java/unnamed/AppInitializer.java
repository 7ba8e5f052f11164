package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own (country names, the
 * services started without an activity). BaseApplication.onCreate calls init before anything
 * reads appContext.
 */
public final class AppInitializer {

    public static Context appContext;

    private AppInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
