/*
 * Handles clicks from a framing effect list on behalf of a FramingDialogPanel. A plain item click
 * stores the chosen value as the PRODUCTION_EFFECT setting and dismisses the panel's focus area
 * picker. A click on an item's more control shows an alert with info text for the option at that
 * position.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class FramingListener implements OnItemActionListener {
    public FramingDialogPanel owner;

    @Override
    public final void onItemClicked(int value) {
        FramingDialogPanel framingDialogPanel = this.owner;
        OptionList optionList = framingDialogPanel.optionList;
        // The option list and the picker are each checked for null, so a click still works when
        // either is absent.
        if (optionList != null) {
            optionList.setValue(SettingKey.PRODUCTION_EFFECT, value);
        }
        OverlayPopup overlayPopup = framingDialogPanel.focusAreaPicker;
        if (overlayPopup != null) {
            overlayPopup.dismiss(false);
        }
    }

    @Override
    public final void onMoreClicked(int position) {
        FramingDialogPanel framingDialogPanel = this.owner;
        FramingData framingData = framingDialogPanel.framingData;
        if (framingData != null) {
            String message;
            // Only INTERVAL_ZOOM_IN_OUT_15_SEC gets the 15 second text; every other option at that
            // position gets the 30 second text.
            if (((FocusOption) framingData.focusAreas.get(position)) == FocusOption.INTERVAL_ZOOM_IN_OUT_15_SEC) {
                message = framingDialogPanel.rootView.getContext().getString(R.string.framing_effect_interval_zoom_15_info);
                message.getClass();
            } else {
                message = framingDialogPanel.rootView.getContext().getString(R.string.framing_effect_interval_zoom_30_info);
                message.getClass();
            }
            // The alert is kept in the panel's popup field and wired to a FramingCallback of kind
            // 1 bound to the same panel.
            CameraButtonPanel alertBuilder = framingDialogPanel.host.getDialogManager().newAlert();
            alertBuilder.showIcon(R.drawable.button_panel);
            alertBuilder.setMessageText(message);
            alertBuilder.showFirstButtonDefault();
            FramingCallback framingCallback = new FramingCallback(1);
            framingCallback.panel = framingDialogPanel;
            alertBuilder.presenter = framingCallback;
            alertBuilder.show();
            framingDialogPanel.popup = alertBuilder;
            return;
        }
        // An unset framingData is reported through the Kotlin runtime's uninitialized property
        // error; the throw null after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("framingData");
        throw null;
    }
}
