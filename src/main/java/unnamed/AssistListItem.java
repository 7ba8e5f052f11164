package unnamed;

/**
 * One row of the monitor's assist list (MonitorFragment.buildAssistItems, bound by
 * MonitorAssistViewBinding): a group header (type Parent) or an assist type's row with its check
 * button, select button, value text, icons and the buttons for settings, info and details.
 * checked is null for a row without a check button. A header's expanded state is its stored
 * open/closed state; its arrows show only for a header.
 */
public final class AssistListItem {
    public final String name;
    public final Boolean checked;
    public final boolean checkEnabled;
    public boolean selected;
    public boolean enabled;
    public final String valueText;
    public final boolean valueVisible;
    public final Integer iconResId;
    public final Integer actionIconResId;
    public final boolean actionEnabled;
    public final boolean settingsVisible;
    public final boolean noteVisible;
    public final boolean infoVisible;
    public final boolean detailVisible;
    public final AssistListItemType type;
    public boolean expanded;
    public final boolean expandable;
    public boolean open;

    /**
     * featureRow and badge: the last two flags of a row (true for the subscription features that
     * switch on and off), which nothing reads.
     */
    public AssistListItem(String name, Boolean checked, boolean checkEnabled, boolean selected, boolean enabled,
            String valueText, boolean valueVisible, Integer iconResId, Integer actionIconResId,
            boolean actionEnabled, boolean settingsVisible, boolean noteVisible, boolean infoVisible,
            boolean detailVisible, boolean featureRow, boolean badge, AssistListItemType type, boolean expanded) {
        this.name = name;
        this.checked = checked;
        this.checkEnabled = checkEnabled;
        this.selected = selected;
        this.enabled = enabled;
        this.valueText = valueText;
        this.valueVisible = valueVisible;
        this.iconResId = iconResId;
        this.actionIconResId = actionIconResId;
        this.actionEnabled = actionEnabled;
        this.settingsVisible = settingsVisible;
        this.noteVisible = noteVisible;
        this.infoVisible = infoVisible;
        this.detailVisible = detailVisible;
        this.type = type;
        this.expanded = expanded;
        this.expandable = type == AssistListItemType.Parent;
        this.open = expanded;
    }
}
