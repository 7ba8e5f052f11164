/*
 * Computed once at class load from Build.MANUFACTURER and Build.MODEL; true only for one maker
 * string with one of two model strings.
 */
package unnamed;

import android.os.Build;

public abstract class FireTvDevice {
    public static final boolean isFireTv = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
}
