/*
 * Drives a vertical focus picker bar for a camera monitor, adding focus-specific scale marks,
 * value text, a focus-map color bar and depth-of-field labels to a shared picker bar.
 * updateFocusRange takes the camera's top and bottom range plus feet and meter distance tables. It
 * then clamps or resets the drag limits, builds an eleven-entry percentage table for when no
 * distance table exists, and requests layout. Each layout pass redraws the color bar and depth of
 * field from their last ProcessingStatus without recalculating. The visibility setters instead
 * force a recalculation through MonitorAssist from focusMapData. Whether the active unit's
 * distance table is empty decides throughout between percentage display and distance display.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.draratro.promobile.external.monitorassist.MonitorAssist;
import com.draratro.promobile.external.monitorassist.MonitorAssist.DepthOfField;
import com.draratro.promobile.external.monitorassist.MonitorAssist.DepthOfFieldErr;
import com.draratro.promobile.external.monitorassist.MonitorAssist.DepthOfFieldType;
import com.draratro.promobile.external.monitorassist.MonitorAssist.FocusMapColorBar;
import com.draratro.promobile.external.monitorassist.MonitorAssist.FocusMapColorBarErr;
import com.draratro.promobile.external.monitorassist.MonitorAssist.FocusPosition;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.ColorbarView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorScaleLayout;

import unnamed.AnalyticsTarget;
import unnamed.ActionType;
import unnamed.ButtonClickedEvent;
import unnamed.ContextColors;
import unnamed.FocusMapUtil;
import unnamed.FocusValue;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MonitorConstants;
import unnamed.MonitorPickerBarLayoutBinding;
import unnamed.ProcessingStatus;
import unnamed.VibrationAndNetUtils;
import unnamed.VibrationLevel;

public class MonitorFocusPickerBarLayout
        extends MonitorPickerBarLayout {

    public static final Logger2 LOG;

    static {
        int level = LoggerFactory.logLevel;
        LOG = LoggerFactory.getLogger(MonitorFocusPickerBarLayout.class.getName());
    }

    /**
     * Formats a focus distance for labels: negative values and values above 999 become "∞", values
     * of 10 or more are rounded to a whole number, and smaller values keep at most two decimals,
     * dropping zero digits at the end. Hundredths are counted by truncation or by HALF_UP rounding
     * to two places. So 2.35 gives "2.35", 2.30 gives "2.3" and 2.0 gives "2", while 9.999 without
     * truncate rounds to 10.00 and returns "10".
     */
    public static String formatFocusValue(double f, boolean truncate) {
        Logger2 logger = FocusMapUtil.logger;
        if (!(f < 0.0d)) {
            if (!(f > 999.0d)) {
                String result = "" + Math.round(f);
                if (!(f >= 10.0d)) {
                    // Building the BigDecimal from Double.toString keeps the short decimal form,
                    // so 2.3 multiplies to exactly 230 rather than a binary value just below it
                    // that intValue would cut to 229.
                    BigDecimal a = new BigDecimal(Double.toString(f));
                    BigDecimal b = new BigDecimal(Double.toString(100.0d));
                    int precision;
                    if (truncate) {
                        precision = a.multiply(b).intValue();
                    } else {
                        precision = a.setScale(2, RoundingMode.HALF_UP).multiply(b).intValue();
                    }
                    int remainder = precision % 10;
                    if (remainder != 0) {
                        return String.format(Locale.US,"%.2f", f);
                    }
                    if (precision % 100 != 0) {
                        return String.format(Locale.US,"%.1f", f);
                    }
                }
                return result;
            }
        }
        return "∞";
    }

    /**
     * Raw focus-map bytes handed to MonitorAssist for both the color bar and depth of field; while
     * null, a recalculation clears the bar and the labels instead.
     */
    public byte[] focusMapData;
    /**
     * Picks which distance table getFocusUnitValueTable returns; initDefaults starts it at Feet.
     */
    public FocusUnit focusUnit;

    /**
     * Distance tables delivered by updateFocusRange; an empty table for the active unit switches
     * the bar to percentage mode.
     */
    public List feetValueTable = new ArrayList<>();
    public List meterValueTable = new ArrayList<>();
    /**
     * Eleven evenly spaced entries from topValue down to bottomValue, rebuilt on each
     * updateFocusRange and used for percentage marks and the percentage color bar; empty when top
     * equals bottom.
     */
    public ArrayList generatedValueTable = new ArrayList<>();

    public TextView titleTextView;

    public ColorbarView colorBarView;
    public boolean colorBarVisible;
    /**
     * True once the color bar has been drawn from a result while visible; an equal recalculation
     * is then skipped.
     */
    public boolean colorBarDirty;
    public boolean depthOfFieldVisible;
    public FocusMapColorBar focusMapColorBar;

    /**
     * Last statuses received, kept so onLayout and the visibility setters can redraw with them.
     */
    public ProcessingStatus colorBarResult;
    public ProcessingStatus depthOfFieldResult;

    /**
     * Normalized positions of the near and far depth-of-field limits, set by updateDepthOfField
     * only when both limits are valid.
     */
    public long frontPosition = 0;
    public long rearPosition = 0;

    /**
     * Feet table when the unit is Feet, meter table for any other unit.
     */
    private List<FocusValue> getFocusUnitValueTable() {
        if (focusUnit == FocusUnit.Feet) {
            return this.feetValueTable;
        }
        return this.meterValueTable;
    }

    /**
     * Last calculated depth-of-field result; an equal new result leaves the labels as they are,
     * and a non-OK status clears it.
     */
    public DepthOfField depthOfField;
    /**
     * Returned by isInvertedBackground.
     */
    public boolean dragEnabled = true;

    public MonitorFocusPickerBarLayout(Context context) {
        super(context);
        // Gives every constructor path the scale interval of 100 and the Feet unit.
        initDefaults();
    }

    public MonitorFocusPickerBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public MonitorFocusPickerBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        MonitorPickerBarLayoutBinding binding = MonitorPickerBarLayoutBinding.bind(this);
        this.colorBarView = binding.colorbar;
        this.titleTextView = binding.titleTextView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Passing false redraws from cached results only, so layout changes reposition color stops
        // and refresh labels without calling MonitorAssist again.
        updateColorBar(false, this.colorBarResult);
        updateDepthOfField(false, this.depthOfFieldResult);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void setCurrentValue(long focusValue) {
        // Values pushed in during a drag are dropped, and the bar keeps the position under the
        // user's finger.
        if (this.isPointerActive()) {
            return;
        }
        this.currentValue = (int) focusValue;
        // A usable range needs topValue strictly above bottomValue and a value other than the -1
        // sentinel; otherwise marks and highlight are cleared and only the text is updated.
        if (topValue > bottomValue && this.currentValue != this.getInvalidValue()) {
            barOffset = valueToOffset(currentValue);
            scaleLayout.setTranslationY(barOffset);
            scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
            setViewHighlight(isHighlightedAt(barOffset));
        } else {
            highlightPositions.clear();
            scaleLayout.clearMarks();
            setViewHighlight(false);
        }
        valueText.setText(formatValue(this.currentValue));
    }
    /**
     * Converts the near depth-of-field position to a Y coordinate with the same transform as the
     * distance color bar: scale position, negated when reversed, shifted by half the touch area
     * and the current bar offset.
     */
    private float getFrontY() {
        float y = positionFromValue((int) frontPosition);
        if (isReversed) {
            y = -y;
        }
        return y + touchArea.getHeight() / 2f + barOffset;
    }

    /**
     * Same conversion for the far limit.
     */
    private float getRearY() {
        float y = positionFromValue((int) rearPosition);
        if (isReversed) {
            y = -y;
        }
        return y + touchArea.getHeight() / 2f + barOffset;
    }

    @Override
    public final void applyBackgroundColor(MonitorBarBackgroundColor barBackgroundColor) {
        super.applyBackgroundColor(barBackgroundColor);
        updateTitleColor();
    }

    public final void updateTitleColor() {
        titleTextView.setTextColor(ContextColors.getColor(this.getContext(), R.color.title_text_view));
        // Light backgrounds get the ALPHA_76 constant and dark ones ALPHA_50; any other background
        // keeps the previous alpha.
        switch (backgroundColor) {
            case WHITE:
            case LIGHT_GREY:
                titleTextView.setAlpha(MonitorConstants.ALPHA_76);
                break;
            case BLACK:
            case DARK_GREY:
                titleTextView.setAlpha(MonitorConstants.ALPHA_50);
                break;
        }
    }

    @Override
    public final void performFeedback(final boolean fromUserInput) {
        // Only user input vibrates, and only when the value differs from the one held when the
        // move began.
        if (!fromUserInput) {
            return;
        }

        if (beforeMoveValue != currentValue) {
            VibrationAndNetUtils.vibratePredefined(this.getContext(), VibrationLevel.STRONG);
        }
    }

    @Override
    public int getInvalidValue() {
        // -1 marks an unknown focus value: formatValue shows a placeholder string for it, and
        // setCurrentValue and updateValueRange treat it as having no position.
        return -1;
    }

    @Override
    public AdvancedFocusBarType getType() {
        return AdvancedFocusBarType.Focus;
    }

    @Override
    public final String formatValue(double value) {
        // The text is built from currentValue; with a distance table FocusMapUtil formats it,
        // otherwise it is shown as a percentage of the range.
        final List<FocusValue> focusUnitValueTable = getFocusUnitValueTable();
        int focusValue = currentValue;
        int min = this.topValue;
        int max = this.bottomValue;
        FocusUnit focusUnit = this.focusUnit;

        if (focusValue == this.getInvalidValue()) {
            return getResources().getString(R.string.lv2);
        }

        if (focusUnitValueTable.isEmpty()) {
            if (min > max) {
                // bottomValue reads 100 and topValue reads 0; for top 1000, bottom 0 and current
                // 250 this gives 100 - 0.1 × 250 = "75.0" plus the suffix string. When top is not
                // above bottom there is no range, so the placeholder is shown.
                double percent = 100.0 - (100.0 / (min - max)) * (focusValue - max);
                return String.format(Locale.US,"%.1f", percent) + getResources().getString(R.string.remaining_max_text_view);
            } else {
                return getResources().getString(R.string.lv2);
            }
        } else {
            return FocusMapUtil.formatDisplayValue(focusUnitValueTable, focusValue, focusUnit, true);
        }
    }

    @Override
    public final void updateValueRange() {
        // highlightPositions and the scaleLayout marks are rebuilt in the same order, because the
        // replacement step below removes the same index from both.
        if (!highlightPositions.isEmpty()) {
            highlightPositions.clear();
        }
        scaleLayout.clearMarks();
        if (!(this.topValue > this.bottomValue && this.currentValue != this.getInvalidValue())) {
            return;
        }
        List<FocusValue> focusUnitValueTable = getFocusUnitValueTable();
        // Without a distance table the generated percentage table supplies the marks, and labels
        // become percentages.
        boolean percentFlag = false;
        if (focusUnitValueTable.isEmpty()) {
            percentFlag = true;
            focusUnitValueTable = generatedValueTable;
        }
        if (focusUnitValueTable.isEmpty()) {
            return;
        }

        scaleLayout.setBarPosition(barPosition);

        float top;
        float last;
        boolean isLongScale = true;

        // add "top"
        {
            // Both range ends always get long, level 1 marks; their offsets seed top and last for
            // the spacing checks below.
            String scaleLabel = formatScaleLabel(focusUnitValueTable, this.topValue, percentFlag);
            float offset = positionFromValue(this.topValue);
            if (this.isReversed) {
                offset = -offset;
            }
            scaleLayout.addMark(offset, scaleLabel, isLongScale, 1);
            highlightPositions.add(offset);
            top = offset;
        }

        // add "bottom"
        {
            String scaleLabel = formatScaleLabel(focusUnitValueTable, this.bottomValue, percentFlag);
            float offset = positionFromValue(this.bottomValue);
            if (this.isReversed) {
                offset = -offset;
            }
            scaleLayout.addMark(offset, scaleLabel, isLongScale, 1);
            highlightPositions.add(offset);
            last = offset;
        }

        // A mark closer than one label height to the top mark, or to the last mark added, would
        // overlap it; only a long-scale entry (position a multiple of 100) may displace a
        // short-scale one already placed there. While last is still the bottom mark, a nearby
        // entry is dropped, since isLongScale starts true.
        float labelThreshold = scaleLayout.getTextViewHeight();
        for (int i = 0; i < focusUnitValueTable.size(); i++) {
            FocusValue fv = focusUnitValueTable.get(i);
            int pos = (int) fv.normalized;

            // Only entries strictly inside the range are placed, as the ends already have marks.
            if (this.topValue > pos && this.bottomValue < pos) {
                float offset = positionFromValue(pos);
                if (this.isReversed) {
                    offset = -offset;
                }

                if (Math.abs(top - offset) <= labelThreshold) {
                    // label threshold for "top"
                    continue;
                }
                boolean currentLongScale = fv.position % 100 == 0;
                if (Math.abs(last - offset) <= labelThreshold) {
                    // label threshold for last position
                    if (isLongScale || !currentLongScale) {
                        continue;
                    }
                    // a long-scale label replaces the preceding short-scale label
                    int size = highlightPositions.size();
                    final int index = size - 1;
                    // Removes the previous mark from both lists at the same index; the marks
                    // removal is skipped when the layout holds none.
                    highlightPositions.remove(index);
                    MonitorScaleLayout layout = scaleLayout;
                    ArrayList marks = layout.marks;
                    if (!marks.isEmpty()) {
                        marks.remove(index);
                        layout.invalidate();
                    }
                }

                String scaleLabel = formatScaleLabel(focusUnitValueTable, pos, percentFlag);
                int level;
                // An empty label gets level 3; labeled marks alternate by how many marks exist, so
                // with the two end marks placed (size 2) the next gets level 1, and the one after
                // (size 3) level 2.
                if (scaleLabel.isEmpty()) {
                    level = 3;
                } else {
                    int size = highlightPositions.size();
                    // even number of marks uses level 1, odd number level 2
                    level = size % 2 != 0 ? 2 : 1;
                }
                scaleLayout.addMark(offset, scaleLabel, false, level);
                highlightPositions.add(offset);
                // The new mark becomes the reference for the next spacing check.
                isLongScale = currentLongScale;
                last = offset;
            }
        }
    }

    /**
     * Looks for an entry whose normalized value equals focusValue. In percentage mode its percent
     * is shown as a whole number with the suffix string; an unset entry shows "∞", and any other
     * is formatted with truncated hundredths. Without an exact match, percentage mode gives an
     * empty label, while distance mode interpolates across the table and rounds to hundredths.
     */
    public final String formatScaleLabel(List scaleValueTable, int focusValue, boolean percentFlag) {
        for (FocusValue fv : (List<FocusValue>) scaleValueTable) {
            if (focusValue == fv.normalized) {
                double num = fv.getPercent();
                if (percentFlag) {
                    return (int)num + getResources().getString(R.string.remaining_max_text_view);
                } else {
                    if (fv.isUnset()) {
                        return "∞";
                    } else {
                        return formatFocusValue(num, true);
                    }
                }
            }
        }
        if (percentFlag) {
            return "";
        }

        double calculatedFocusValue = FocusMapUtil.interpolateValue(focusValue, scaleValueTable);
        return formatFocusValue(calculatedFocusValue, false);
    }

    @Override
    public final void initDefaults() {
        interval = 100;
        focusUnit = FocusUnit.Feet;
    }

    public final void updateFocusRange(List feetTable, List meterTable, long top, long bottom) {
        // Range updates during a drag are dropped entirely, tables included.
        if (this.isPointerActive()) {
            return;
        }

        if (top != this.topValue || bottom != this.bottomValue) {
            // Reads the table held before this call, which is only replaced further down, so
            // updateRange can compare the old range and table with the new ones.
            final List<FocusValue> focusUnitValueTable = getFocusUnitValueTable();
            FocusUnit focusUnit = this.focusUnit;
            List focusValueTable;
            if (focusUnit == FocusUnit.Feet) {
                focusValueTable = feetTable;
            } else {
                focusValueTable = meterTable;
            }
            // When updateRange reports true, the drag limits reset to the whole new range and both
            // limit flags are cleared; otherwise existing limits are clamped into
            // bottomValue..topValue. With a new range of 800 down to 200, a maxValue of 900
            // becomes 800 and a minValue of 100 becomes 200.
            boolean updated = FocusMapUtil.updateRange(focusUnitValueTable, this.topValue, this.bottomValue, focusValueTable, top, bottom, focusUnit);
            this.topValue = (int) top;
            this.bottomValue = (int) bottom;
            if (updated) {
                maxValue = this.bottomValue;
                minValue = this.topValue;
                hasMaxStatus = false;
                hasMinStatus = false;
            } else {
                // keep the limits inside the new range
                if (maxValue < this.bottomValue) {
                    maxValue = this.bottomValue;
                } else if (maxValue > this.topValue) {
                    maxValue = this.topValue;
                }
                if (minValue > this.topValue) {
                    minValue = this.topValue;
                } else if (minValue < this.bottomValue) {
                    minValue = this.bottomValue;
                }
            }
            valueRange = 65535;
            updateTouchAreaPosition();

            // A limit whose flag is unset is reported as -1.
            int maxValue = hasMaxStatus ? this.maxValue : -1;
            int minValue = hasMinStatus ? this.minValue : -1;

            touchHandler.onBarUpdated(
                    maxValue,
                    minValue,
                    AdvancedFocusBarType.Focus
            );
        }

        // Stored only after the range check, so the comparison above saw the previous tables.
        this.feetValueTable = feetTable;
        this.meterValueTable = meterTable;

        // Builds the percentage table from eleven entries stepping down from topValue by a tenth
        // of the range, paired with positions 10000 down to 0. Each offset k × step is truncated
        // to an int. With top 1000 and bottom 0 the step is 100 and the entries run from (0,
        // 10000) to (1000, 0).
        double diff = this.topValue - this.bottomValue;
        ArrayList value;
        if (diff == 0) {
            value = new ArrayList<>();
        } else {
            double scaleStep = diff / 10.0;
            int h = this.topValue;
            FocusValue bottom9 = new FocusValue(h - (int) (10.0 * scaleStep), 10000);
            FocusValue bottom7 = new FocusValue(h - (int) (9.0 * scaleStep), 9000);
            FocusValue bottom3 = new FocusValue(h - (int) (8.0 * scaleStep), 8000);
            FocusValue bottom6 = new FocusValue(h - (int) (7.0 * scaleStep), 7000);
            FocusValue bottom4 = new FocusValue(h - (int) (6.0 * scaleStep), 6000);
            FocusValue bottom10 = new FocusValue(h - (int) (5.0 * scaleStep), 5000);
            FocusValue bottom8 = new FocusValue(h - (int) (4.0 * scaleStep), 4000);
            FocusValue bottom12 = new FocusValue(h - (int) (3.0 * scaleStep), 3000);
            FocusValue bottom13 = new FocusValue(h - (int) (2.0 * scaleStep), 2000);
            FocusValue bottom14 = new FocusValue(h - (int) (1.0 * scaleStep), 1000);
            FocusValue bottom2 = new FocusValue(h, 0);
            value = new ArrayList<>(Arrays.asList(bottom9, bottom7, bottom3, bottom6, bottom4, bottom10, bottom8, bottom12, bottom13, bottom14, bottom2));
        }
        this.generatedValueTable = value;
        // The bar is recentered and currentValue is re-read at offset 0; requestLayout leads to
        // onLayout, which redraws the color bar and depth of field from cached results.
        barOffset = 0;
        currentValue = valueFromPosition(barOffset);
        requestLayout();
    }

    @Override
    public final void onTouchReleased() {
        // Tags the analytics click as percentage or distance use by whether the active unit's
        // table is empty.
        new ButtonClickedEvent().sendWithValue(
                ActionType.Clicked,
                getFocusUnitValueTable().isEmpty() ? AnalyticsTarget.FocusBarPercent : AnalyticsTarget.FocusBarDistance,
                null
        );
    }

    @Override
    public final void onTouchCancelled() {
        // A cancelled touch still reports the current value as the selected focus value.
        touchHandler.onBarSelected(currentValue, AdvancedFocusBarType.Focus);
    }

    @Override
    public final boolean isInvertedBackground() {
        return dragEnabled;
    }

    public void setColorBarVisibility(boolean colorBarVisible) {
        this.colorBarVisible = colorBarVisible;
        // Recalculates with the last status before showing or hiding; INVISIBLE keeps the bar's
        // space in the layout.
        this.updateColorBar(true, this.colorBarResult);
        this.colorBarView.setVisibility(colorBarVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDepthOfFieldVisibility(boolean depthOfFieldVisible) {
        this.depthOfFieldVisible = depthOfFieldVisible;
        // The two labels hold the near and far distances and are shown or hidden together.
        this.updateDepthOfField(true, this.depthOfFieldResult);
        this.labelText.setVisibility(depthOfFieldVisible ? View.VISIBLE : View.INVISIBLE);
        this.unitText.setVisibility(depthOfFieldVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Draws the color bar: a hidden bar or non-OK status clears it, calculateFlag true asks
     * MonitorAssist for a new result, and false reuses focusMapColorBar. Stops are evenly spaced
     * in percentage mode and follow the scale transform in distance mode.
     */
    public final void updateColorBar(boolean calculateFlag, ProcessingStatus processingStatus) {
        // Stored before any early return so a later onLayout uses the latest status.
        this.colorBarResult = processingStatus;
        if (!this.colorBarVisible) {
            this.colorBarDirty = false;
            return;
        }

        if (processingStatus != ProcessingStatus.OK) {
            LOG.d("updateColorBar Clear FocusMapResult[{}]", processingStatus);
            ColorbarView colorbar = this.colorBarView;
            if (colorbar.colors != null) {
                colorbar.colors.clear();
            }
            colorbar.invalidate();
            this.colorBarDirty = false;
            return;
        }

        // Percentage mode when the active unit's table is empty; distance mode always feeds the
        // meter table to MonitorAssist, whatever the display unit.
        boolean primary = this.getFocusUnitValueTable().isEmpty();

        if (calculateFlag) {
            LinkedList<FocusPosition> focusMapList = new LinkedList<>();
            if (primary) {
                for (FocusValue fv : (ArrayList<FocusValue>) this.generatedValueTable) {
                    focusMapList.add(new FocusPosition((int) fv.normalized, (int) fv.position));
                }
            } else {
                for (FocusValue fv : (List<FocusValue>) this.meterValueTable) {
                    focusMapList.add(new FocusPosition((int) fv.normalized, (int) fv.position));
                }
            }
            // Without table entries or map bytes there is nothing to compute, so the bar is
            // cleared.
            if (focusMapList.isEmpty() || this.focusMapData == null) {
                ColorbarView colorbar = this.colorBarView;
                if (colorbar.colors != null) {
                    colorbar.colors.clear();
                }
                colorbar.invalidate();
                this.colorBarDirty = false;
                return;
            }
            FocusMapColorBar calculatedColorBar = MonitorAssist.getFocusMapColorBar(!primary, this.focusMapData, focusMapList, currentValue);
            // An equal result while the bar is already drawn leaves it as it is.
            if ((this.colorBarDirty || !this.colorBarVisible) && this.focusMapColorBar != null && this.focusMapColorBar.equals(calculatedColorBar)) {
                return;
            }
            this.focusMapColorBar = calculatedColorBar;
            LOG.debug("[FM] focusMapColorBar Err[{}] Type[{}] ListSize[{}]", this.focusMapColorBar.mErr, this.focusMapColorBar.mType, this.focusMapColorBar.mPairOfDistanceAndColorList.size());
            for (int i = 0; i < this.focusMapColorBar.mPairOfDistanceAndColorList.size(); i++) {
                LOG.info(String.format("[FM] focusMapColorBar [%d] Pos[%d] Color[%x]", i, this.focusMapColorBar.mPairOfDistanceAndColorList.get(i).mNormalizedPosition, this.focusMapColorBar.mPairOfDistanceAndColorList.get(i).mColor));
            }
        }

        if (this.focusMapColorBar == null) {
            ColorbarView colorbar = this.colorBarView;
            if (colorbar.colors != null) {
                colorbar.colors.clear();
            }
            colorbar.invalidate();
            this.colorBarDirty = false;
            return;
        }

        if (this.focusMapColorBar.mErr == FocusMapColorBarErr.OK) {
            LinkedList<Float> floatList = new LinkedList<>();
            if (primary) {
                int n = this.focusMapColorBar.mPairOfDistanceAndColorList.size();
                float top = this.touchArea.getTop();
                float bottom = this.touchArea.getBottom();
                float touchIconHeight = this.leftIcon.getBottom() - this.leftIcon.getTop();
                // Percentage stops are spread over the touch area with a gap one icon tall between
                // the two halves. For a 1000 px area, a 100 px icon and 11 stops, amp is 90.
                // Unreversed stops then run 910, 820 … 550, then 450, 360 … 0; reversed they run
                // 90 … 450, then 550 … 1000.
                float amp = (Math.abs(bottom - top) - touchIconHeight) / (n - 1);
                int half = n / 2;
                for (int i = 0; i < n; i++) {
                    float y;
                    if (this.isReversed) {
                        if (i < half) {
                            y = (i + 1) * amp;
                        } else {
                            y = i * amp + touchIconHeight;
                        }
                    } else {
                        if (i < half) {
                            y = (n - 1 - i - 1) * amp + touchIconHeight;
                        } else {
                            y = (n - 1 - i) * amp;
                        }
                    }
                    floatList.add(y);
                }
            } else {
                for (int i = 0; i < this.focusMapColorBar.mPairOfDistanceAndColorList.size(); i++) {
                    // Distance stops use the same Y transform as getFrontY and getRearY.
                    float y2 = (float) this.positionFromValue(this.focusMapColorBar.mPairOfDistanceAndColorList.get(i).mNormalizedPosition);
                    if (this.isReversed) {
                        y2 = -y2;
                    }
                    floatList.add(y2 + this.barOffset + this.touchArea.getHeight() / 2);
                }
            }
            ColorbarView colorbar = this.colorBarView;
            colorbar.positions = floatList;
            colorbar.colors = this.focusMapColorBar.mPairOfDistanceAndColorList;
            colorbar.reversed = this.isReversed;
            colorbar.invalidate();
        } else {
            ColorbarView colorbar = this.colorBarView;
            if (colorbar.colors != null) {
                colorbar.colors.clear();
            }
            colorbar.invalidate();
        }

        // Marks the bar as drawn from a result, error result included.
        this.colorBarDirty = this.colorBarVisible;
    }

    /**
     * Shows the near and far depth-of-field distances in labelText and unitText, only in distance
     * mode. As in updateColorBar, false reuses depthOfField and true recalculates from the meter
     * table; when hidden it returns without touching the labels.
     */
    public final void updateDepthOfField(boolean calculateFlag, ProcessingStatus nextStatus) {
        this.depthOfFieldResult = nextStatus;
        if (!this.depthOfFieldVisible) {
            return;
        }
        if (nextStatus != ProcessingStatus.OK) {
            LOG.d("updateDepthOfField Clear FocusMapResult[{}]", nextStatus);
            this.depthOfField = null;
            labelText.setText(null);
            unitText.setText(null);
            return;
        }

        if (this.getFocusUnitValueTable().isEmpty()) {
            labelText.setText(null);
            unitText.setText(null);
            return;
        }

        if (calculateFlag) {
            LinkedList<FocusPosition> list = new LinkedList<>();
            for (FocusValue fv : (List<FocusValue>) this.meterValueTable) {
                list.add(new FocusPosition((int) fv.normalized, (int) fv.position));
            }
            if (list.isEmpty() || this.focusMapData == null) {
                labelText.setText(null);
                unitText.setText(null);
                return;
            }
            DepthOfField calculated = MonitorAssist.getDepthOfField(this.focusMapData, list, currentValue);
            // An unchanged result returns before the labels are rewritten.
            if (this.depthOfField != null && this.depthOfField.equals(calculated)) {
                return;
            }
            this.depthOfField = calculated;
        }

        if (this.depthOfField == null) {
            labelText.setText(null);
            unitText.setText(null);
            return;
        }

        if (this.depthOfField.mErr == DepthOfFieldErr.OK &&
                this.depthOfField.mFrontDepthOfFieldInfo.mType != DepthOfFieldType.Invalid &&
                this.depthOfField.mRearDepthOfFieldInfo.mType != DepthOfFieldType.Invalid) {
            this.frontPosition = this.depthOfField.mFrontDepthOfFieldInfo.mPairOfDistanceAndColor.mNormalizedPosition;
            this.rearPosition = this.depthOfField.mRearDepthOfFieldInfo.mPairOfDistanceAndColor.mNormalizedPosition;

            // frontDistance holds the near limit, middleDistance the far limit and rearDistance
            // the current focus distance, each converted through the active unit's table.
            double frontDistance = FocusMapUtil.positionToDistance(this.frontPosition, getFocusUnitValueTable());
            double middleDistance = FocusMapUtil.positionToDistance(this.rearPosition, getFocusUnitValueTable());
            double rearDistance = FocusMapUtil.positionToDistance(this.currentValue, getFocusUnitValueTable());

            // The spans on each side are compared in thousandths; when the far span is shorter,
            // the far label mirrors the near span past the focus distance. For near 1.2, focus 1.5
            // and far 1.6 the spans are 300 and 100, so the far label shows 1.5 + 0.3 = 1.8.
            int front = Math.abs((int) ((long) Math.round(rearDistance * 1000.0) - (long) Math.round(frontDistance * 1000.0)));
            int rear = Math.abs((int) ((long) Math.round(middleDistance * 1000.0) - (long) Math.round(rearDistance * 1000.0)));

            double rearLabelDistance;
            if (rear < front) {
                rearLabelDistance = (front / 1000.0) + rearDistance;
            } else {
                rearLabelDistance = middleDistance;
            }

            String frontLabel = FocusMapUtil.formatDistance(frontDistance);
            String rearLabel = FocusMapUtil.formatDistance(rearLabelDistance);

            labelText.setText(frontLabel);
            unitText.setText(rearLabel);

            // Each label takes the color MonitorAssist assigned to its limit.
            int nearColor = this.depthOfField.mFrontDepthOfFieldInfo.mPairOfDistanceAndColor.mColor;
            int farColor = this.depthOfField.mRearDepthOfFieldInfo.mPairOfDistanceAndColor.mColor;
            labelText.setTextColor(nearColor);
            unitText.setTextColor(farColor);
        } else {
            labelText.setText(null);
            unitText.setText(null);
        }
    }
}
