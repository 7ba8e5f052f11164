/*
 * Handles clicks in the tracking-mode list of a framing panel. A plain click writes the tracking
 * start mode setting only when the picked mode differs from the panel's current one, then always
 * closes the picker. A "more" click opens an alert with help text for that mode and stores it on
 * the panel.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class ItemSelectionListener implements OnItemActionListener {
    public FramingDialogPanel panel;
    public List items;

    @Override
    public final void onItemClicked(int index) {
        int index2 = index;
        TrackingMode selectedMode = (TrackingMode) items.get(index2);
        // Picking the mode already in effect writes no setting.
        if (selectedMode != panel.framingRate) {
            if (selectedMode == TrackingMode.AUTO) {
                var options = panel.optionList;
                // With no option list the setting write is skipped, but the picker still closes
                // below.
                if (options != null) options.setOption(SettingKey.TRACKING_START_MODE, true);
            } else if (selectedMode == TrackingMode.MANUAL) {
                var options = panel.optionList;
                if (options != null) options.setOption(SettingKey.TRACKING_START_MODE, false);
            }
        }

        // Reached for every click, changed or not.
        OverlayPopup window = panel.framingRatePicker;
        if (window != null) window.dismiss(false);
    }

    // Shows a help popup describing the tracking mode at the given position.
    @Override
    public final void onMoreClicked(int index) {
        var framingData = panel.framingData;
        // The mode comes from framingData.framingRates rather than items, so the index must be
        // valid for that list.
        var mode = (TrackingMode) framingData.framingRates.get(index);
        View view = panel.rootView;
        // Any mode other than AUTO gets the second help text.
        String description = mode == TrackingMode.AUTO
                ? view.getContext().getString(R.string.on_item_help)
                : view.getContext().getString(R.string.on_item_help_002f);

        CameraButtonPanel panel2 = panel.host.getDialogManager().newAlert();
        panel2.showIcon(R.drawable.button_panel);
        panel2.setMessageText(description);
        panel2.showFirstButtonDefault();

        var panelCallback = new FramingCallback(2);
        panelCallback.panel = panel;
        // The fence publishes the callback's panel before the alert can use it as presenter.
        VarHandle.storeStoreFence();
        panel2.presenter = panelCallback;
        panel2.show();

        // The panel keeps a reference to the open alert.
        panel.focusToggle = panel2;
    }
}
