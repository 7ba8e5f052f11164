package unnamed;

import android.view.View;

/**
 * The binding of the framing preset list's include in the landscape framing panel
 * (preset_holder_view): the include's root, the MonitorFramingPresetList, is held as values. The
 * portrait panel reaches its list directly (FramingLayoutBinding.presetListInclude).
 */
public final class PresetListBinding {
    /** ViewBindingHolder's role for this include. */
    public static final int KIND = 21;

    public static ViewBindingHolder bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ViewBindingHolder holder = new ViewBindingHolder(KIND);
        holder.values = view;
        return holder;
    }
}
