package unnamed;

/**
 * Hands the monitor's assist panels, their popups and callbacks the monitor screen they act on
 * (AssistSettingsPanel.assistController, ControlPanel.controller, the settings popups' hosts).
 */
public final class AssistHost extends AssistHolder {
}
