package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

/**
 * The touch handler of a monitor picker bar (focus, iris, relative iris, ND): the bar reports a
 * selected position, new limits, a level while dragging and the level it stops at, and a changed
 * range. MonitorPickerBarAttachLayout passes each on to its FocusBarListener.
 */
public interface AdvancedFocusBarListener {
    void onBarSelected(int pos, AdvancedFocusBarType barType);

    void onBarUpdated(int minLevel, int maxLevel, AdvancedFocusBarType barType);

    void onLevelChanged(int level);

    void onLevelFixed(int level);

    void onRangeChanged(int minLevel, int maxLevel, AdvancedFocusBarType barType);
}
