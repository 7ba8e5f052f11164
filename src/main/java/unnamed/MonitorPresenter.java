package unnamed;

/**
 * Hands the graph background opacity popup (MonitorOpacityPart, opened from AssistSettingsPanel
 * for the waveform, vector scope and histogram) the monitor whose assist settings its slider
 * changes.
 */
public final class MonitorPresenter {
    public AssistHolder owner;
}
