/*
 * Holds a label with enabled and selected flags as a mutable value whose equality and hash both
 * depend on all three fields.
 */
package unnamed;

import android.text.TextUtils;

public final class LabelState {
    public boolean enabled;
    public boolean selected;
    public String label;

    @Override
    public final boolean equals(final Object o) {
        // Labels are compared with TextUtils.equals, so two null labels count as equal.
        return this == o || (o != null && o.getClass() == LabelState.class && TextUtils.equals(this.label, ((LabelState)o).label) && this.enabled == ((LabelState)o).enabled && this.selected == ((LabelState)o).selected);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (DeviceNameUtil.hashWithSeed(this.label, 31, 31) + (this.enabled ? 1231 : 1237)) * 31 + (this.selected ? 1231 : 1237);
    }
}
