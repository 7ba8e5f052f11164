package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class MonitorOpacityPart extends OverlayPopup {
    public MonitorPresenter presenter3;
    public AdvancedFocusItem viewBinding;
    public AssistGraphType mode;

    public MonitorOpacityPart(FrameLayout container, BaseDeviceFragment monitorFragment, int panelIndex, int whichSliderType) {
        super(container, monitorFragment, panelIndex, whichSliderType);
    }

    /**
     * Saves the opacity as a preference, applies it to all three graphs and the focus map, then
     * notifies listeners. The label updates even when no presenter is set.
     */
    public static final void applyOpacity(MonitorOpacityPart part, int opacity) {
        MonitorPresenter presenter = part.presenter3;
        if (presenter != null) {
            MonitorFragment assist = presenter.owner.fragment;
            ScreenState cameraState = assist.cameraState;
            PreferenceStore.putInt(
                    PreferenceKey.MONITOR_ASSIST_GRAPH_BACKGROUND_OPACITY,
                    opacity);

            AssistSettings settings = cameraState.assistSettings;
            // One opacity value is shared by every graph and the focus map picture in picture.
            settings.waveform.backgroundOpacity = opacity;
            settings.vectorScope.backgroundOpacity = opacity;
            settings.histogram.backgroundOpacity = opacity;
            settings.focusMap.extent = opacity;

            // Notifications run only after all four fields are set, so listeners see consistent
            // settings.
            assist.monitorLayoutController.applyAssistSettings(assist.cameraState.assistSettings);
            assist.liveViewStats.updateAssistSettings(assist.cameraState.assistSettings);
        }

        ((TextView) part.viewBinding.primary).setText(opacity + "%");
    }

    public final void refreshLabel(AssistSettings settings) {
        AdvancedFocusItem binding = this.viewBinding;
        int opacity;
        // Reads the opacity of the graph matching the mode; the focus map value is never read here.
        // Any ordinal above 2 calls noWhenBranchMatched and returns without touching the label or
        // slider.
        switch (mode.ordinal()) {
            case 0:
                opacity = settings.waveform.backgroundOpacity;
                break;
            case 1:
                opacity = settings.vectorScope.backgroundOpacity;
                break;
            case 2:
                opacity = settings.histogram.backgroundOpacity;
                break;
            default:
                ErrorHandler.noWhenBranchMatched();
                return;
        }
        ((TextView)binding.primary).setText(opacity + "%");
        ((MonitorSliderPartsLandscape)((SelectionRequest)binding.secondary).root).setRange(0);
        ((MonitorSliderPartsLandscape)((SelectionRequest)binding.secondary).root).setAbsoluteRange(opacity, 100.0D, 0.0D);
    }

    /** The names the assist panel (on opening) and applyOpacity (after a change) use for refreshLabel. */
    public final void bindData(AssistSettings settings) {
        refreshLabel(settings);
    }

    public final void updateAssistSettings(AssistSettings settings) {
        refreshLabel(settings);
    }
}
