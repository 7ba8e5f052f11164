/*
 * Wraps the portrait slider parts and routes slider state to them by slider type. onFinishInflate
 * binds the layout and takes primaryParts and secondaryParts from the binding. Every text, meter,
 * range and callback call goes to primaryParts only, while setEnabled reaches both parts.
 * updateSliderVisibility applies a type to primaryParts, shows or hides it, and clears the
 * callback when the type changes.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

import unnamed.ComponentHolder;
import unnamed.LoggerFactory;
import unnamed.MonitorPanelBinding;
import unnamed.ShutterType;
import unnamed.SliderCallback;

public class MonitorSliderLayout extends ConstraintLayout {

    static {
        int level = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorSliderLayout.class.getName());
    }

    public MonitorSliderPartsPortrait primaryParts;
    public MonitorSliderPartsPortrait secondaryParts;

    public MonitorSliderLayout(Context context) {
        super(context);
    }

    public MonitorSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ComponentHolder binding = ComponentHolder.bindSliderLayout(this);
        // primaryParts comes from binding.secondary and secondaryParts from binding.context;
        // setEnabled dereferences both, so it needs this method to have run.
        primaryParts = (MonitorSliderPartsPortrait) ((MonitorPanelBinding) binding.secondary).primary;
        secondaryParts = (MonitorSliderPartsPortrait) ((MonitorPanelBinding) binding.context).primary;
    }

    public final void setSliderCallbackForType(ShutterType sliderType, SliderCallback callback) {
        int ordinal = sliderType.ordinal();
        // Only the first six slider types are handled by this layout
        if ((ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5)
                && sliderType == primaryParts.getSliderType()) {
            // A callback is attached only when the type is also the one primaryParts currently
            // reports; any other call is ignored.
            primaryParts.setISliderCallback(callback);
        }
    }

    public void setSliderRelative(ShutterType sliderType) {
        int ordinal = sliderType.ordinal();
        // Ordinals 0, 1, 3, 4 and 5 reset the slider to its default range; ordinal 2 and ordinals
        // from 6 up change nothing.
        if (ordinal != 0 && ordinal != 1 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
            return;
        }
        primaryParts.resetToDefaultRange();
    }

    public void setCurrentValueText(String text) {
        primaryParts.setCurrentValueText(text);
    }

    public void setCurrentValueTextSub(String text) {
        primaryParts.setCurrentValueTextSub(text);
    }

    public void setValueText(String text) {
        primaryParts.setValueText(text);
    }

    public void setVisibleMeterBar(boolean visible) {
        primaryParts.setZoomMeterBarVisibility(visible);
    }

    public final void updateSliderVisibility(ShutterType sliderType, boolean visible) {
        int ordinal = sliderType.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5) {
            // Read before applySliderType, so that a change of type can be detected below.
            ShutterType beforeSliderType = primaryParts.getSliderType();
            if (visible) {
                primaryParts.applySliderType(sliderType);
                primaryParts.setVisibility(VISIBLE);
                setEnabled(true);
                // The current value text is shown only for color temperature, tint, ECS and zoom,
                // and the sub text only for zoom.
                primaryParts.setCurrentValueTextVisibility(sliderType == ShutterType.COLORTEMP
                        || sliderType == ShutterType.TINT || sliderType == ShutterType.ECS || sliderType == ShutterType.ZOOM);
                primaryParts.setCurrentValueTextSubVisibility(sliderType == ShutterType.ZOOM);
                if (sliderType != beforeSliderType) {
                    // A new type clears the callback through setSliderCallbackForType, which acts
                    // only if primaryParts now reports that type.
                    setSliderCallbackForType(sliderType, null);
                }
            } else if (sliderType == beforeSliderType) {
                // Hiding takes effect only when the hidden type is the one on display, so hiding
                // any other type leaves the slider as it is.
                primaryParts.setVisibility(GONE);
                setEnabled(false);
                setSliderCallbackForType(sliderType, null);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is copied onto both slider parts.
        super.setEnabled(enabled);
        primaryParts.setEnabled(enabled);
        secondaryParts.setEnabled(enabled);
    }
}
