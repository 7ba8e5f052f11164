/*
 * Implements SegmentSource while only holding a public array of SettingValue items.
 */
package unnamed;

public final class SegmentList implements SegmentSource {
    public SettingValue[] items;
}
