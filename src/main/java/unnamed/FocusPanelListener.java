package unnamed;

/**
 * The advanced focus panel's own events (MonitorAdvancedFocusLayout), which it hands on to its
 * callbacks (ItemSelectionCallbacks): the panel enabled or not, an index picked, a refresh or a
 * clear, an item focused, the index moved, and an item's switch.
 */
public interface FocusPanelListener {
    void onEnabledChanged(boolean isEnabled);

    void onSelect(int selected);

    void onRefresh();

    void onClear();

    void onItemFocus(ControlItem focusedItem);

    void onIndexChanged(int index);

    void onItemValue(ControlItem id, Boolean value);
}
