/*
 * Static int arrays of attribute ids, each array mixing integer literals with R.attr entries. An
 * entry's position in its array is its index, so reordering entries shifts the index of every
 * entry after it.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class StyleableIds2 {
    /**
     * Three literals followed by three R.attr ids.
     */
    public static final int[] SUMMARY_TOGGLE_ATTRS = {16843247, 16843248, 16843249, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn};
    public static final int[] DIALOG_ATTRS = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, R.attr.dialogIcon, R.attr.dialogLayout,
            R.attr.dialogMessage, R.attr.dialogTitle, R.attr.negativeButtonText, R.attr.positiveButtonText};
    public static final int[] ENTRY_EXTRA_ATTRS = {R.attr.useSimpleSummaryProvider};
    /**
     * Same entries as MULTI_ENTRIES_ATTRS plus useSimpleSummaryProvider at the end, so the first
     * four indexes agree between the two arrays.
     */
    public static final int[] ENTRIES_ATTRS = {16842930, 16843256, R.attr.entries, R.attr.entryValues, R.attr.useSimpleSummaryProvider};
    public static final int[] MULTI_ENTRIES_ATTRS = {16842930, 16843256, R.attr.entries, R.attr.entryValues};
    /**
     * Sixteen literals come before the R.attr ids, so the first R.attr entry sits at index 16.
     */
    public static final int[] ITEM_ATTRS = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, R.attr.allowDividerAbove, R.attr.allowDividerBelow,
            R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled, R.attr.fragment, R.attr.icon, R.attr.iconSpaceReserved, R.attr.isPreferenceVisible, R.attr.key,
            R.attr.layout, R.attr.order, R.attr.persistent, R.attr.selectable, R.attr.shouldDisableView, R.attr.singleLineTitle, R.attr.summary, R.attr.title, R.attr.widgetLayout};
    public static final int[] ORDERING_ATTRS = {16843239, R.attr.initialExpandedChildrenCount, R.attr.orderingFromXml};
    public static final int[] MAX_SIZE_ATTRS = {16843039, 16843040, R.attr.maxHeight, R.attr.maxWidth};
    public static final int[] SEEK_BAR_ATTRS = {16842994, 16843062, R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement, R.attr.showSeekBarValue, R.attr.updatesContinuously};
    /**
     * Starts with the three literals of SUMMARY_TOGGLE_ATTRS, then two more literals, then that
     * array's three R.attr ids and two text attributes.
     */
    public static final int[] SWITCH_ATTRS = {16843247, 16843248, 16843249, 16843627, 16843628, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn,
            R.attr.switchTextOff, R.attr.switchTextOn};
    /**
     * Identical in content and order to SWITCH_ATTRS, so the same indexes work for both.
     */
    public static final int[] SWITCH_COMPAT_ATTRS = {16843247, 16843248, 16843249, 16843627, 16843628, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn,
            R.attr.switchTextOff, R.attr.switchTextOn};
}
