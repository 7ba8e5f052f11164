/*
 * Static entry points to the window sidecar library: one returns its implementation for the
 * application context, the other reads its API version and parses it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarCompat {
    public static SidecarInterface getSidecar(Context context) {
        // The application context is passed in place of the caller's, whatever kind of context
        // that is.
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    public static SidecarVersion getSidecarVersion() {
        try {
            // A missing library class or an unsupported call is swallowed. Either one, like an
            // empty version string, yields null instead of a version.
            String str = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(str)) {
                SidecarVersion sidecarVersion = SidecarVersion.DEFAULT;
                return UtilityHelpers.parseVersion(str);
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException unused) {
        }
        return null;
    }
}
