/*
 * Holds a set of nullable display and layout values that a builder type produces and that can be
 * turned back into a builder. toBuilder copies the fields into a new builder, and DEFAULT is made
 * by building a fresh one. Equality and hashing are both driven by the field values, with the
 * thumbnail bytes compared and hashed by content. A static initializer runs a fixed series of key
 * calls when the class loads.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigData {

    /**
     * Built from a freshly made builder, so it holds whatever defaults the builder leaves unset.
     */
    public static final ConfigData DEFAULT = new IrisFocusControlPortraitBinding().build();

    /**
     * Fields are public, mutable and boxed, so any of them can be null. Changing one after the
     * object is put in a hashed collection changes its hashCode.
     */
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence summary;
    public CharSequence description;
    public CharSequence label;
    public byte[] thumbnail;
    public Integer width;
    public Integer height;
    public Integer x;
    public Integer y;
    public Boolean enabled;
    public Integer count;
    public Integer limit;
    public Integer offset;
    public Integer color;
    public Integer padding;
    public Integer margin;
    public Integer radius;
    public CharSequence hint;
    public CharSequence caption;
    public CharSequence footer;
    public CharSequence badge;
    public CharSequence tooltip;
    public Integer priority;

    /**
     * Fields are copied by reference: the builder shares this thumbnail array, so changing its
     * bytes changes this object too.
     */
    public IrisFocusControlPortraitBinding
    toBuilder() {
        // Each call makes a new builder, so assigning to its fields never touches this object.
        // Only the shared thumbnail array links the two.
        IrisFocusControlPortraitBinding
            builder = new IrisFocusControlPortraitBinding();
        builder.title = this.title;
        builder.subtitle = this.subtitle;
        builder.summary = this.summary;
        builder.description = this.description;
        builder.label = this.label;
        builder.thumbnail = this.thumbnail;
        builder.width = this.width;
        builder.height = this.height;
        builder.x = this.x;
        builder.y = this.y;
        builder.enabled = this.enabled;
        builder.limit = this.limit;
        builder.offset = this.offset;
        builder.color = this.color;
        builder.padding = this.padding;
        builder.margin = this.margin;
        builder.radius = this.radius;
        builder.hint = this.hint;
        builder.caption = this.caption;
        builder.footer = this.footer;
        builder.badge = this.badge;
        builder.tooltip = this.tooltip;
        builder.priority = this.priority;

        return builder;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object is always equal to itself without comparing fields.
        if(this == o)
            return true;

        // Exact class match, so only another ConfigData can be equal.
        if(o != null && ConfigData.class == o.getClass()) {
            ConfigData other = (ConfigData) o;
            // The thumbnail is compared by content, which matches the Arrays.hashCode used for it
            // in hashCode.
            return MathUtil.areEqual(this.title, other.title) && MathUtil.areEqual(this.subtitle, other.subtitle) && MathUtil.areEqual(this.summary, other.summary) && MathUtil.areEqual(this.description, other.description) && MathUtil.areEqual(this.label, other.label) && Arrays.equals(this.thumbnail, other.thumbnail) && MathUtil.areEqual(this.width, other.width) && MathUtil.areEqual(this.height, other.height) && MathUtil.areEqual(this.x, other.x) && MathUtil.areEqual(this.y, other.y) && MathUtil.areEqual(this.enabled, other.enabled) && MathUtil.areEqual(this.limit, other.limit) && MathUtil.areEqual(this.offset, other.offset) && MathUtil.areEqual(this.color, other.color) && MathUtil.areEqual(this.padding, other.padding) && MathUtil.areEqual(this.margin, other.margin) && MathUtil.areEqual(this.radius, other.radius) && MathUtil.areEqual(this.hint, other.hint) && MathUtil.areEqual(this.caption, other.caption) && MathUtil.areEqual(this.footer, other.footer) && MathUtil.areEqual(this.badge, other.badge) && MathUtil.areEqual(this.tooltip, other.tooltip) && MathUtil.areEqual(this.priority, other.priority);
        }

        // Reached for null, or for any object whose runtime class is not exactly ConfigData.
        return false;
    }

    /**
     * Arrays.hashCode folds the slots in order as 31 * h + element, and a null slot adds 0 but
     * still gets multiplied. So moving a field to another slot changes every hash even when no
     * value changes. The thumbnail contributes its content hash, so two equal arrays give the same
     * slot value. The trailing true always adds Boolean.TRUE.hashCode(), which is 1231.
     */
    @Override
    public int hashCode() {
        // Fixed 34-slot layout; unused slots stay null.
        return Arrays.hashCode(new Object[]{this.title, this.subtitle, this.summary, this.description, null, null, this.label, null, null, null, Arrays.hashCode(this.thumbnail), this.width, null, this.height, this.x, this.y, this.enabled, null, this.limit, this.offset, this.color, this.padding, this.margin, this.radius, this.hint, this.caption, this.footer, null, null, this.badge, null, this.tooltip, this.priority, true});
    }

    static  {
        // Static initializers run in textual order, so DEFAULT is already built before these calls
        // run, once per class load. Their return values are discarded, so only what the calls
        // themselves do takes effect.
        StringUtils2.keysOf(0, 1, 2, 3, 4);
        StringUtils2.keysOf(5, 6, 8, 9, 10);
        StringUtils2.keysOf(11, 12, 13, 14, 15);
        StringUtils2.keysOf(16, 17, 18, 19, 20);
        StringUtils2.keysOf(21, 22, 23, 24, 25);
        StringUtils2.keysOf(26, 27, 28, 29, 30);
        MathUtil.toKey(31);
        MathUtil.toKey(32);
        MathUtil.toKey(33);
        MathUtil.toKey(1000);
    }
}
