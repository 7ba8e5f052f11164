package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * kind 0 (the plus button) routes clicks to onStepUp and every other kind (minus) to
 * onStepDown. slider must be set before the first click.
 */
public final class SliderClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public MonitorSliderParts slider;

    public SliderClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // Does nothing when no callback is registered. Otherwise the callback gets the
                // slider's absolute value.
                SliderCallback sliderCallback = slider.sliderCallback;
                if (sliderCallback != null) {
                    sliderCallback.onStepDown(slider.getAbsoluteValue());
                }
                return;
            case 0:
                SliderCallback sliderCallback1 = slider.sliderCallback;
                if (sliderCallback1 != null) {
                    sliderCallback1.onStepUp(slider.getAbsoluteValue());
                }
                return;
        }
    }
}
