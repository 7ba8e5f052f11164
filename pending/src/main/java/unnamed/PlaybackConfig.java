/*
 * Snapshot of a RenderSettings in final fields. The constructor reads each setting once and
 * converts the cache map and dirty-region set with ImmutableMapBase.copyOf and
 * ImmutableSetBase.copyOf. equals compares every field, and hashCode combines the same fields in
 * the same order, so equal configs hash alike.
 */
package unnamed;

public class PlaybackConfig {
    public final int minValue;
    public final int maxValue;
    public final int stepValue;
    public final int limitValue;
    public final int timeoutValue;
    public final int retryCount;
    public final boolean enabled;
    public final yo1 primaryHeader;
    public final yo1 secondaryHeader;
    public final int bufferCount;
    public final int cacheCount;
    public final yo1 extraHeader;
    public final Marker policy;
    public final yo1 fallbackHeader;
    public final int flags;
    public final ImmutableMapBase trackSelector;
    public final ImmutableSetBase mediaSource;

    /**
     * The field names differ from the RenderSettings fields they take, so use these assignments,
     * not the names, to see where each value comes from. The object fields must end up non-null,
     * because hashCode and equals call methods on them without checks.
     */
    public PlaybackConfig(RenderSettings renderSettingsBuilder) {
        this.minValue = renderSettingsBuilder.maxWidth;
        this.maxValue = renderSettingsBuilder.maxHeight;
        this.stepValue = renderSettingsBuilder.maxDepth;
        this.limitValue = renderSettingsBuilder.maxArea;
        this.timeoutValue = renderSettingsBuilder.width;
        this.retryCount = renderSettingsBuilder.height;
        this.enabled = renderSettingsBuilder.enabled;
        this.primaryHeader = renderSettingsBuilder.defaultColor;
        this.secondaryHeader = renderSettingsBuilder.fallbackColor;
        this.bufferCount = renderSettingsBuilder.minX;
        this.cacheCount = renderSettingsBuilder.minY;
        this.extraHeader = renderSettingsBuilder.background;
        this.policy = renderSettingsBuilder.quality;
        this.fallbackHeader = renderSettingsBuilder.currentColor;
        this.flags = renderSettingsBuilder.state;
        this.trackSelector = ImmutableMapBase.copyOf(renderSettingsBuilder.cache);
        this.mediaSource = ImmutableSetBase.copyOf(renderSettingsBuilder.dirtyRegions);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them. The multipliers 961, 28629151 and
        // 887503681 are 31 squared, 31 to the fifth and 31 to the sixth, so some steps multiply
        // through several positions at once.
        int result = (((((((this.minValue + 31) * 31 + this.maxValue) * 31 + this.stepValue) * 31 + this.limitValue) * 28629151 + (this.enabled ? 1 : 0)) * 31 + this.timeoutValue) * 31 + this.retryCount) * 31;
        result = (this.primaryHeader.hashCode() + result) * 961;
        result = (((this.secondaryHeader.hashCode() + result) * 961 + this.bufferCount) * 31 + this.cacheCount) * 31;
        result = (this.extraHeader.hashCode() + result) * 31;
        // the policy contributes a constant hash value
        this.policy.getClass();
        result = ((this.fallbackHeader.hashCode() + (result + 29791) * 31) * 31 + this.flags) * 887503681;
        result = (this.trackSelector.hashCode() + result) * 31;
        return this.mediaSource.hashCode() + result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // PlaybackConfig.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackConfig other = (PlaybackConfig) obj;
        // trackSelector is compared through UtilityHelpers.mapEquals, while every other object
        // field uses its own equals.
        if (!(this.minValue == other.minValue && this.maxValue == other.maxValue && this.stepValue == other.stepValue && this.limitValue == other.limitValue && this.enabled == other.enabled && this.timeoutValue == other.timeoutValue && this.retryCount == other.retryCount && this.primaryHeader.equals(other.primaryHeader) && this.secondaryHeader.equals(other.secondaryHeader) && this.bufferCount == other.bufferCount && this.cacheCount == other.cacheCount && this.extraHeader.equals(other.extraHeader) && this.policy.equals(other.policy) && this.fallbackHeader.equals(other.fallbackHeader) && this.flags == other.flags && UtilityHelpers.mapEquals(this.trackSelector, other.trackSelector) && this.mediaSource.equals(other.mediaSource))) {
            return false;
        }
        return true;
    }

    static {
        // Runs once when the class is initialised; an exception thrown here surfaces as
        // ExceptionInInitializerError on first use of the class.
        RenderSettings defaults = new RenderSettings();
        new PlaybackConfig(defaults);
        KeyUtil.keyOf(1);
        KeyUtil.keyOf(2);
        KeyUtil.keyOf(3);
        KeyUtil.keyOf(4);
        StringUtils2.keysOf(5, 6, 7, 8, 9);
        StringUtils2.keysOf(10, 11, 12, 13, 14);
        StringUtils2.keysOf(15, 16, 17, 18, 19);
        StringUtils2.keysOf(20, 21, 22, 23, 24);
        StringUtils2.keysOf(25, 26, 27, 28, 29);
        KeyUtil.keyOf(30);
        KeyUtil.keyOf(31);
    }
}
