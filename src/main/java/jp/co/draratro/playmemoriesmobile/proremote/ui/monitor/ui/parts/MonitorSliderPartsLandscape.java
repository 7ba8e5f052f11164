/*
 * Runs the slider horizontally. It turns a touch X into a fraction along the bar, moves the handle
 * (resetButton and auxButton, always to the same X) along the bar, and sets the part of the bar
 * that is drawn according to rangeMode. The expandBarEnabled flag picks between two layouts. When
 * set, the bar has no margins and the whole handle stays inside the bar's ends. When clear, the
 * bar gets margins of half a handle and the handle's centre tracks the bar ends.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.StringUtils2;

public class MonitorSliderPartsLandscape extends MonitorSliderParts {
    /**
     * Length the usable track loses to the handle: the handle width in expanded mode, zero
     * otherwise, so the whole bar width counts.
     */
    private int getBarExpandLength() {
        if (!this.expandBarEnabled) {
            return 0;
        }

        return resetButton.getWidth();
    }

    public MonitorSliderPartsLandscape(Context context) {
        super(context);
    }

    public MonitorSliderPartsLandscape(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorSliderPartsLandscape(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final float calculateTouchPosition(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        int width = sliderBar.getWidth();

        int barExpandLength = getBarExpandLength();

        // Example, expanded: bar left 100, width 500, handle 60; a touch at 400 gives
        // (400-100-30)/440 ≈ 0.61. The result is not clamped, so touches past either end give
        // values below 0 or above 1.
        return ((x - sliderBar.getLeft()) - barExpandLength / 2.0f) / (width - barExpandLength);
    }

    @Override
    public final void updateLayoutConstraints() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) touchArea.getLayoutParams();
        // -2 is WRAP_CONTENT, so the touch area's height follows its content.
        layoutParams.height = -2;
        touchArea.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) resetButton.getLayoutParams();
        // Puts the reset button below the aux button; topToTop -1 (UNSET) drops the old top
        // constraint so the two do not compete.
        layoutParams2.topToBottom = auxButton.getId();
        layoutParams2.topToTop = -1;
        resetButton.setLayoutParams(layoutParams2);
    }

    @Override
    public final void updateBarLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sliderBar.getLayoutParams();
        if (expandBarEnabled) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            // Half the handle's layout width on each side lets a handle centred on either end of
            // the bar still fit in the parent. It reads the layout width, so it works before
            // measurement.
            layoutParams.leftMargin = resetButton.getLayoutParams().width / 2;
            layoutParams.rightMargin = layoutParams.leftMargin;
        }
        sliderBar.setLayoutParams(layoutParams);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        sliderBar.setLandscape(true);
    }

    @Override
    public final double convertAbsoluteToNormalized(double d) {
        return d;
    }

    @Override
    public final void onValueChanged() {
        // Ordinal 0 fills from the handle centre to the bar's right end; ordinal 1 draws a band
        // either side of the handle centre; any other ordinal leaves the drawn rectangle as it
        // was.
        switch (StringUtils2.ordinal(this.rangeMode)) {
            case 0:
                // Draw edges are relative to the bar, hence the subtraction of the bar's own left.
                sliderBar.setDrawRectLeft((int) ((resetButton.getX() + (resetButton.getWidth() / 2)) - sliderBar.getLeft()));
                sliderBar.setDrawRectRight(sliderBar.getRight() - sliderBar.getLeft());
                break;

            case 1:
                if (expandBarEnabled) {
                    // The band is not redrawn in expanded mode.
                    return;
                }

                int width = sliderBar.getWidth();

                float barRenderWidth;

                if (this.rangeValue == 0) {
                    // A rangeValue of zero falls back to a fixed pixel half-width.
                    barRenderWidth = getContext().getResources().getDimensionPixelSize(R.dimen.bar_render_width);
                } else {
                    // Pixels per scale unit times rangeValue. Example: width 400, scale -10..10
                    // gives 20 px per unit; rangeValue 2 gives a 40 px half-width on each side.
                    barRenderWidth = ((float) width) / ((float) (getAbsoluteScaleMax() - getAbsoluteScaleMin()))
                            * rangeValue;
                }

                float centerX = resetButton.getX() + (resetButton.getWidth() / 2.0f) - sliderBar.getLeft();

                // Both edges are clamped to 0..bar width, so a band near an end is cut short.
                sliderBar.setDrawRectLeft(Math.max((int) (centerX - barRenderWidth), 0));
                sliderBar.setDrawRectRight(Math.min((int) (centerX + barRenderWidth), sliderBar.getWidth()));

                break;
        }
    }

    @Override
    public final void onInteractionEnd() {
        // Zero counts as unset. Example: bar left 100, width 500, button 60 gives 100+440*0.5 =
        // 320.
        if (this.normalizedHandle == 0) {
            this.normalizedHandle = (float) (sliderBar.getLeft() +
                (sliderBar.getWidth() - resetButton.getWidth()) * 0.5f);
        }

        // Both buttons get the same X so they stay stacked.
        resetButton.setX(this.normalizedHandle);
        auxButton.setX(this.normalizedHandle);
    }

    @Override
    public void setHandlePosition(float f) {
        int barExpandLength = getBarExpandLength();

        // Offset of the handle from the bar's left edge for fraction f.
        float actualValue = f * (sliderBar.getWidth() - barExpandLength);

        // Expanded: actualValue is the handle's left edge, clamped to [left, right-width].
        // Example: width 500, handle 60, f=1 gives 440 ≥ 440, so the handle sits flush with the
        // right end.
        if (expandBarEnabled) {
            if (actualValue < 0.0f) {
                resetButton.setX(sliderBar.getLeft());
                auxButton.setX(sliderBar.getLeft());
            } else if (actualValue >= sliderBar.getWidth() - resetButton.getWidth()) {
                resetButton.setX((sliderBar.getRight() - resetButton.getWidth()));
                auxButton.setX((sliderBar.getRight() - auxButton.getWidth()));
            } else {
                resetButton.setX((sliderBar.getLeft() + actualValue));
                auxButton.setX((actualValue + sliderBar.getLeft()));
            }
            return;
        }

        // Contracted: actualValue is the handle's centre, so half a width is taken off, and
        // out-of-range values pin the centre on a bar end.
        if (actualValue < 0.0f) {
            resetButton.setX(sliderBar.getLeft() - (resetButton.getWidth() / 2.0f));
            auxButton.setX(sliderBar.getLeft() - (auxButton.getWidth() / 2.0f));
        } else if (actualValue > sliderBar.getWidth()) {
            resetButton.setX(sliderBar.getRight() - (resetButton.getWidth() / 2.0f));
            auxButton.setX((sliderBar.getRight() - (auxButton.getWidth() / 2.0f)));
        } else {
            resetButton.setX((sliderBar.getLeft() + actualValue - (resetButton.getWidth() / 2.0f)));
            auxButton.setX((actualValue + sliderBar.getLeft() - (auxButton.getWidth() / 2.0f)));
        }
    }

    @Override
    public void setHandlePositionByTouchBar(MotionEvent motionEvent) {
        // Expanded: the handle is centred under the finger but clamped so it never crosses a bar
        // edge.
        if (expandBarEnabled) {
            if (motionEvent.getX() < sliderBar.getLeft() + (resetButton.getWidth() / 2.0f)) {
                resetButton.setX((sliderBar.getLeft()));
                auxButton.setX((sliderBar.getLeft()));
            } else if (motionEvent.getX() > (sliderBar.getRight() - (resetButton.getWidth() / 2.0f))) {
                resetButton.setX((sliderBar.getRight() - resetButton.getWidth()));
                auxButton.setX((sliderBar.getRight() - auxButton.getWidth()));
            } else {
                resetButton.setX((motionEvent.getX() - (resetButton.getWidth() / 2.0f)));
                auxButton.setX((motionEvent.getX() - (auxButton.getWidth() / 2.0f)));
            }

            return;
        }

        // contract mode

        if (motionEvent.getX() < sliderBar.getLeft()) {
            // Contracted: a touch left of the bar pins the handle's centre on the bar's left end,
            // and one right of it on the right end.
            resetButton.setX((sliderBar.getLeft() - (resetButton.getWidth() / 2.0f)));
            auxButton.setX(sliderBar.getLeft() - (auxButton.getWidth() / 2.0f));
        } else if (motionEvent.getX() > sliderBar.getRight()) {
            resetButton.setX((sliderBar.getRight() - (resetButton.getWidth() / 2.0f)));
            auxButton.setX((sliderBar.getRight() - (auxButton.getWidth() / 2.0f)));
        } else {
            resetButton.setX((motionEvent.getX() - (resetButton.getWidth() / 2.0f)));
            auxButton.setX((motionEvent.getX() - (auxButton.getWidth() / 2.0f)));
        }
    }
}
