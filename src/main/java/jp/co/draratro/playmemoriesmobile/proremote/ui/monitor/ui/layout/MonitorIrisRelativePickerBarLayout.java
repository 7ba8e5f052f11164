/*
 * Drives a relative aperture picker bar that shows no absolute position: dragging scrolls an
 * endless tick scale, and the drag total is reported as a change when the touch ends.
 * valueToOffset maps 256 value units to the pixel spacing of one full step. relativeValue wraps
 * within ±256 and barOffset wraps within one full-step spacing, so the scale repeats every full
 * step. setIrisRelativeDataTable supplies the range, label table and step size. updateFromDrag
 * accumulates movement, and onTouchCancelled reports it through touchHandler.onRangeChanged and
 * resets the accumulator.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

import unnamed.AppConfig;
import unnamed.FNumberStep;
import unnamed.AdvancedIrisData;
import unnamed.ExposureStep;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.MonitorPickerBarLayoutBinding;
import unnamed.LoggerFactory;

public class MonitorIrisRelativePickerBarLayout extends MonitorPickerBarLayout {
    static {
        LoggerFactory.createLogger(MonitorIrisRelativePickerBarLayout.class.getName());
    }

    /**
     * Fixed marker bound in onFinishInflate and placed beside the scale by relayoutCenterView.
     */
    public View centerView;
    /**
     * Extended maximum from the data table; formatValue shows the center label when currentValue
     * equals it.
     */
    public int centerValue;
    public ArrayList<FNumberStep> dataValues;
    /**
     * Scroll position in value units, kept strictly between -256 and 256 by setRelativeValue.
     */
    public int relativeValue;
    /**
     * Sum of scaled drag distances since the last report.
     */
    public float accumulatedOffset;
    public ExposureStep stepSize = ExposureStep.EXPOSURE_STEP_ONE_THIRD;

    public MonitorIrisRelativePickerBarLayout(final Context context) {
        super(context);
    }

    public MonitorIrisRelativePickerBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisRelativePickerBarLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final float valueToOffset(final int value) {
        // Equals value * d / 256, where d is getIntegerScaleDistance(). With d = 40 px, a value of
        // 128 gives 20 px, negated when reversed.
        float offset = (float) (value / (512.0 / (getIntegerScaleDistance() * 2.0F)));
        offset = isReversed ? -offset : offset;
        return offset;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        centerView = MonitorPickerBarLayoutBinding.bind(this).centerView;
        centerView.setVisibility(View.VISIBLE);
        labelText.setVisibility(View.GONE);
        unitText.setVisibility(View.GONE);
    }

    @Override
    public void setCurrentValue(final long value) {
        // Unlike the absolute bar, this updates the text even while the pointer is active and
        // never moves the scale; with a valid range it returns right after the text.
        currentValue = (int) value;
        valueText.setText(formatValue(currentValue));
        if (topValue > bottomValue && currentValue != getInvalidValue()) {
            return;
        }
        highlightPositions.clear();
        scaleLayout.clearMarks();
    }

    @Override
    public final void performFeedback(final boolean isTouchDown) {}

    @Override
    public final void onTouchCancelled() {
        // The accumulated drag is sign-corrected for reversal, scaled by getMultipleValue() and
        // rounded, then sent with the current relativeValue. The accumulator is cleared for the
        // next gesture.
        final double offset = isReversed ? -accumulatedOffset : accumulatedOffset;
        final int value = (int) Math.round(getMultipleValue() * offset);
        touchHandler.onRangeChanged(value, relativeValue, AdvancedFocusBarType.Iris_Relative);
        accumulatedOffset = 0;
    }

    @Override
    public final void onTouchReleased() {
        // do nothing
    }

    @Override
    public final void updateFromDrag(final float diffValue) {
        // Each drag step is scaled and added to the running total, then rounded on its own to move
        // the scale. A step under half a unit after scaling moves the scale by zero but still
        // counts in accumulatedOffset.
        final double dragValue = diffValue * dragScale;
        accumulatedOffset = (float) (accumulatedOffset + dragValue);
        final int beforeValue = relativeValue;
        final float roundedValue = Math.round(dragValue);
        final double convertedValue = isReversed ? -roundedValue : roundedValue;
        int convertedAddValue = (int) Math.round(getMultipleValue() * convertedValue);

        setRelativeValue(convertedAddValue + beforeValue);
        // Converts the wrapped relative value to pixels and stores it in barOffset through the
        // override below, then moves the scale.
        setTranslationY(valueToOffset(relativeValue));
        scaleLayout.setTranslationY(barOffset);
    }

    @Override
    public void setTranslationY(final float y) {
        // Offsets of a full step or more wrap: with a step spacing of 40 px, 95 becomes 15 and -95
        // becomes -15. This override stores barOffset and does not translate this layout itself.
        if (Math.abs(y) < getIntegerScaleDistance()) {
            barOffset = y;
        } else {
            barOffset = y % getIntegerScaleDistance();
        }
    }

    @Override
    public final void updateValueRange() {
        if (!highlightPositions.isEmpty()) {
            highlightPositions.clear();
        }
        scaleLayout.clearMarks();
        if (topValue > bottomValue && currentValue != getInvalidValue()) {
            scaleLayout.setBarPosition(barPosition);
            // Puts a center tick at offset 0, then adds ticks outward in both directions.
            scaleLayout.addMark(0, "", false, 1);
            highlightPositions.add(0f);
            // value1 is zero, so the test checks whether one sub-step, 256 / stepCount units
            // divided by getMultipleValue(), is within markerSize; if so, only full-step ticks are
            // drawn.
            final float value1 = (float) (0 / stepSize.stepCount) / (float) getMultipleValue();
            final float value2 = (float) (256 / stepSize.stepCount) / (float) getMultipleValue();
            final boolean onlyLargeLabel = Math.abs(value1 - value2) <= markerSize;
            addTickLabels(true, onlyLargeLabel);
            addTickLabels(false, onlyLargeLabel);
        }
    }

    public final void addTickLabels(final boolean isPositive, final boolean onlyLargeLabel) {
        // Starts one tick (or one full step) from the center and keeps adding while the last
        // offset is within half the touch area height plus one full-step spacing. Tick n sits at n
        // * 256 / stepCount units; with stepCount 3, ticks 1, 2 and 3 fall at 85, 170 and 256, and
        // the third is a full step with weight 1.
        int addTick = onlyLargeLabel ? stepSize.stepCount : 1;
        final float integerScaleDistance = getIntegerScaleDistance();
        float offset = 0;
        // ticks are added until they leave the visible touch area
        while (touchArea.getHeight() / 2f + integerScaleDistance >= Math.abs(offset)) {
            int value = -addTick * -256 / stepSize.stepCount;
            if (!isPositive) {
                value = -value;
            }
            offset = (float) value / (float) getMultipleValue();
            if (isReversed) {
                offset *= -1;
            }

            final int titleTick = addTick % stepSize.stepCount != 0 ? 2 : 1;
            scaleLayout.addMark(offset, "", false, titleTick);
            highlightPositions.add(offset);
            addTick += onlyLargeLabel ? stepSize.stepCount : 1;
        }
    }

    @Override
    public final void refreshBarPosition() {
        // Rebuilds the ticks before re-applying the wrapped offset and colours.
        updateValueRange();
        setTranslationY(valueToOffset(relativeValue));
        scaleLayout.setTranslationY(barOffset);
        scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
    }

    @Override
    public final void layoutScaleView() {
        // Sizes the scale to the touch area plus one full-step spacing on each side and centres it
        // there, so wrapping by up to one step never shows its edge. With top 100 and bottom 300,
        // the centre is 200.
        final float touchHeight = touchArea.getHeight();
        final float scaleHeight = getIntegerScaleDistance() * 2 + touchHeight;
        final int scaleHeightInt = Math.round(scaleHeight);
        final int top = touchArea.getTop();
        final int bottom = touchArea.getBottom();
        final int left = touchArea.getLeft();
        final int right = touchArea.getRight();
        final int center = bottom - (bottom - top) / 2;
        scaleLayout.layout(left, center - scaleHeightInt / 2, right, center + scaleHeightInt / 2);
    }

    @Override
    public final boolean isInvertedBackground() {
        return true;
    }

    @Override
    public int getInvalidValue() {
        return AdvancedIrisData.INVALID_INDEX;
    }

    private float getIntegerScaleDistance() {
        // Pixel gap, in the base mapping, between the first step-table entry and the entry
        // stepCount places later, which is one full step.
        final FNumberStep[] steps = AdvancedIrisData.tableFor(stepSize);
        final int value1 = (int) steps[0].value;
        final int value2 = (int) steps[stepSize.stepCount].value;
        final float distance = Math.abs(super.valueToOffset(value1) - super.valueToOffset(value2));
        return distance;
    }

    @Override
    public AdvancedFocusBarType getType() {
        return AdvancedFocusBarType.Iris_Relative;
    }


    @Override
    public final String formatValue(final double value) {
        // An invalid range or invalid current value shows the fixed resource string instead of a
        // label.
        if (topValue > bottomValue && currentValue != getInvalidValue()) {
            final String valueString = centerValue == currentValue ?
                    getResources().getString(R.string.display_label) :
                    AdvancedIrisData.labelForValue((long) value, dataValues);
            return AppConfig.isMonitorDebugInfoDisplay() ?
                    (int) value + " " + valueString : valueString;
        } else {
            return getResources().getString(R.string.lv2);
        }
    }

    public void setIrisRelativeDataTable(final AdvancedIrisData dataTable) {
        // The label table is replaced even while the pointer is active; the range and step size
        // are not.
        dataValues = dataTable.absoluteValueThresholdTable;
        if (!isPointerActive()) {
            final long maxAbsoluteValue = dataTable.maxAbsoluteValue;
            final long minAbsoluteValue = dataTable.minAbsoluteValue;
            // Range fields change only when the absolute limits differ; stepSize and the center
            // view layout are refreshed on every call made while the pointer is inactive.
            if (maxAbsoluteValue != (long) topValue || minAbsoluteValue != (long) bottomValue) {
                topValue = (int) maxAbsoluteValue;
                bottomValue = (int) minAbsoluteValue;
                centerValue = (int) dataTable.getExtendedMaxValue();
                valueRange = 2048;
            }
            stepSize = dataTable.exposureStep;
            relayoutCenterView();
        }
    }

    /**
     * Moves the center marker to the scale's outer side with a fixed margin: end edge to end edge
     * when the bar is on the left, start to start otherwise. The background drawable follows
     * isReversed.
     */
    public final void relayoutCenterView() {
        requestLayout();
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // anchors 6 and 7 are the start and end sides
        if (barPosition == MonitorBarPosition.LEFT) {
            set.connect(centerView.getId(), 7, scaleLayout.getId(), 7);
            set.clear(centerView.getId(), 6);
            set.setMargin(centerView.getId(), 7,
                    getResources().getDimensionPixelSize(R.dimen.relayout_center_view));
        } else {
            set.connect(centerView.getId(), 6, scaleLayout.getId(), 6);
            set.clear(centerView.getId(), 7);
            set.setMargin(centerView.getId(), 6,
                    getResources().getDimensionPixelSize(R.dimen.relayout_center_view));
        }
        set.applyTo(this);
        if (isReversed) {
            centerView.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.relayout_center_view_0303, null));
        } else {
            centerView.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.relayout_center_view, null));
        }
    }

    @Override
    public void setBarPosition(final MonitorBarPosition position) {
        // Changing side resets the scroll state and swaps the visible edge marker; passing the
        // current position does nothing.
        if (barPosition != position) {
            barPosition = position;
            barOffset = 0;
            relativeValue = 0;

            if (position == MonitorBarPosition.LEFT) {
                rightMarker.setVisibility(View.GONE);
                leftMarker.setVisibility(View.VISIBLE);
            } else {
                rightMarker.setVisibility(View.VISIBLE);
                leftMarker.setVisibility(View.GONE);
            }
        }
    }

    public void setPositionValue(final int moveValue) {
        // Camera-reported positions are ignored while the pointer is active.
        if (!isPointerActive()) {
            setRelativeValue(moveValue);
        }
    }

    @Override
    public final void initDefaults() {
        interval = 100;
        accumulatedOffset = 0f;
    }

    private void setRelativeValue(final int moveValue) {
        // Java's remainder keeps the sign, so 300 becomes 44 and -300 becomes -44.
        if (Math.abs(moveValue) < 256) {
            relativeValue = moveValue;
        } else {
            relativeValue = moveValue % 256;
        }
    }
}
