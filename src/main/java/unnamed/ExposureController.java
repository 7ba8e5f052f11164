package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;

/**
 * The slider dialog (LayoutBinder.createExposureController): opened by
 * MonitorController.showFramingSettingDialog for the framing crop level or tracking speed, and by
 * MonitorFragment.showAfOptions for the AF transition speed or subject shift sensitivity. binding
 * is a CallbackRouter whose target is the slider's SliderBinding. setSettings titles the slider,
 * rebuilds its scale from the framing state and moves it to the current value, as the framing
 * layouts' sliders (MonitorFramingLayout) and the framing dialog's own two sliders
 * (FramingDialogPanel) are set up; bindState does the same from the AF state.
 */
public final class ExposureController extends OverlayPopup {
    public CallbackRouter binding;

    public ExposureController(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    public final MonitorAutoFocusSlider getSlider() {
        return (MonitorAutoFocusSlider) ((SliderBinding) this.binding.target).root;
    }

    /** FramingCropLevel shows the crop levels; any other key the tracking speeds. */
    public final void setSettings(CameraSettingKey2 key, FramingData data) {
        MonitorAutoFocusSlider slider = getSlider();
        Context context = slider.getContext();
        ArrayList labels = new ArrayList();
        if (key == CameraSettingKey2.FramingCropLevel) {
            slider.setSliderTextView(context.getResources().getString(R.string.framing_dialog_panel));
            for (AutoFocusItem item : data.cropSliderIndex) {
                labels.add(item.label(context));
            }
            slider.rebuildScale(labels, true, AnimationType.FRAMING_CROP_LEVEL);
            slider.setAutoFocusSlider(data.cropSliderIndex.indexOf(data.cropSliderMode));
            slider.setEnabled(data.cropSliderEnabled);
            return;
        }
        slider.setSliderTextView(context.getResources().getString(R.string.item));
        for (Number speed : data.trackingSpeed) {
            labels.add(String.valueOf(speed.longValue()));
        }
        slider.rebuildScale(labels, false, AnimationType.FRAMING_TRACKING_SPEED);
        slider.setAutoFocusSlider(data.trackingSpeed.indexOf(data.trackingSpeedSliderValue));
        slider.setEnabled(data.trackingSpeedSliderEnabled);
    }

    /**
     * AF_TRANSITION_SPEED shows the transition speeds offered, any other item the subject shift
     * sensitivities; the thumb sits at the current index, which is what the slider's position
     * strategy (FocusSliderCallback) sends back.
     */
    public final void bindState(ControlItem item, AdvancedFocusData data) {
        MonitorAutoFocusSlider slider = getSlider();
        boolean transitionSpeed = item == ControlItem.AF_TRANSITION_SPEED;
        List values = transitionSpeed ? data.mTransitionSpeedList : data.mSubjShiftSensitiveList;
        ArrayList labels = new ArrayList();
        for (Object value : values) {
            labels.add(String.valueOf(value));
        }
        slider.rebuildScale(labels, false, AnimationType.NONE);
        slider.setAutoFocusSlider(transitionSpeed ? data.mTransitionSpeedIndex : data.mSubjShiftSensitiveIndex);
        slider.setEnabled(transitionSpeed ? data.mEnableTransitionSpeed : data.mEnableSubjShiftSensitive);
    }
}
