/*
 * Fills the framing settings panel from FramingData and FramingState. bindFramingData first
 * rebuilds the crop and tracking slider scales. Each bind method then writes a row's label,
 * applies its enabled flag and closes that row's open picker if the row ends up disabled. The
 * chosen values are kept in fields so that any open picker can mark the matching entry. onDismiss
 * closes every picker and help alert the panel holds, and setDetailVisible switches between the
 * list and detail layouts.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class FramingDialogPanel extends OverlayPopup {
    /**
     * Position of the current tracking speed in framingData.trackingSpeed, or -1 when it is
     * absent; set by bindTrackingSlider.
     */
    public int trackingIndex;
    /**
     * Position of the current crop slider mode in framingData.cropSliderIndex, or -1 when it is
     * absent; set by bindCropSlider.
     */
    public int cropIndex;
    public FocusOption focusArea;
    public TrackingMode framingRate;
    /**
     * Each picker field may be null, and every use in this class checks it first.
     */
    public SelectItemDialogPresenter trackingSpeedPicker;
    public SelectItemDialogPresenter cropLevelPicker;
    public SelectItemDialogPresenter focusAreaPicker;
    public SelectItemDialogPresenter framingRatePicker;
    public FramingOption cropLevel;
    public SelectItemDialogPresenter trackingToggle;
    // The tracking start mode's help alert (ItemSelectionListener.onMoreClicked).
    public OverlayPopup focusToggle;
    // The production effect's help alert (FramingListener.onMoreClicked).
    public OverlayPopup popup;
    /**
     * Compared by identity with each line colour button's tag in bindSelectedColor.
     */
    public LineColor selectedColor;
    /**
     * The latest data given to bindFramingData. The rate and area picker selections read its
     * framingRates and focusAreas lists.
     */
    public FramingData framingData;
    public FramingPanelBinding binding;
    public FramingOption trackingSpeedOption;
    public OptionList optionList;

    /**
     * Shows the focus area label and applies the enabled flag. It then reads the flag back from
     * the row, so a disabled row closes any open focus area picker.
     */
    public final void bindFocusArea(final FramingData framingData) {
        final FocusOption focusArea = framingData.focusArea;
        this.focusArea = focusArea;
        final AlsaceTitleValueView row15Control = (AlsaceTitleValueView) binding.row15Control;
        row15Control.setValue(focusArea.label(this.parentLayout.getContext()));
        final AlsaceTitleValueView row15Control2 = (AlsaceTitleValueView) binding.row15Control;
        row15Control2.setEnabled(framingData.focusAreaEnabled);
        final AlsaceTitleValueView row15Control3 = (AlsaceTitleValueView) binding.row15Control;
        if (!row15Control3.isEnabled()) {
            final SelectItemDialogPresenter focusAreaPicker = this.focusAreaPicker;
            if (focusAreaPicker != null) {
                focusAreaPicker.dismiss(false);
            }
        }
    }

    /**
     * Same pattern as bindFocusArea for the tracking speed row, row 11.
     */
    public final void bindTrackingSpeed(final FramingData framingData) {
        final FramingOption trackingSpeedOption = framingData.trackingSpeedOption;
        this.trackingSpeedOption = trackingSpeedOption;
        final AlsaceTitleValueView row11Control2 = (AlsaceTitleValueView) binding.row11Control;
        row11Control2.setValue(trackingSpeedOption.label(this.parentLayout.getContext()));
        final AlsaceTitleValueView row11Control3 = (AlsaceTitleValueView) binding.row11Control;
        row11Control3.setEnabled(framingData.trackingSpeedEnabled);
        final AlsaceTitleValueView row17Control2 = (AlsaceTitleValueView) binding.row11Control;
        if (!row17Control2.isEnabled()) {
            final SelectItemDialogPresenter trackingSpeedPicker = this.trackingSpeedPicker;
            if (trackingSpeedPicker != null) {
                trackingSpeedPicker.dismiss(false);
            }
        }
    }

    /**
     * The slider goes to the index of trackingSpeedSliderValue in the trackingSpeed list. For
     * speeds [1, 2, 4] and a current value of 4 it moves to index 2, and a value missing from the
     * list gives -1. The scale must already be rebuilt from the same list, which bindFramingData
     * does first.
     */
    public final void bindTrackingSlider(final FramingData framingData) {
        final long trackingSpeedSliderValue = framingData.trackingSpeedSliderValue;
        this.trackingIndex = framingData.trackingSpeed.indexOf(trackingSpeedSliderValue);
        this.getTrackingSlider().setAutoFocusSlider(this.trackingIndex);
        this.getTrackingSlider().setEnabled(framingData.trackingSpeedSliderEnabled);
    }

    /**
     * Same pattern for the framing rate row, row 12.
     */
    public final void bindFramingRate(final FramingData framingData) {
        final TrackingMode framingRate = framingData.framingRate;
        this.framingRate = framingRate;
        final AlsaceTitleValueView row12Control2 = (AlsaceTitleValueView) binding.row12Control;
        row12Control2.setValue(framingRate.label(this.parentLayout.getContext()));
        final AlsaceTitleValueView row12Control3 = (AlsaceTitleValueView) binding.row12Control;
        row12Control3.setEnabled(framingData.framingRateEnabled);
        final AlsaceTitleValueView row17Control2 = (AlsaceTitleValueView) binding.row12Control;
        if (!row17Control2.isEnabled()) {
            final SelectItemDialogPresenter framingRatePicker = this.framingRatePicker;
            if (framingRatePicker != null) {
                framingRatePicker.dismiss(false);
            }
        }
    }

    /**
     * Places the crop slider at the index of cropSliderMode within cropSliderIndex. That is the
     * same list bindFramingData turned into the scale labels, so position and label line up.
     */
    public final void bindCropSlider(final FramingData framingData) {
        final AutoFocusItem cropSliderMode = framingData.cropSliderMode;
        this.cropIndex = framingData.cropSliderIndex.indexOf(cropSliderMode);
        this.getCropSlider().setAutoFocusSlider(this.cropIndex);
        this.getCropSlider().setEnabled(framingData.cropSliderEnabled);
    }

    /**
     * The label and the row7 slider are both driven by the same background transparency, for example 40 gives
     * "40%".
     */
    public final void bindZoomLabel(final FramingState framingState) {
        final int zoomValue = framingState.backgroundTransparency;
        final TextView row8Control2 = (TextView) binding.row8Control;
        row8Control2.setText((CharSequence) (zoomValue + "%"));
        final MonitorSliderPartsLandscape monitorSliderPartsLandscape =
                (MonitorSliderPartsLandscape) binding.row7Binding.sliderParts;
        monitorSliderPartsLandscape.setRange(0);
        final MonitorSliderPartsLandscape monitorSliderPartsLandscape2 =
                (MonitorSliderPartsLandscape) binding.row7Binding.sliderParts;
        monitorSliderPartsLandscape2.setAbsoluteRange(zoomValue, 100.0, 0.0);
    }

    /**
     * Marks only the line colour button whose tag is the current frame colour.
     */
    public final void bindSelectedColor(final FramingState framingState) {
        this.selectedColor = framingState.frameColor;
        // getButtons builds a new list of all eight buttons on each call, so this loop marks one
        // match and clears every other button.
        for (final Object button : this.getButtons()) {
            final View view = (Button) button;
            // The == test needs the tag to be the very object held in frameColor; an equal but
            // distinct object leaves every button unselected.
            view.setSelected(this.selectedColor == view.getTag());
        }
    }

    /** The name MonitorFragment uses for bindFramingData when a framing status arrives. */
    public final void update(final FramingData framingData, final FramingState framingState) {
        bindFramingData(framingData, framingState);
    }

    /**
     * Order matters here. Both slider scales are rebuilt before bindCropSlider and
     * bindTrackingSlider set positions on them. Every bind call runs before the picker selections,
     * because the selections read the fields those calls set.
     */
    public final void bindFramingData(final FramingData framingData, final FramingState framingState) {
        this.framingData = framingData;
        final List<AutoFocusItem> cropSliderIndex = framingData.cropSliderIndex;
        // Crop scale labels are each AutoFocusItem's label for the panel's context, in list order.
        final ArrayList list = new ArrayList<String>(CollectionSizes.sizeOrDefault(cropSliderIndex));
        final Iterator<AutoFocusItem> iterator = cropSliderIndex.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().label(this.parentLayout.getContext()));
        }
        this.getCropSlider().rebuildScale(list, true, AnimationType.FRAMING_DIALOG_CROP_LEVEL);
        final FramingData framingData1 = this.framingData;
        final List<Number> trackingSpeed = framingData1.trackingSpeed;
        final ArrayList labels = new ArrayList<String>(CollectionSizes.sizeOrDefault(trackingSpeed));
        final Iterator<Number> iterator2 = trackingSpeed.iterator();
        while (iterator2.hasNext()) {
            // Tracking labels are the speeds as whole numbers: longValue drops any fraction, so
            // 2.5 shows as "2".
            labels.add(String.valueOf(iterator2.next().longValue()));
        }
        this.getTrackingSlider().rebuildScale(labels, false, AnimationType.FRAMING_DIALOG_TRACKING_SPEED);
        this.bindTrackingSpeed(framingData);
        this.bindCropLevel(framingData);
        this.bindSelectedColor(framingState);
        this.bindZoomLabel(framingState);
        this.bindFramingRate(framingData);
        this.bindFocusArea(framingData);
        this.bindCropSlider(framingData);
        this.bindTrackingSlider(framingData);
        // The tracking and crop pickers are indexed against FramingOption.values(). The rate and area
        // pickers are indexed against the lists in framingData. Each gets -1 when the value is
        // absent.
        final SelectItemDialogPresenter trackingSpeedPicker2 = this.trackingSpeedPicker;
        if (trackingSpeedPicker2 != null) {
            trackingSpeedPicker2.selectOnly(java.util.Arrays.asList(FramingOption.values()).indexOf(this.trackingSpeedOption));
        }
        final SelectItemDialogPresenter cropLevelPicker = this.cropLevelPicker;
        if (cropLevelPicker != null) {
            cropLevelPicker.selectOnly(java.util.Arrays.asList(FramingOption.values()).indexOf(this.cropLevel));
        }
        final SelectItemDialogPresenter framingRatePicker = this.framingRatePicker;
        if (framingRatePicker != null) {
            final FramingData framingData2 = this.framingData;
            framingRatePicker.selectOnly(framingData2.framingRates.indexOf(this.framingRate));
        }
        final SelectItemDialogPresenter focusAreaPicker = this.focusAreaPicker;
        if (focusAreaPicker != null) {
            final FramingData framingData3 = this.framingData;
            focusAreaPicker.selectOnly(framingData3.focusAreas.indexOf(this.focusArea));
        }
    }

    /**
     * Same pattern as the other rows for the crop level row, row 10.
     */
    public final void bindCropLevel(final FramingData framingData) {
        final FramingOption framingOption = framingData.cropLevel;
        this.cropLevel = framingOption;
        final AlsaceTitleValueView row10Control2 = (AlsaceTitleValueView) binding.row10Control;
        row10Control2.setValue(framingOption.label(this.parentLayout.getContext()));
        final AlsaceTitleValueView row10Control3 = (AlsaceTitleValueView) binding.row10Control;
        row10Control3.setEnabled(framingData.cropLevelEnabled);
        final AlsaceTitleValueView row17Control2 = (AlsaceTitleValueView) binding.row10Control;
        if (!row17Control2.isEnabled()) {
            final SelectItemDialogPresenter cropLevelPicker = this.cropLevelPicker;
            if (cropLevelPicker != null) {
                cropLevelPicker.dismiss(false);
            }
        }
    }

    @Override
    public final void onDismiss() {
        final SelectItemDialogPresenter trackingSpeedPicker = this.trackingSpeedPicker;
        if (trackingSpeedPicker != null) {
            trackingSpeedPicker.dismiss(false);
        }
        final SelectItemDialogPresenter cropLevelPicker = this.cropLevelPicker;
        if (cropLevelPicker != null) {
            cropLevelPicker.dismiss(false);
        }
        final SelectItemDialogPresenter focusAreaPicker = this.focusAreaPicker;
        if (focusAreaPicker != null) {
            focusAreaPicker.dismiss(false);
        }
        final SelectItemDialogPresenter framingRatePicker = this.framingRatePicker;
        if (framingRatePicker != null) {
            framingRatePicker.dismiss(false);
        }
        final OverlayPopup focusToggle = this.focusToggle;
        if (focusToggle != null) {
            focusToggle.dismiss(false);
        }
        final OverlayPopup popup = this.popup;
        if (popup != null) {
            popup.dismiss(false);
        }
        final SelectItemDialogPresenter trackingToggle = this.trackingToggle;
        if (trackingToggle != null) {
            trackingToggle.dismiss(false);
        }
    }

    public final MonitorAutoFocusSlider getCropSlider() {
        // The crop slider is the root of row 5 and the tracking slider the root of row 6.
        return (MonitorAutoFocusSlider) this.binding.row5Binding.root;
    }

    public final List getButtons() {
        // Array order sets list order, from button 1 to button 8.
        final Button[] buttons = new Button[8];
        final FramingPanelBinding binding = this.binding;
        buttons[0] = (Button) binding.lineColorButton1;
        buttons[1] = (Button) binding.lineColorButton2;
        buttons[2] = (Button) binding.lineColorButton3;
        buttons[3] = (Button) binding.lineColorButton4;
        buttons[4] = (Button) binding.lineColorButton5;
        buttons[5] = (Button) binding.lineColorButton6;
        buttons[6] = (Button) binding.lineColorButton7;
        buttons[7] = (Button) binding.lineColorButton8;
        return ArrayUtils.listOf(buttons);
    }

    public final MonitorAutoFocusSlider getTrackingSlider() {
        return (MonitorAutoFocusSlider) this.binding.row6Binding.root;
    }

    // Switches between the list layout and the detail layout.
    public final void setDetailVisible(final boolean visible) {
        final FramingPanelBinding binding = this.binding;
        // Exactly one of the two layouts is visible after each call.
        if (visible) {
            ((LinearLayout) binding.listLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.detailLayout).setVisibility(View.VISIBLE);
            return;
        }
        ((LinearLayout) binding.listLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.detailLayout).setVisibility(View.GONE);
    }

    public FramingDialogPanel(final FrameLayout frameLayout, final BaseDeviceFragment baseDeviceFragment, final int n, final int n2) {
        // All four arguments pass straight to OverlayPopup.
        super(frameLayout, baseDeviceFragment, n, n2);
    }
}
