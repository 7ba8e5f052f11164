/*
 * Bridges SeekBar touch events to a MonitorAutoFocusSlider. Touch start shows a value popup, user
 * drags update the stored progress and popup while it is shown, and touch end hides the popup and
 * applies the stored progress through positionStrategy.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;

public final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
	public MonitorAutoFocusSlider slider;
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			if (slider.popUpVisible) {
				slider.currentProgress = progress;
				slider.updateThumbAlpha();
				slider.setSliderCurrentProgressPopUpView(slider.currentProgress);
				slider.alignPopUpToScale(slider.currentProgress);
			} else {
				// With the popup hidden, a user change reapplies the stored progress rather than
				// the new one.
				slider.setSliderCurrentProgress(slider.currentProgress);
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		// The flag is set even when the slider has no values, so onStopTrackingTouch still applies
		// progress then.
		slider.popUpVisible = true;
		if (slider.valueList != null && slider.valueList.size() > 0) {
			slider.popUpView.setVisibility(View.VISIBLE);
			slider.setSliderCurrentProgressPopUpView(slider.currentProgress);
			slider.alignPopUpToScale(slider.currentProgress);
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (slider.popUpVisible) {
			slider.popUpVisible = false;
			slider.popUpView.setVisibility(View.INVISIBLE);
			slider.positionStrategy.applyProgress(slider.currentProgress);
		}
	}
}
