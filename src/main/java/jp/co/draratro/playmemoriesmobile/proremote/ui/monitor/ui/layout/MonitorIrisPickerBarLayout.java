/*
 * Drives the absolute aperture picker bar. It is a scrolling scale whose marks and labels come
 * from an AdvancedIrisData table, with an optional extra step above the top value that is labelled
 * "C". setIrisDataTable must run first, since it fills topValue, bottomValue, maxValue2 and the
 * point tables that updateValueRange and formatValue read. setCurrentValue moves the scale to a
 * camera-reported value unless the pointer is active, performFeedback vibrates as a drag passes
 * ticks, and onTouchCancelled reports the final value to touchHandler either as a fixed level or
 * as a bar selection. The side icons act as a highlight indicator and are visible only while click
 * mode is on.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

import unnamed.AppConfig;
import unnamed.FNumberStep;
import unnamed.AdvancedIrisData;
import unnamed.ExposureStep;
import unnamed.DataTableUtils;
import unnamed.VibrationAndNetUtils;
import unnamed.VibrationLevel;
import unnamed.MonitorPickerBarLayoutBinding;
import unnamed.LoggerFactory;

public class MonitorIrisPickerBarLayout extends MonitorPickerBarLayout {
    static {
        LoggerFactory.createLogger(MonitorIrisPickerBarLayout.class.getName());
    }

    /**
     * Side icons bound in onFinishInflate; they are visible only while irisBarClickEnabled is true
     * and show the highlight drawable when the bar sits on a tick.
     */
    public ImageView leftIcon2;
    public ImageView rightIcon2;
    /**
     * When true, ending a touch fixes the level through onLevelFixed, and shouldCancelOnDisable
     * reports true.
     */
    public boolean irisBarClickEnabled;
    /**
     * Aperture steps used to place tick marks; null until setIrisDataTable runs, and
     * updateValueRange reads its size whenever the range is valid.
     */
    public ArrayList<FNumberStep> pointValues;
    /**
     * Threshold table used to turn a raw value into its label text.
     */
    public ArrayList<FNumberStep> displayValues;
    /**
     * Extended maximum from the data table; when hasCenterStep is set it marks the "C" position
     * and is the default upper limit.
     */
    public int maxValue2;
    public boolean hasCenterStep;
    /**
     * Step size that selects which FNumberStep table decides which values count as full steps.
     */
    public ExposureStep exposureStep = ExposureStep.EXPOSURE_STEP_ONE_THIRD;

    public MonitorIrisPickerBarLayout(final Context context) {
        super(context);
    }

    public MonitorIrisPickerBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisPickerBarLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds the side icons from the shared picker bar layout; the label and unit texts are
        // hidden for this bar.
        final MonitorPickerBarLayoutBinding binding = MonitorPickerBarLayoutBinding.bind(this);
        leftIcon2 = binding.leftIcon;
        rightIcon2 = binding.rightIcon;
        labelText.setVisibility(View.GONE);
        unitText.setVisibility(View.GONE);
    }

    @Override
    public void setViewHighlight(final boolean enabled) {
        // When on a tick, the highlight drawable is tinted for contrast with the current
        // background and left untinted on white; otherwise both icons switch to the plain drawable
        // with no filter.
        super.setViewHighlight(enabled);
        if (enabled) {
            leftIcon2.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.view_highlight, null));
            rightIcon2.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.view_highlight, null));
            // A background colour not matched here leaves the previous filter in place.
            switch (backgroundColor) {
                case DARK_GREY:
                case BLACK:
                    leftIcon2.setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.view_highlight));
                    rightIcon2.setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.view_highlight));
                    break;
                case LIGHT_GREY:
                    leftIcon2.setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.left_icon));
                    rightIcon2.setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.left_icon));
                    break;
                case WHITE:
                    leftIcon2.setColorFilter(null);
                    rightIcon2.setColorFilter(null);
                    break;
            }
        } else {
            leftIcon2.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.view_highlight_013a, null));
            leftIcon2.setColorFilter(null);
            rightIcon2.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.view_highlight_013a, null));
            rightIcon2.setColorFilter(null);
        }
    }

    @Override
    public void setCurrentValue(final long value) {
        // While the pointer is active the update is dropped, so the scale keeps following the
        // finger.
        if (!isPointerActive()) {
            currentValue = (int) value;
            valueText.setText(formatValue(currentValue));
            // The scale is positioned only when the range is valid (top above bottom) and the
            // value is not the invalid marker; otherwise the marks are cleared and the highlight
            // is switched off.
            if (topValue > bottomValue && currentValue != getInvalidValue()) {
                barOffset = valueToOffset(currentValue);
                scaleLayout.setTranslationY(barOffset);
                scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
                // Highlights the side icons when the new offset falls on a tick.
                setViewHighlight(isHighlightedAt(barOffset));
                return;
            }
            highlightPositions.clear();
            scaleLayout.clearMarks();
            setViewHighlight(false);
        }
    }

    @Override
    public final void performFeedback(final boolean isTouchDown) {
        // On touch down a strong pulse signals that the value moved since the drag began; there is
        // no pulse if it is unchanged.
        if (isTouchDown) {
            if (beforeMoveValue != currentValue) {
                VibrationAndNetUtils.vibratePredefined(getContext(), VibrationLevel.STRONG);
            }
        } else if ((beforeMoveValue > topValue && topValue >= currentValue)
                || (beforeMoveValue < topValue && topValue <= currentValue)) {
            // crossing the top value
            VibrationAndNetUtils.vibratePredefined(getContext(), VibrationLevel.STRONG);
        } else {
            // Otherwise a weak pulse fires when the value lands on a highlighted tick other than
            // the one at the drag start, but not within highlightThreshold of the maxValue,
            // minValue or topValue offsets. For example, with beforeMoveValue 500 and topValue
            // 400, moving to 390 meets the crossing test above and gives a strong pulse instead.
            boolean isHighlighted = isHighlightedAt(valueToOffset(currentValue));
            // findValueIndex returns -1 off-tick, so two off-tick positions compare equal.
            int beforeIdx = findValueIndex(valueToOffset(beforeMoveValue));
            int currIdx = findValueIndex(valueToOffset(currentValue));
            if (isHighlighted && beforeIdx != currIdx && !(highlightThreshold >
                    Math.abs(valueToOffset(maxValue) - valueToOffset(currentValue))) && !(highlightThreshold >
                    Math.abs(valueToOffset(minValue) - valueToOffset(currentValue))) && !(highlightThreshold >
                    Math.abs(valueToOffset(topValue) - valueToOffset(currentValue)))) {
                VibrationAndNetUtils.vibratePredefined(getContext(), VibrationLevel.WEAK);
            }
        }
    }

    @Override
    public final void onTouchCancelled() {
        if (!isPointerActive()) {
            // Click mode, or a value strictly between topValue and maxValue2 on a bar with the
            // center step, fixes the level. Any other value, and any cancel while the pointer is
            // active, selects the Iris bar instead.
            if (irisBarClickEnabled || (hasCenterStep && currentValue > topValue && currentValue < maxValue2)) {
                touchHandler.onLevelFixed(currentValue);
            } else {
                touchHandler.onBarSelected(currentValue, AdvancedFocusBarType.Iris);
            }
        } else {
            touchHandler.onBarSelected(currentValue, AdvancedFocusBarType.Iris);
        }
    }

    /**
     * Toggles click mode and shows or hides both side icons to match; the icons are bound in
     * onFinishInflate, so this must be called after inflation.
     */
    public void setIrisBarClick(final boolean enabled) {
        this.irisBarClickEnabled = enabled;
        leftIcon2.setVisibility(enabled? View.VISIBLE : View.GONE);
        rightIcon2.setVisibility(enabled? View.VISIBLE : View.GONE);
    }

    public void setIrisDataTable(final AdvancedIrisData irisData) {
        // While the pointer is active the whole table update is skipped, including the new point
        // tables.
        if (!isPointerActive()) {
            final long maxAbsoluteValue = irisData.maxAbsoluteValue;
            final long minAbsoluteValue = irisData.minAbsoluteValue;
            final ArrayList<FNumberStep> displayValueTable = irisData.absoluteValueThresholdTable;
            // Limits are recomputed only when the absolute range changed; otherwise only the
            // tables, offset and current value below are refreshed.
            if (maxAbsoluteValue != (long) topValue || minAbsoluteValue != (long) bottomValue) {
                // Computed before topValue and bottomValue are overwritten, because it compares
                // the old range and display table with the new ones.
                final boolean isForceSetDefault = DataTableUtils.shouldResetLimits(displayValues, topValue, bottomValue, displayValueTable, maxAbsoluteValue, minAbsoluteValue);
                topValue = (int) maxAbsoluteValue;
                bottomValue = (int) minAbsoluteValue;
                maxValue2 = (int) irisData.getExtendedMaxValue();
                hasCenterStep = irisData.isEnabledClose;
                if (isForceSetDefault) {
                    // A reset restores the default limits and clears both status flags.
                    maxValue = hasCenterStep ? maxValue2 : topValue;
                    minValue = bottomValue;
                    hasMaxStatus = false;
                    hasMinStatus = false;
                } else {
                    // Otherwise the existing limits are clamped into the new range. With topValue
                    // 1000 and bottomValue 200, a maxValue of 1200 becomes 1000 and a minValue of
                    // 100 becomes 200; maxValue is clamped to topValue here even when the center
                    // step exists.
                    maxValue = (int) (maxValue > topValue ? topValue : maxValue < bottomValue ? bottomValue : maxValue);
                    minValue = (int) (minValue < bottomValue ? bottomValue : minValue > topValue ? topValue : minValue);
                }
                // Fixed span of value units that getAdjustedPickerBarHeight divides by.
                valueRange = 2048;
                updateTouchAreaPosition();
                // A value of -1 tells the handler that the limit is unset.
                final int max = hasMaxStatus ? maxValue : -1;
                final int min = hasMinStatus ? minValue : -1;
                touchHandler.onBarUpdated(max, min, AdvancedFocusBarType.Iris);
            }
            pointValues = irisData.absoluteValueTable;
            displayValues = displayValueTable;
            // Resets the scale to its origin and takes the current value from position 0, so every
            // applied table starts there.
            barOffset = 0;
            currentValue = valueFromPosition(0);
            exposureStep = irisData.exposureStep;
            requestLayout();
        }
    }

    @Override
    public void setMaxStatus(final Integer maxValue) {
        // A value of -1 clears the user limit and restores the default: maxValue2 with the center
        // step, topValue without it.
        if (maxValue == -1) {
            this.maxValue = hasCenterStep ? maxValue2 : topValue;
            hasMaxStatus = false;
        } else {
            this.maxValue = maxValue;
            hasMaxStatus = true;
        }
    }

    /**
     * Returns the index in highlightPositions of the first stored offset within highlightThreshold
     * of the negated target, or -1 when none is. Entries follow the order in which
     * updateValueRange adds them: top, bottom, the "C" mark if any, then the inner ticks.
     */
    public final int findValueIndex(final float targetOffset) {
        int index = 0;
        for (final Object highlightPosition : highlightPositions) {
            final float distance = Math.abs(-targetOffset - ((Float) highlightPosition).floatValue());
            if (highlightThreshold > distance) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public double getAdjustedPickerBarHeight() {
        // Scales the inner height by the share of valueRange the bar covers and keeps the end
        // padding unscaled. With height 1000, endPadding 20, range 1024 and valueRange 2048, the
        // result is (1000 - 40) * 1024 / 2048 + 40 = 520. With the center step, the range runs
        // from bottomValue to twice maxValue2.
        final double range = (hasCenterStep ? maxValue2 * 2 : topValue) - bottomValue;
        final double padding = endPadding * 2;
        return (getPickerBarHeight() - padding) * range / valueRange + padding;
    }

    @Override
    public final void updateValueRange() {
        // Rebuilds all marks and highlight positions from scratch.
        if (!highlightPositions.isEmpty()) {
            highlightPositions.clear();
        }
        scaleLayout.clearMarks();
        if (topValue > bottomValue && currentValue != getInvalidValue()) {
            scaleLayout.setBarPosition(barPosition);
            float topTickOffset = 0;
            float bottomTickOffset = 0;
            float lastLabelOffset = 0;
            String label;
            // The end ticks for topValue and bottomValue are always labelled and kept as highlight
            // positions; offsets are negated when the bar is reversed.
            if (pointValues.size() > 0) {
                label = AdvancedIrisData.labelForValue(topValue, displayValues);
                topTickOffset = positionFromValue(topValue);
                if (isReversed) {
                    topTickOffset *= -1;
                }
                scaleLayout.addMark(topTickOffset, label, true, 1);
                highlightPositions.add(topTickOffset);
                label = AdvancedIrisData.labelForValue(bottomValue, displayValues);
                bottomTickOffset = positionFromValue(bottomValue);
                if (isReversed) {
                    bottomTickOffset *= -1;
                }
                scaleLayout.addMark(bottomTickOffset, label, true, 1);
                highlightPositions.add(bottomTickOffset);
                if (hasCenterStep) {
                    float centerTickOffset = positionFromValue(maxValue2);
                    if (isReversed) {
                        centerTickOffset *= -1;
                    }
                    scaleLayout.addMark(centerTickOffset, "C", true, 1);
                    highlightPositions.add(centerTickOffset);
                }
                // Spacing of inner full-step labels is measured starting from the bottom label.
                lastLabelOffset = bottomTickOffset;
            }
            final FNumberStep[] fnumberList = AdvancedIrisData.tableFor(exposureStep);
            // when the smallest steps lie too close together, only full steps are drawn
            final boolean isForceMicroLabel = Math.abs(positionFromValue((int) fnumberList[0].value) -
                    positionFromValue((int) fnumberList[1].value)) <= markerSize;
            final float textPadding = scaleLayout.getTextViewHeight();
            for (int i = 0; pointValues.size() > i; i++) {
                final String label2 = pointValues.get(i).label;

                final ExposureStep step = exposureStep;
                final FNumberStep[] fNumberSteps = AdvancedIrisData.tableFor(step);
                boolean isBigLabel = false;
                for (int j = 0; j < fNumberSteps.length; j++) {
                    // A point value counts as a full step when its label matches a table entry
                    // whose index is a multiple of stepCount.
                    if (fNumberSteps[j].label.equals(label2) && j % step.stepCount == 0) {
                        isBigLabel = true;
                        break;
                    }
                }

                if (!isForceMicroLabel || isBigLabel) {
                    final int value = (int) pointValues.get(i).value;
                    // Only values strictly between bottomValue and topValue get inner ticks,
                    // because the ends were drawn above.
                    if (!(topValue > value && bottomValue < value)) {
                        continue;
                    }
                    float offset = positionFromValue((int) pointValues.get(i).value);
                    if (isReversed) {
                        offset *= -1;
                    }
                    // Ticks within half the picker width plus half a text height of either end
                    // tick are skipped, so they do not overlap the end labels.
                    final float labelThreshold = pickerMinWidth / 2.0F + textPadding / 2.0F;
                    if (Math.abs(offset - topTickOffset) <= labelThreshold || Math.abs(offset - bottomTickOffset) <= labelThreshold) {
                        continue;
                    }
                    if (isBigLabel) {
                        // A full-step label gets text only if it is more than one text height from
                        // the last labelled offset; closer ones keep the tick with no text.
                        if (!(Math.abs(offset - lastLabelOffset) <= textPadding)) {
                            label = pointValues.get(i).label;
                            lastLabelOffset = offset;
                        } else {
                            label = "";
                        }
                    } else {
                        label = "";
                    }
                    // Weight 1 marks full steps and weight 2 marks intermediate steps.
                    scaleLayout.addMark(offset, label, false, isBigLabel ? 1 : 2);
                    highlightPositions.add(offset);
                }
            }
        }
    }

    @Override
    public int getInvalidValue() {
        return AdvancedIrisData.INVALID_INDEX;
    }

    @Override
    public final boolean isInvertedBackground() {
        return true;
    }

    @Override
    public AdvancedFocusBarType getType() {
        return AdvancedFocusBarType.Iris;
    }

    /**
     * Click mode is the only case in which disabling the bar cancels it.
     */
    @Override
    public final boolean shouldCancelOnDisable() {
        return irisBarClickEnabled;
    }

    @Override
    public final void onTouchReleased() {
        // do nothing
    }

    @Override
    public final String formatValue(final double value) {
        // Checks currentValue rather than the argument, so the invalid text and center label
        // follow the current state; the argument is used only for the label lookup and the debug
        // prefix.
        if (currentValue == AdvancedIrisData.INVALID_INDEX) {
            return getResources().getString(R.string.lv2);
        }
        final String valueString = maxValue2 == currentValue ?
                getResources().getString(R.string.display_label) :
                AdvancedIrisData.labelForValue((long) value, displayValues);
        // In monitor debug mode the raw integer value is prefixed.
        return AppConfig.isMonitorDebugInfoDisplay() ?
                (int) value + " " + valueString : valueString;
    }
}
