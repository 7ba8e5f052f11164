/*
 * Chooses the RandomProvider once at class load: legacy for a known SDK below 34, modern for 34,
 * above 34 or unknown.
 */
package unnamed;

public abstract class VersionAdapter {
    public static final RandomProvider IMPL;

    static {
        Integer num = BuildInfo.sdkVersion;
        IMPL = num != null && num.intValue() < 34 ? new LegacyRandomProvider() : new ModernRandomProvider();
    }

    public VersionAdapter() {}

    public VersionAdapter(int i) {}
}
