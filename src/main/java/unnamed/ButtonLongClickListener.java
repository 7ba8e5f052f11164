package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * Long click on a monitor slider's plus (kind 0) or minus (kind 1) button: the step repeats while
 * the button is held. The plus button's repeat is the slider's pending press, the minus button's
 * its pending release; the button's touch listener cancels it when the finger lifts, and the
 * slider then shows its panel again.
 */
public final class ButtonLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public MonitorSliderParts target;

    public ButtonLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        MonitorSliderParts slider = this.target;
        DelayedAction repeat = new DelayedAction(this.kind);
        repeat.owner = slider;
        if (this.kind == 0) {
            slider.cancelPendingPress();
            slider.pressPending = true;
            slider.pendingPressTask = repeat;
            slider.pressHandler.post(repeat);
        } else {
            slider.cancelPendingRelease();
            slider.releasePending = true;
            slider.pendingReleaseTask = repeat;
            slider.releaseHandler.post(repeat);
        }
        if (slider.interactionCallback != null) {
            slider.interactionCallback.disableSliderLayout();
        }
        // Consumed, so the button's click does not add one more step when the finger lifts.
        return true;
    }
}
