package unnamed;

public final class FramingListener implements OnItemActionListener {
    public FramingDialogPanel owner;

    @Override
    public final void onItemClicked(int value) {
        FramingDialogPanel framingDialogPanel = this.owner;
        OptionList optionList = framingDialogPanel.optionList;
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
            if (((FocusOption) framingData.options.get(position)) == FocusOption.INTERVAL_ZOOM_IN_OUT_15_SEC) {
                message = framingDialogPanel.view.getContext().getString(2131690491);
                message.getClass();
            } else {
                message = framingDialogPanel.view.getContext().getString(2131690493);
                message.getClass();
            }
            AlertBuilder alertBuilder = framingDialogPanel.fragment.getPopupHost().createAlert();
            alertBuilder.setIcon(2131231274);
            alertBuilder.setText(message);
            alertBuilder.setClosable();
            FramingCallback framingCallback = new FramingCallback(1);
            framingCallback.owner = framingDialogPanel;
            alertBuilder.callback = framingCallback;
            alertBuilder.show();
            framingDialogPanel.popup = alertBuilder;
            return;
        }
        // Reached only when framingData is unset.
        LateinitChecks.throwUninitialized("framingData");
        throw null;
    }
}
