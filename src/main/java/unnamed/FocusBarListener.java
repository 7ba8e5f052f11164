/*
 * Callbacks for a focus bar: reset, move and update pass a value with its AdvancedFocusBarType,
 * reset and move also pass an index, and position and stop pass a single int.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

/**
 * 用于处理焦点栏相关事件
 */
public interface FocusBarListener {
    void onFocusBarReset(int index, int value, AdvancedFocusBarType type);

    void onFocusPosition(int position);

    void onFocusBarUpdate(int value, AdvancedFocusBarType type);

    void onFocusBarStop(int value);

    void onFocusBarMove(int index, int value, AdvancedFocusBarType type);
}
