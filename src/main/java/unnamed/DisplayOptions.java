/*
 * Immutable display flags plus three links to other options. The constructor's mask picks fixed
 * defaults, and defaultOptions is the shared preset.
 */
package unnamed;

public final class DisplayOptions {
    public static final DisplayOptions defaultOptions;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final boolean animated;
    public final boolean hidden;
    public final DisplayOptions parentOptions;
    public final boolean expanded;
    public final DisplayOptions fallbackOptions;
    public final DisplayOptions fallbackParentOptions;
    public final boolean visible;

    static {
        // Mask 1023 sets all ten bits: header, footer and expanded become true, the other flags
        // false, every link null, and visible false.
        DisplayOptions parent = new DisplayOptions(false, false, false, false, false, null, false, null, null, 1023);
        // Mask 988 leaves the bits with values 1, 2 and 32 clear. Header and footer therefore stay
        // false and parentOptions is parent, which both fallbacks then copy.
        defaultOptions = new DisplayOptions(false, false, false, false, false, parent, false, null, null, 988);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public DisplayOptions(boolean showHeader, boolean showFooter, boolean compact, boolean animated, boolean hidden, DisplayOptions parentOptions, boolean expanded, DisplayOptions fallbackOptions, DisplayOptions fallbackParentOptions, int defaultsMask) {
        this.showHeader = (defaultsMask & 1) != 0 ? true : showHeader;
        this.showFooter = (defaultsMask & 2) != 0 ? true : showFooter;
        this.compact = (defaultsMask & 4) != 0 ? false : compact;
        this.animated = (defaultsMask & 8) != 0 ? false : animated;
        this.hidden = (defaultsMask & 16) != 0 ? false : hidden;
        this.parentOptions = (defaultsMask & 32) != 0 ? null : parentOptions;
        this.expanded = (defaultsMask & 64) != 0 ? true : expanded;
        // Must follow the parentOptions line, because bits 128 and 256 copy the resolved field,
        // not the argument.
        this.fallbackOptions = (defaultsMask & 128) != 0 ? this.parentOptions : fallbackOptions;
        this.fallbackParentOptions = (defaultsMask & 256) != 0 ? this.parentOptions : fallbackParentOptions;
        this.visible = (defaultsMask & 512) == 0;
    }
}
