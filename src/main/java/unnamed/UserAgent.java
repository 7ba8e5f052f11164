/*
 * Builds a fixed user-agent string once, at class initialization, that embeds
 * Build.VERSION.RELEASE.
 */
package unnamed;

import android.os.Build;

public abstract class UserAgent {
    public static final String userAgent = StringUtils2.concatAll(new StringBuilder("Monitor & Control/3.1.1 ( Android "), Build.VERSION.RELEASE, " )");
}
