/*
 * Hosts the monitor's picker bars for focus, iris, relative iris and ND, and places them on the
 * left or right side of the screen. attachPickerBar hides every bar, then attachBar shows the
 * chosen ones and anchors each between a parent edge and leftSpace or rightSpace with a
 * ConstraintSet; applyAssignConstraints moves those spaces. The value and settings setters pass
 * caller data straight to the matching bar. Each bar's touch events come back through the
 * AdvancedFocusBarListener methods, which forward them under new names to delegate. leftBarType
 * and rightBarType remember the current assignment, both for getCurrentValue and for skipping
 * repeated attach calls.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

import unnamed.FocusBarValue;
import unnamed.AdvancedIrisData;
import unnamed.FocusBarListener;
import unnamed.MonitorPickerBarAttachBinding;
import unnamed.PreferenceKey;
import unnamed.AdvancedFocusBarListener;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.DataTableUtils;
import unnamed.NoOpDeviceCallbacks;
import unnamed.PreferenceStore;
import unnamed.Logger2;
import unnamed.LoggerFactory;

public class MonitorPickerBarAttachLayout extends ConstraintLayout
implements AdvancedFocusBarListener
{
    public static final Logger2 LOGGER;

    /**
     * Spacer whose end edge bounds a bar attached on the left; applyAssignConstraints moves it.
     */
    public Space leftSpace;

    /**
     * Spacer whose start edge bounds a bar attached on the right.
     */
    public Space rightSpace;

    public MonitorFocusPickerBarLayout focusPickerBar;

    public MonitorIrisPickerBarLayout irisPickerBar;

    public MonitorIrisRelativePickerBarLayout irisRelativePickerBar;

    public MonitorNDPickerBarLayout ndPickerBar;

    /**
     * Receives every touch callback this layout forwards; it starts as a NoOpDeviceCallbacks
     * instance rather than null.
     */
    public FocusBarListener delegate;

    /**
     * Type shown on the left side. It is assigned only at the end of attachPickerBar, and it is
     * Off until then.
     */
    public AdvancedFocusBarType leftBarType;

    public AdvancedFocusBarType rightBarType;

    public MonitorPickerBarAttachLayout rootLayout;

    /**
     * All three constructors set the same delegate and Off defaults, so any new constructor must
     * do the same before onFinishInflate runs.
     */
    public MonitorPickerBarAttachLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.delegate = new NoOpDeviceCallbacks(9);
        this.leftBarType = AdvancedFocusBarType.Off;
        this.rightBarType = AdvancedFocusBarType.Off;
    }

    public MonitorPickerBarAttachLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.delegate = new NoOpDeviceCallbacks(9);
        this.leftBarType = AdvancedFocusBarType.Off;
        this.rightBarType = AdvancedFocusBarType.Off;
    }

    public MonitorPickerBarAttachLayout(Context context)
    {
        super(context);
        this.delegate = new NoOpDeviceCallbacks(9);
        this.leftBarType = AdvancedFocusBarType.Off;
        this.rightBarType = AdvancedFocusBarType.Off;
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // The child views come from MonitorPickerBarAttachBinding; each cast throws
        // ClassCastException if the layout declares a different view class for that id.
        final MonitorPickerBarAttachBinding binding = MonitorPickerBarAttachBinding.bind(this);
        this.rootLayout = (MonitorPickerBarAttachLayout)binding.rootLayout;
        this.leftSpace = (Space)binding.leftSpace;
        this.rightSpace = (Space)binding.rightSpace;
        this.focusPickerBar = (MonitorFocusPickerBarLayout)binding.focusPickerBar;
        this.irisPickerBar = (MonitorIrisPickerBarLayout)binding.irisPickerBar;
        this.irisRelativePickerBar = (MonitorIrisRelativePickerBarLayout)binding.irisRelativePickerBar;
        this.ndPickerBar = (MonitorNDPickerBarLayout)binding.ndPickerBar;
        // Registering this layout as every bar's touchHandler routes bar events to onBarSelected,
        // onRangeChanged and the other listener methods below, and from there on to delegate.
        this.irisPickerBar.touchHandler = this;
        this.focusPickerBar.touchHandler = this;
        this.irisRelativePickerBar.touchHandler = this;
        this.ndPickerBar.touchHandler = this;
    }

    /**
     * Reads the value of whichever bar is assigned to the given side, and any position other than
     * LEFT reads the right side. Iris_Relative and Off have no case here, so they give 0. The
     * bar's int value is widened to long.
     */
    public final long getCurrentValue(final MonitorBarPosition pos) {
        int currentValue;
        if (pos == MonitorBarPosition.LEFT) {
            switch (this.leftBarType) {
                case Iris: {
                    currentValue = this.irisPickerBar.getCurrentValue();
                    break;
                }
                case Focus: {
                    currentValue = this.focusPickerBar.getCurrentValue();
                    break;
                }
                case Nd: {
                    currentValue = this.ndPickerBar.getCurrentValue();
                    break;
                }
                default: {
                    return 0L;
                }
            }
        }
        else {
            switch (this.rightBarType) {
                case Iris: {
                    currentValue = this.irisPickerBar.getCurrentValue();
                    break;
                }
                case Focus: {
                    currentValue = this.focusPickerBar.getCurrentValue();
                    break;
                }
                case Nd: {
                    currentValue = this.ndPickerBar.getCurrentValue();
                    break;
                }
                default: {
                    return 0L;
                }
            }
        }
        return currentValue;
    }

    /**
     * Re-anchors leftSpace's end and rightSpace's start to match the visible-bar case in type;
     * cloning rootLayout first keeps all other constraints. The side numbers are ConstraintSet
     * constants: 3 TOP, 4 BOTTOM, 6 START and 7 END, and a target of 0 is PARENT_ID.
     * allowSpaceWeight only chooses which pair of target views is used.
     */
    public final void applyAssignConstraints(final AdvancedFocusAssignType type, final boolean allowSpaceWeight) {
        final ConstraintSet set = new ConstraintSet();
        set.clone(this.rootLayout);
        if (allowSpaceWeight) {
            switch (type) {
                case BOTH_VISIBLE: {
                    set.connect(this.leftSpace.getId(), 7, 2131297281, 7);
                    set.connect(this.rightSpace.getId(), 6, 2131297302, 6);
                    break;
                }
                case LEFT_VISIBLE: {
                    set.connect(this.leftSpace.getId(), 7, 2131297281, 7);
                    // With only the left bar visible, rightSpace's start is tied to the parent's
                    // end edge, which pushes the right space out to that edge.
                    set.connect(this.rightSpace.getId(), 6, 0, 7);
                    break;
                }
                case RIGHT_VISIBLE: {
                    // Mirror case: leftSpace's end is tied to the parent's start edge.
                    set.connect(this.leftSpace.getId(), 7, 0, 6);
                    set.connect(this.rightSpace.getId(), 6, 2131297302, 7);
                    break;
                }
            }
        }
        else {
            // Same pattern as above, but anchored to the guideline_right and guideline_left views.
            switch (type) {
                case BOTH_VISIBLE: {
                    set.connect(this.leftSpace.getId(), 7, R.id.guideline_right, 7);
                    set.connect(this.rightSpace.getId(), 6, R.id.guideline_left, 6);
                    break;
                }
                case LEFT_VISIBLE: {
                    set.connect(this.leftSpace.getId(), 7, R.id.guideline_right, 7);
                    set.connect(this.rightSpace.getId(), 6, 0, 7);
                    break;
                }
                case RIGHT_VISIBLE: {
                    set.connect(this.leftSpace.getId(), 7, 0, 6);
                    set.connect(this.rightSpace.getId(), 6, R.id.guideline_left, 7);
                    break;
                }
            }
        }
        // A type with no case leaves the cloned constraints as they were, and they are applied
        // unchanged.
        set.applyTo(this.rootLayout);
    }

    /**
     * Does nothing when both sides already hold the requested types, so a repeated call keeps the
     * current constraints. Since both fields start at Off, a first call with Off on both sides
     * also returns here.
     */
    public final void attachPickerBar(final AdvancedFocusBarType leftType, final AdvancedFocusBarType rightType) {
        if (this.leftBarType == leftType && this.rightBarType == rightType) {
            return;
        }
        MonitorPickerBarAttachLayout.LOGGER.log("MonitorPickerBarLayout_attachPickerBar()---left = " + leftType + "---right = " + rightType);
        // Every bar is hidden first so a bar dropped from both sides stays GONE; attachBar then
        // shows only the requested ones.
        this.focusPickerBar.setVisibility(GONE);
        this.irisPickerBar.setVisibility(GONE);
        this.irisRelativePickerBar.setVisibility(GONE);
        this.ndPickerBar.setVisibility(GONE);
        this.attachBar(leftType, true);
        // The right side is attached after the left, so if both sides name the same type, the
        // right-side constraints win for that single view.
        this.attachBar(rightType, false);
        this.leftBarType = leftType;
        this.rightBarType = rightType;
    }

    /**
     * Both visibility setters affect only the focus bar, whichever side it is attached to.
     */
    public void setColorBarVisibility(final boolean visible) {
        this.focusPickerBar.setColorBarVisibility(visible);
    }

    public void setDepthOfFieldVisibility(final boolean visible) {
        this.focusPickerBar.setDepthOfFieldVisibility(visible);
    }

    /**
     * Updates the focus bar's range, step list and current value, then redraws its color bar and
     * depth of field from contrast.
     */
    public final void setFocusBarData(final List range, final List steps, final long minValue, final long maxValue, final long currentValue, final byte[] contrast, final boolean useCache) {
        this.focusPickerBar.updateFocusRange(range, steps, minValue, maxValue);
        this.focusPickerBar.setCurrentValue(currentValue);
        // When useCache is false, the bar is disabled and its overlay shown. Its color bar and
        // depth-of-field objects are dropped if a color bar exists, and the touch area gets the
        // plain bar_background color.
        if (!useCache) {
            final MonitorFocusPickerBarLayout bar = this.focusPickerBar;
            bar.setEnabled(false);
            bar.disabledOverlay.setVisibility(VISIBLE);
            if (bar.focusMapColorBar != null) {
                bar.focusMapColorBar = null;
                bar.depthOfField = null;
            }
            bar.touchArea.setBackgroundColor(bar.getContext().getColor(R.color.bar_background));
        }
        // focusMapData is assigned before each update call, so both the color bar and the depth of
        // field read this call's contrast.
        this.focusPickerBar.focusMapData = contrast;
        this.focusPickerBar.updateColorBar(true, this.focusPickerBar.colorBarResult);
        this.focusPickerBar.focusMapData = contrast;
        this.focusPickerBar.updateDepthOfField(true, this.focusPickerBar.depthOfFieldResult);
    }

    public void setIrisCurrentValue(final long currentValue) {
        this.irisPickerBar.setCurrentValue(currentValue);
    }

    /**
     * Passes the iris data table to the absolute iris bar; setIrisRelativeValueLimit below does
     * the same for the relative bar.
     */
    public void setIrisValueLimit(final AdvancedIrisData irisData) {
        this.irisPickerBar.setIrisDataTable(irisData);
    }

    public void setIrisRelativeCurrentValue(final long currentValue) {
        this.irisRelativePickerBar.setCurrentValue(currentValue);
    }

    public void setIrisRelativeValueLimit(final AdvancedIrisData irisData) {
        this.irisRelativePickerBar.setIrisRelativeDataTable(irisData);
    }

    public void setIrisRelativePositionValue(final int positionValue) {
        this.irisRelativePickerBar.setPositionValue(positionValue);
    }

    /**
     * Pushes the ND limits, step table and current step into the ND bar. Limits are compared and
     * stored as ints, so the casts truncate the long values.
     */
    public final void setNdBarData(final List stepValueList, final long minValue, final long maxValue, final long currentValue) {
        final MonitorNDPickerBarLayout bar = this.ndPickerBar;
        // While bar.isPointerActive() is true, the whole update is skipped, including the step
        // list and current value, so nothing moves the bar during that time.
        if (bar.isPointerActive()) {
            return;
        }
        final int newMin = (int) minValue;
        final int oldMin = bar.topValue;
        // The range bookkeeping and the onRangeChanged report happen only when the min or max
        // limit differs from topValue or bottomValue.
        if (newMin != oldMin || (int) maxValue != bar.bottomValue) {
            final long previousMin = oldMin;
            final long previousMax = bar.bottomValue;
            // the selected range is kept only while the bar had a range and its step table stays
            final boolean resetRange = DataTableUtils.shouldResetLimits(bar.getNdStopList(), previousMin, previousMax, stepValueList, minValue, maxValue);
            bar.topValue = newMin;
            final int newMax = (int) maxValue;
            bar.bottomValue = newMax;
            // A reset selects the full new range and clears both status flags, so the report below
            // carries -1 for both ends.
            if (resetRange) {
                bar.minValue = newMin;
                bar.maxValue = newMax;
                bar.hasMinStatus = false;
                bar.hasMaxStatus = false;
            } else {
                final long first = newMin;
                final long last = newMax;
                long start = bar.minValue;
                if (start > first) {
                    start = first;
                } else if (start < last) {
                    start = last;
                }
                bar.minValue = (int) start;
                final long previousEnd = bar.maxValue;
                long end = first;
                if (previousEnd < last) {
                    end = last;
                } else if (previousEnd <= first) {
                    end = previousEnd;
                }
                bar.maxValue = (int) end;
            }
            bar.valueRange = 32768;
            bar.updateTouchAreaPosition();
            final int selectedStart = bar.hasMinStatus ? bar.minValue : -1;
            final int selectedEnd = bar.hasMaxStatus ? bar.maxValue : -1;
            // touchHandler is this layout, set in onFinishInflate, so this call reaches
            // onRangeChanged below and then delegate.onFocusBarMove; -1 marks an end without
            // status.
            bar.touchHandler.onRangeChanged(selectedStart, selectedEnd, AdvancedFocusBarType.Nd);
        }
        bar.setNdStopList(stepValueList);
        bar.setNdStep(currentValue);
        // The offset is reset, and the current value is recomputed from position 0 after the step
        // table and step were set just above.
        bar.barOffset = 0.0F;
        bar.currentValue = bar.valueFromPosition(0.0F);
        bar.requestLayout();
    }

    public void setNdCurrentValue(final long currentValue) {
        this.ndPickerBar.setCurrentValue(currentValue);
    }

    public void setOpticalDensity(final boolean isOpticalDensity) {
        this.ndPickerBar.setOpticalDensity(isOpticalDensity);
    }



    /**
     * Applies one bar's saved settings to the bar that matches settingNo.barType; Off and any
     * other type change nothing. magnification is a fraction turned into a percentage, so 0.75
     * gives a barHeightPercent of 75.0. The range ends are cast to int, and the max status is set
     * before the min.
     */
    public final void applyBarSettings(final FocusBarValue settingNo, final MonitorBarPosition barPosition, final FocusUnit focusUnit, final MonitorBarBackgroundColor bgColor) {
        switch (settingNo.barType) {
            case Iris: {
                this.irisPickerBar.setBarPosition(barPosition);
                this.irisPickerBar.isReversed = settingNo.reversed;
                this.irisPickerBar.barHeightPercent = settingNo.magnification * 100.0;
                this.irisPickerBar.dragScale = settingNo.dragScale;
                this.irisPickerBar.setMaxStatus((int)settingNo.rangeEnd);
                this.irisPickerBar.setMinStatus((int)settingNo.rangeStart);
                this.irisPickerBar.updateTouchAreaPosition();
                this.irisPickerBar.applyBackgroundColor(bgColor);
                this.irisPickerBar.requestLayout();
                break;
            }
            case Focus: {
                this.focusPickerBar.setBarPosition(barPosition);
                this.focusPickerBar.isReversed = settingNo.reversed;
                this.focusPickerBar.barHeightPercent = settingNo.magnification * 100.0;
                this.focusPickerBar.focusUnit = focusUnit;
                this.focusPickerBar.dragScale = settingNo.dragScale;
                this.focusPickerBar.setMaxStatus((int)settingNo.rangeEnd);
                this.focusPickerBar.setMinStatus((int)settingNo.rangeStart);
                this.focusPickerBar.updateTouchAreaPosition();
                this.focusPickerBar.applyBackgroundColor(bgColor);
                // The focus bar's color bar view is pinned on all four sides (3 TOP, 4 BOTTOM, 6
                // START, 7 END) to the left or right marker, chosen by the bar's barPosition as
                // read after setBarPosition. This way it follows the bar's side.
                final ConstraintSet set = new ConstraintSet();
                set.clone(this.focusPickerBar);
                final int colorBarId = this.focusPickerBar.colorBarView.getId();
                final int anchorId = ((this.focusPickerBar.barPosition == MonitorBarPosition.LEFT) ? this.focusPickerBar.leftMarker : this.focusPickerBar.rightMarker).getId();
                set.connect(colorBarId, 3, anchorId, 3);
                set.connect(colorBarId, 4, anchorId, 4);
                set.connect(colorBarId, 6, anchorId, 6);
                set.connect(colorBarId, 7, anchorId, 7);
                set.applyTo(this.focusPickerBar);
                this.focusPickerBar.requestLayout();
                break;
            }
            case Iris_Relative: {
                this.irisRelativePickerBar.setBarPosition(barPosition);
                this.irisRelativePickerBar.isReversed = settingNo.reversed;
                this.irisRelativePickerBar.barHeightPercent = settingNo.magnification * 100.0;
                this.irisRelativePickerBar.dragScale = settingNo.dragScale;
                this.irisRelativePickerBar.setMaxStatus((int)settingNo.rangeEnd);
                this.irisRelativePickerBar.setMinStatus((int)settingNo.rangeStart);
                this.irisRelativePickerBar.applyBackgroundColor(bgColor);
                // Instead of updateTouchAreaPosition and requestLayout, the relative iris bar is
                // laid out again through relayoutCenterView.
                this.irisRelativePickerBar.relayoutCenterView();
                break;
            }
            case Nd: {
                this.ndPickerBar.setBarPosition(barPosition);
                // the ND bar runs in the opposite direction
                this.ndPickerBar.isReversed = !settingNo.reversed;
                this.ndPickerBar.barHeightPercent = settingNo.magnification * 100.0;
                this.ndPickerBar.dragScale = settingNo.dragScale;
                this.ndPickerBar.setMaxStatus((int)settingNo.rangeEnd);
                this.ndPickerBar.setMinStatus((int)settingNo.rangeStart);
                this.ndPickerBar.updateTouchAreaPosition();
                this.ndPickerBar.applyBackgroundColor(bgColor);
                this.ndPickerBar.requestLayout();
                break;
            }
        }
    }

    /**
     * ND and click settings are forwarded unchanged to the ND or iris bar, whether or not that bar
     * is currently attached.
     */
    public void setNdClear(final boolean isOn) {
        this.ndPickerBar.setNdClear(isOn);
    }

    public void setNdSwitchingMode(final boolean isOn) {
        this.ndPickerBar.setNdSwitchingMode(isOn);
    }

    public void setIrisBarClick(final boolean irisBarClick) {
        this.irisPickerBar.setIrisBarClick(irisBarClick);
    }

    public void setNdBarClick(final boolean ndBarClick) {
        this.ndPickerBar.setNdBarClick(ndBarClick);
    }

    /**
     * Shows the bar for type and anchors its top and bottom to the parent. Horizontally it sits
     * between a parent edge and the spacer of the chosen side: on the left from parent start to
     * leftSpace's end, on the right from rightSpace's start to parent end. The set is cloned from
     * rootLayout so the other bar's constraints survive.
     */
    public final void attachBar(final AdvancedFocusBarType type, final boolean isLeft) {
        int parentId = 0;
        switch (type) {
            case Iris: {
                parentId = this.irisPickerBar.getId();
                this.irisPickerBar.setVisibility(VISIBLE);
                break;
            }
            case Focus: {
                parentId = this.focusPickerBar.getId();
                this.focusPickerBar.setVisibility(VISIBLE);
                break;
            }
            case Iris_Relative: {
                parentId = this.irisRelativePickerBar.getId();
                this.irisRelativePickerBar.setVisibility(VISIBLE);
                break;
            }
            case Nd: {
                parentId = this.ndPickerBar.getId();
                this.ndPickerBar.setVisibility(VISIBLE);
                break;
            }
        }
        final ConstraintSet set = new ConstraintSet();
        set.clone(this.rootLayout);
        set.connect(parentId, 3, 0, 3);
        set.connect(parentId, 4, 0, 4);
        if (isLeft) {
            set.connect(parentId, 6, 0, 6);
            set.connect(parentId, 7, this.leftSpace.getId(), 7);
        }
        else {
            set.connect(parentId, 6, this.rightSpace.getId(), 6);
            set.connect(parentId, 7, 0, 7);
        }
        set.applyTo(this.rootLayout);
    }


    static {
        // Logger named after this class, used by attachPickerBar to record each new assignment.
        LOGGER = LoggerFactory.getLogger(MonitorPickerBarAttachLayout.class.getName());
    }

    /**
     * The listener methods below only rename and forward: selection goes to onFocusBarUpdate, bar
     * update to onFocusBarReset, level change to onFocusPosition, level fix to onFocusBarStop, and
     * range change to onFocusBarMove.
     */
    @Override
    public final void onBarSelected(final int pos, final AdvancedFocusBarType barType) {
        this.delegate.onFocusBarUpdate(pos, barType);
    }

    @Override
    public final void onBarUpdated(final int minLevel, final int maxLevel, final AdvancedFocusBarType barType) {
        this.delegate.onFocusBarReset(minLevel, maxLevel, barType);
    }

    @Override
    public final void onLevelChanged(final int level) {
        this.delegate.onFocusPosition(level);
    }

    @Override
    public final void onLevelFixed(final int level) {
        this.delegate.onFocusBarStop(level);
    }

    @Override
    public final void onRangeChanged(final int minLevel, final int maxLevel, final AdvancedFocusBarType barType) {
        this.delegate.onFocusBarMove(minLevel, maxLevel, barType);
    }

    /**
     * The MONITOR_LOCK preference, read as false when absent, overrides the request: with isEnable
     * true and the lock on, the bar is still disabled. Off matches no case and leaves every bar
     * untouched.
     */
    public final void setBarEnabled(final AdvancedFocusBarType type, final boolean isEnable) {
        final boolean enabled = isEnable && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        MonitorPickerBarLayout view = null;
        switch (type) {
            case Iris: {
                view = this.irisPickerBar;
                break;
            }
            case Focus: {
                view = this.focusPickerBar;
                break;
            }
            case Iris_Relative: {
                view = this.irisRelativePickerBar;
                break;
            }
            case Nd: {
                view = this.ndPickerBar;
                break;
            }
        }
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
}
