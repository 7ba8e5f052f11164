package unnamed;

/**
 * Hands an assist settings popup (the focus-map panel's host2, the auto-snapshot popup's extraRef)
 * the monitor it changes: AssistSettingsPanel sets host when it opens the popup, and the popup's
 * listeners reach the monitor fragment's camera state through it.
 */
public final class ViewState {
    public AssistHolder host;
}
