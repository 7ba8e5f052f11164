package unnamed;

/**
 * What the monitor header shows (MonitorController.updateHeader, from the screen state's
 * headerState): the recording indicator, the two media slots and the battery, and either a status
 * text with its icon, or the remaining value (text with its unit) or, with no text, the remaining
 * level icon.
 */
public final class HeaderState {
    public final boolean showIndicator;
    public final boolean showSlotOne;
    public final boolean showSlotTwo;
    public final boolean showBattery;
    public final boolean showStatusText;
    public final String text;
    public final RemainingLevel remainingLevel;
    public final RemainingUnit unit;

    public HeaderState(boolean showIndicator, boolean showSlotOne, boolean showSlotTwo, boolean showBattery,
            boolean showStatusText, String text, RemainingLevel remainingLevel, RemainingUnit unit) {
        this.showIndicator = showIndicator;
        this.showSlotOne = showSlotOne;
        this.showSlotTwo = showSlotTwo;
        this.showBattery = showBattery;
        this.showStatusText = showStatusText;
        this.text = text;
        this.remainingLevel = remainingLevel;
        this.unit = unit;
    }
}
