/*
 * Runs the slider vertically. It turns a touch Y into a fraction down the bar, flips that fraction
 * when converting values, and moves only resetButton as the handle, vertically unless the bar is
 * wider than it is tall. After inflation it finds a current-value text, a sub text and a zoom
 * meter bar, and exposes setters for their text and visibility. Layout and constraint hooks do
 * nothing here.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorZoomMeterBarLayout;

import unnamed.LoggerFactory;

public class MonitorSliderPartsPortrait extends MonitorSliderParts {
    public MonitorZoomMeterBarLayout zoomMeterBar;
    public StrokedTextView currentValueText;
    public StrokedTextView currentValueTextSub;

    public MonitorSliderPartsPortrait(Context context) {
        super(context);
    }

    public MonitorSliderPartsPortrait(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorSliderPartsPortrait(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final float calculateTouchPosition(MotionEvent motionEvent) {
        // Example: handle 40, bar height 440; touch Y 220 gives (220-20)/400 = 0.5. Not clamped.
        return (motionEvent.getY() - (resetButton.getHeight() / 2.0f))
            / (sliderBar.getHeight() - resetButton.getHeight());
    }

    @Override
    public final double convertAbsoluteToNormalized(double d) {
        // Flipped so that the top of the bar (fraction 0) maps to normalized 1.
        return 1.0 - d;
    }

    /**
     * Portrait keeps the inflated constraints unchanged.
     */
    @Override
    public final void updateLayoutConstraints() {
    }

    @Override
    public final void updateBarLayout() {
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ConstraintLayout layout = (ConstraintLayout) findViewById(2131297892);
        // The text and meter setters below dereference these views, so they must exist in the
        // inflated layout.
        currentValueText = findViewById(R.id.current_value_text);
        currentValueTextSub = findViewById(R.id.current_value_text_sub);
        zoomMeterBar = findViewById(R.id.zoom_meter_bar);
        // The bar draws itself upright.
        sliderBar.setLandscape(false);
    }

    @Override
    public final void onValueChanged() {
        // Drawing starts at the handle's vertical centre, in whole pixels.
        sliderBar.setDrawRectTop((int) resetButton.getY() + (resetButton.getHeight()) / 2);
    }

    @Override
    public final void onInteractionEnd() {
        // Zero counts as unset. Example: bar height 440, handle 40 gives 200. Unlike landscape, no
        // bar offset is added.
        if (this.normalizedHandle == 0) {
            this.normalizedHandle = (float) ((sliderBar.getHeight()
                - resetButton.getHeight()) * 0.5f);
        }
        resetButton.setY(this.normalizedHandle);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // The marker follows the slider's enabled state.
        markerView.setEnabled(z);
    }

    @Override
    public void setHandlePosition(float f) {
        // A bar laid across (the portrait camera control menu's) takes the handle along its width,
        // centred on the bar.
        if (sliderBar.getWidth() > sliderBar.getHeight()) {
            resetButton.setX(sliderBar.getLeft() + f * (sliderBar.getWidth() - resetButton.getWidth()));
            resetButton.setY(sliderBar.getTop() + (sliderBar.getHeight() - resetButton.getHeight()) / 2.0f);
            return;
        }
        // Upright bar: f scales over the bar height less the handle height, then the handle's top
        // is clamped between the bar top and the bar bottom minus the handle height. Example:
        // f=0.5, 440, 40 gives 200.
        float actualValue = f * (sliderBar.getHeight() - resetButton.getHeight());
        if (actualValue < sliderBar.getTop()) {
            resetButton.setY(sliderBar.getTop());
        } else if (actualValue > sliderBar.getBottom() - resetButton.getHeight()) {
            resetButton.setY((sliderBar.getBottom() - resetButton.getHeight()));
        } else {
            resetButton.setY(actualValue);
        }
    }

    @Override
    public void setHandlePositionByTouchBar(MotionEvent motionEvent) {
        // The handle is centred under the finger, clamped so the whole handle stays within the
        // bar's top and bottom.
        if (motionEvent.getY() < sliderBar.getTop() + (resetButton.getHeight() / 2.0f)) {
            resetButton.setY((sliderBar.getTop()));
        } else if (motionEvent.getY()
            > (sliderBar.getBottom() - (resetButton.getHeight() / 2.0f))) {
            resetButton.setY((sliderBar.getBottom() - resetButton.getHeight()));
        } else {
            resetButton.setY((motionEvent.getY() - (resetButton.getHeight() / 2.0f)));
        }
    }

    public void setCurrentValueText(String str) {
        currentValueText.setText(str);
    }

    public void setCurrentValueTextSub(String str) {
        currentValueTextSub.setText(str);
    }

    public void setCurrentValueTextVisibility(boolean z) {
        // 0 is VISIBLE and 8 is GONE, so hidden text takes no space.
        currentValueText.setVisibility(z ? 0 : 8);
    }

    public void setCurrentValueTextSubVisibility(boolean z) {
        currentValueTextSub.setVisibility(z ? 0 : 8);
    }

    public void setZoomMeterBarVisibility(boolean z) {
        zoomMeterBar.setVisibility(z ? 0 : 8);
    }

    static {
        int logLevel = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorSliderPartsPortrait.class.getName());
    }

    /** The slider bar runs upright while the screen is portrait (the landscape layout's sliders follow the configuration). */
    public void setPortrait(boolean portrait) {
        sliderBar.setLandscape(!portrait);
    }
}
