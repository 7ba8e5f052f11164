package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ND filter state that the monitor layouts and controller read: whether the camera offers ND
 * and enables it, whether the advanced ND bar shows, auto and lock, the control state and the
 * adjust mode, and the current value with its range and the selectable values. enabled comes from
 * BaseState. copy() lets callers change a duplicate instead of this one.
 */
public final class NdFilterData extends BaseState {

    public boolean isAvailable;
    public boolean ndVisible;
    public boolean ndAuto;
    public boolean ndLocked;
    public OnOffState2 controlState;
    public NdFilter adjustMode;
    public boolean isDb;
    public long currentValue;
    public long minValue;
    public long maxValue;
    public ArrayList<FocusValueEntry> values = new ArrayList<>();
    /** The filter is at its clear position (the camera's isNdClear); the overlay then shows the clear label. */
    public boolean isNdClear;
    /** The camera shows ND as optical density ("0.6") rather than as a factor ("1/4"). */
    public boolean showDensity;
    /** The ND filter switchings the menu's second mode row offers, and the one chosen (MonitorSwitchListener). */
    public List options = new ArrayList();
    public StorageInfo selected;

    /**
     * The values list is new but its entries are shared.
     */
    public final NdFilterData copy() {
        NdFilterData data = new NdFilterData();
        data.enabled = this.enabled;
        data.isAvailable = this.isAvailable;
        data.ndVisible = this.ndVisible;
        data.ndAuto = this.ndAuto;
        data.ndLocked = this.ndLocked;
        data.controlState = this.controlState;
        data.adjustMode = this.adjustMode;
        data.isDb = this.isDb;
        data.currentValue = this.currentValue;
        data.minValue = this.minValue;
        data.maxValue = this.maxValue;
        data.values = this.values == null ? null : new ArrayList<>(this.values);
        data.isNdClear = this.isNdClear;
        data.showDensity = this.showDensity;
        data.options = this.options;
        data.selected = this.selected;
        return data;
    }

    /**
     * The position in values of the entry holding currentValue, -1 when none does.
     */
    public final int selectedIndex() {
        if (this.values == null) {
            return -1;
        }
        for (int i = 0; i < this.values.size(); i++) {
            if (this.values.get(i).value == this.currentValue) {
                return i;
            }
        }
        return -1;
    }

    /**
     * currentValue as the camera shows it: optical density when showDensity, else the factor.
     */
    public final String describe() {
        return this.showDensity ? ShutterValueFormatter.formatValue(this.currentValue) : ShutterValueFormatter.formatLabel(this.currentValue);
    }
}
