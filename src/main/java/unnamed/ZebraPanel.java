/*
 * Popup for the monitor's zebra settings, chained to a previous and a next panel. updateZebraView
 * copies an AssistSettings' zebra type, level and range into the labels and slider, using one
 * layout for ZEBRA1 and a shared one for every other type. onZebraTypeSelected persists a new
 * type, writes it into the fragment's camera state, refreshes the dependent views and then closes
 * the next panel; dismissing this panel closes both neighbours.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class ZebraPanel extends OverlayPopup {
    public ViewBindingHolder binding;
    public SelectItemDialogPresenter prevPanel;
    public SelectItemDialogPresenter nextPanel;
    /**
     * May be null; onZebraTypeSelected then saves nothing.
     */
    public Owner owner;
    public Point anchor;
    /**
     * Type last shown by updateZebraView; null before the first call, so any selection then counts
     * as a change.
     */
    public ZebraType zebraType;
    public int rangeValue;

    public ZebraPanel(FrameLayout layout, BaseDeviceFragment fragment, int layoutId, int containerKind) {
        super(layout, fragment, layoutId, containerKind);
    }

    @Override
    public final void onDismiss() {
        // The next panel is closed before the previous one; either may be null.
        OverlayPopup next = nextPanel;
        if (next != null) {
            next.dismiss(false);
        }
        OverlayPopup prev = prevPanel;
        if (prev != null) {
            prev.dismiss(false);
        }
    }

    public final MonitorSliderPartsLandscape getSlider() {
        // binding.content must be a SelectionRequest whose root is a MonitorSliderPartsLandscape.
        // Anything else throws ClassCastException.
        return (MonitorSliderPartsLandscape) ((SelectionRequest) binding.content).root;
    }

    public final void updateZebraView(AssistSettings defaultAssistSettings) {
        // Fails fast with NullPointerException on null settings.
        defaultAssistSettings.getClass();
        ZebraSettings zebraSettings = defaultAssistSettings.zebra;
        zebraType = zebraSettings.zebraType;
        // rangeValue always comes from zebra1Range, whatever the type.
        rangeValue = zebraSettings.zebra1Range;
        ZebraType zebra1 = ZebraType.ZEBRA1;
        ViewBindingHolder binding = this.binding;
        View view = this.parentLayout;
        // ZEBRA1 shows zebra1Level and a visible ± label. Every other type shows zebra2Level, sets
        // rangeMode to 1 and hides the ± label. The label text is still updated, and INVISIBLE
        // keeps its space.
        if (zebraType == zebra1) {
            ((TextView) binding.items).setText(view.getContext().getResources().getString(R.string.text) + " : ");
            ((TextView) binding.values).setText(zebraSettings.zebra1Level + "%");
            ((AlsaceTitleValueView) binding.extra).setValue(zebra1.getString(view.getContext()));
            // Only ZEBRA1 sets an explicit range; the other branch sets rangeMode instead and
            // leaves the range as it was.
            getSlider().setRange(rangeValue);
            // Both branches use the same bounds 109.0 and 0.0; only the level differs.
            getSlider().setAbsoluteRange(zebraSettings.zebra1Level, 109.0d, 0.0d);
            ((AlsaceTitleValueView) binding.extras).setValue("\u00b1" + rangeValue);
            ((AlsaceTitleValueView) binding.extras).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) binding.items).setText(view.getContext().getResources().getString(R.string.zebra_view) + " : ");
        ((TextView) binding.values).setText(zebraSettings.zebra2Level + "%");
        ((AlsaceTitleValueView) binding.extra).setValue(ZebraType.ZEBRA2.getString(view.getContext()));
        // getSlider re-casts binding.content on each call, so each access goes back to the
        // binding.
        getSlider().rangeMode = 1;
        getSlider().setAbsoluteRange(zebraSettings.zebra2Level, 109.0d, 0.0d);
        ((AlsaceTitleValueView) binding.extras).setValue("\u00b1" + rangeValue);
        ((AlsaceTitleValueView) binding.extras).setVisibility(View.INVISIBLE);
    }

    public static final void onZebraTypeSelected(ZebraPanel selectItemController, ZebraType selectedType) {
        // Picking the type already shown skips every write and only closes the next panel.
        if (selectedType != selectItemController.zebraType) {
            Owner monitorAssistSettings = selectItemController.owner;
            // Without an owner the choice is dropped, but the next panel is still closed.
            if (monitorAssistSettings != null) {
                MonitorFragment monitorFragment = monitorAssistSettings.host.fragment;
                ScreenState assistSettingsStore = monitorFragment.cameraState;
                assistSettingsStore.getClass();

                // The preference is written and the in-memory type set before the three consumers
                // below. Each of them reads cameraState.assistSettings, so they must run after the
                // assignment to see the new type.
                PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_ZEBRA_TYPE, selectedType);
                ZebraSettings zebraSettings = assistSettingsStore.assistSettings.zebra;
                zebraSettings.getClass();
                selectedType.getClass();
                zebraSettings.zebraType = selectedType;

                monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
                monitorFragment.monitorRecorder.updateZebraView(monitorFragment.cameraState.assistSettings);
                monitorFragment.focusMapOverlay.updateItemStates(monitorFragment.buildAssistItems());
            }
        }
        // Closed in every case, whether or not the type changed.
        OverlayPopup abstractPanel = selectItemController.nextPanel;
        if (abstractPanel != null) {
            abstractPanel.dismiss(false);
        }
    }
}
