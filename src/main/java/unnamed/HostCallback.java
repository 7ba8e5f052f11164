package unnamed;

/**
 * Told when one of the monitor's assist settings popups (opened by AssistSettingsPanel) has been
 * dismissed: it clears the monitor fragment's field that holds that popup, so the next request
 * for the same assist type opens it again. The kind names the popup.
 */
public final class HostCallback implements OverlayPresenter {
    public final int kind;
    public AssistHolder host;

    public HostCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleDismiss(boolean animate) {
        MonitorFragment fragment = this.host.fragment;
        switch (this.kind) {
            case 0:
                fragment.falseColorSelector = null;
                return;
            case 1:
                // The gamma / EL zone info dialog of the assist list (MonitorAssistViewBinding).
                fragment.focusAssistPresenter = null;
                return;
            case 2:
                fragment.liveViewStats = null;
                return;
            case 3:
                fragment.monitorRecorder = null;
                return;
            case 4:
                fragment.frameSettings = null;
                return;
            case 5:
                fragment.cameraSource = null;
                return;
            case 6:
                fragment.exposureControl = null;
                return;
            case 7:
                fragment.cameraController = null;
                return;
            case 8:
                fragment.cameraStatus = null;
                return;
            case 9:
                fragment.cameraConnection = null;
                return;
            default:
                fragment.loadingIndicator = null;
        }
    }
}
