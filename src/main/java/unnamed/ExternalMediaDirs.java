/*
 * Static pass-through to the given Context's external media directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirs {

    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
