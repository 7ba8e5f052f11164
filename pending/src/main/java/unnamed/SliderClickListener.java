package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * kind 0 routes clicks to the first-button callback and every other kind to the second. slider
 * must be set before the first click.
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
                    sliderCallback.onSecondButtonClick(slider.getAbsoluteValue());
                }
                return;
            case 0:
                SliderCallback sliderCallback1 = slider.sliderCallback;
                if (sliderCallback1 != null) {
                    sliderCallback1.onFirstButtonClick(slider.getAbsoluteValue());
                }
                return;
        }
    }
}
