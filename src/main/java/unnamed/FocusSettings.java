package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

/**
 * The monitor's picker bar settings: one holder of a left (primary) and right (secondary)
 * FocusBarValue for each panel (focus, iris, ND), the focus distance unit and the bars' background
 * colour. FocusBarSettingsLoader reads and writes it.
 */
public class FocusSettings {
    public AdvancedFocusItem focusItem = new AdvancedFocusItem(14);
    public AdvancedFocusItem irisItem = new AdvancedFocusItem(14);
    public AdvancedFocusItem ndItem = new AdvancedFocusItem(14);
    public FocusUnit focusUnit = FocusUnit.Meter;
    public MonitorBarBackgroundColor backgroundColor = MonitorBarBackgroundColor.WHITE;

    /** MonitorController's name for getItem. */
    public AdvancedFocusItem resolve(ImagerType type) {
        return getItem(type);
    }

    /** The holder of the given panel. */
    public AdvancedFocusItem getItem(ImagerType type) {
        switch (type) {
            case IRIS_TYPE:
                return irisItem;
            case ND_TYPE:
                return ndItem;
            default:
                return focusItem;
        }
    }
}
