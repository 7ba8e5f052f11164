/*
 * Abstract ConstraintLayout base for a monitor slider. After inflation it finds its child views
 * and attaches touch, click and long-click listeners that each hold a reference back to it. It
 * keeps a normalized position in 0..1 and works in one of two modes. In relative mode the slider
 * is centred at 0.5 by resetToDefaultRange; after setAbsoluteRange it is in absolute mode, where
 * value updates are posted to a main-thread Handler. applySliderType sets labels, colors, bar
 * drawable and button layout for each ShutterType. Subclasses supply handle placement, layout
 * refresh and absolute-to-normalized conversion through abstract hooks. Pending press and release
 * tasks are cancelled on disable, on detach and when the slider callback is removed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ConsumeTouchListener;
import unnamed.ButtonLongClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.ContextColors;
import unnamed.DelayedAction;
import unnamed.InteractionCallback;
import unnamed.LoggerFactory;
import unnamed.MonitorConstants;
import unnamed.ShutterType;
import unnamed.SliderCallback;
import unnamed.SliderClickListener;
import unnamed.SliderRunnable;
import unnamed.SliderTouchListener;
import unnamed.ValueUpdateTask;

public abstract class MonitorSliderParts extends ConstraintLayout {
    /**
     * Initial rangeMode value, set to 0 in the static block; setRange switches rangeMode to 2.
     */
    public static final int DEFAULT_RANGE_MODE;

    static {
        DEFAULT_RANGE_MODE = 0;
        int logLevel = LoggerFactory.level;
        LoggerFactory.getLogger(MonitorSliderParts.class.getName());
    }

    /**
     * Main-looper handler that setValue, onVisibilityChanged and onConfigurationChanged post to
     * while an absolute range is active, so that work runs on a later turn of the UI loop rather
     * than inside the calling method.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Half the platform's scaled touch slop, never below 1, computed in onFinishInflate.
     */
    public int touchSlop;
    public SliderCallback sliderCallback;
    public InteractionCallback interactionCallback;
    public ShutterType sliderType;
    /**
     * True while a drag is in progress. setValue ignores external values while it is set, so a
     * camera update cannot move the handle out from under the finger.
     */
    public boolean isTracking = false;
    /**
     * Written only through setExpandBar, which then calls updateBarLayout, so the layout always
     * follows the flag.
     */
    public boolean expandBarEnabled = true;
    /**
     * Written only through setShiftHandle, which then calls updateLayoutConstraints. applyValue
     * reads it to decide whether to show auxButton.
     */
    public boolean shiftHandleEnabled = false;

    /**
     * Kept in 0..1 by clampNormalized. setAbsoluteRange writes the raw ratio directly, so a value
     * outside [min, max] can leave it outside that range there.
     */
    public double normalizedValue;
    /**
     * Snapshot of normalizedValue taken at the end of setAbsoluteRange, after setValue has been
     * called.
     */
    public double previousNormalizedValue;
    public double absoluteValue;
    /**
     * Set to 2 by setRange; its initial value is 0, the same as DEFAULT_RANGE_MODE.
     */
    public int rangeMode;
    public int rangeValue;
    /**
     * Selects absolute mode. setAbsoluteRange sets it and resetToDefaultRange clears it. When it
     * is set, setValue posts its update and the visibility and configuration hooks repost work.
     */
    public boolean hasAbsoluteRange;
    /**
     * Defaults to the unit range until setAbsoluteRange replaces both bounds. setAbsoluteValue
     * divides by this maximum.
     */
    public double absoluteScaleMax = 1.0d;
    public double absoluteScaleMin = 0.0d;
    /**
     * Set to true by setAbsoluteRange and never cleared here, unlike hasAbsoluteRange.
     */
    public boolean absoluteRangeSet;

    /**
     * Press and release tasks use separate handlers. Cancelling one kind with removeCallbacks
     * therefore leaves the other kind untouched.
     */
    public final Handler pressHandler = new Handler(Looper.getMainLooper());
    public final Handler releaseHandler = new Handler(Looper.getMainLooper());
    public DelayedAction pendingPressTask;
    public DelayedAction pendingReleaseTask;
    /**
     * True while a press task is scheduled. The cancel routines read it to decide whether
     * interactionCallback must hear enableSliderLayout.
     */
    public boolean pressPending = false;
    public boolean releasePending = false;

    /**
     * Mirrors the last setSliderPartsVisibility call. applyValue reads it so the reset button is
     * shown only when the bar parts are on screen.
     */
    public boolean partsVisible;
    public float normalizedHandle;

    public AlphaImageView plusButton;
    public AlphaImageView minusButton;
    public AlphaImageView resetButton;
    public AlphaImageView auxButton;
    public AlphaView markerView;
    public StrokedTextView leftLabel;
    public StrokedTextView centerLabel;
    public StrokedTextView rightLabel;
    public StrokedTextView valueText;
    public MonitorSliderBar sliderBar;
    public ConstraintLayout touchArea;

    /**
     * Three constructors just forward to ConstraintLayout. No child view is bound until
     * onFinishInflate runs.
     */
    public MonitorSliderParts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorSliderParts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorSliderParts(Context context) {
        super(context);
    }

    /**
     * Returns 1.0 until setAbsoluteRange supplies a maximum.
     */
    public double getAbsoluteScaleMax() {
        return this.absoluteScaleMax;
    }

    /**
     * Returns 0.0 until setAbsoluteRange supplies a minimum.
     */
    public double getAbsoluteScaleMin() {
        return this.absoluteScaleMin;
    }

    /**
     * Subclass hook that maps an absolute value to a handle position. setAbsoluteValue passes it
     * the value already divided by absoluteScaleMax.
     */
    public abstract double convertAbsoluteToNormalized(double value);

    /**
     * Holds the value given to setAbsoluteRange. resetToDefaultRange sets it back to 0;
     * setAbsoluteValue does not update it.
     */
    public double getAbsoluteValue() {
        return this.absoluteValue;
    }

    @Override // android.view.View
    public void onFinishInflate() {
        // The view fields are null until this point. Methods that touch them, such as setEnabled,
        // applySliderType and setAbsoluteRange, depend on inflation having finished. auxButton may
        // be absent from the layout, which is why other methods null-check it.
        super.onFinishInflate();
        this.plusButton = (AlphaImageView) findViewById(R.id.monitor_plus_button);
        this.minusButton = (AlphaImageView) findViewById(R.id.monitor_minus_button);
        this.resetButton = (AlphaImageView) findViewById(R.id.monitor_parts_reset);
        this.markerView = (AlphaView) findViewById(R.id.marker_view);
        this.auxButton = (AlphaImageView) findViewById(R.id.monitor_aux_button);
        this.leftLabel = (StrokedTextView) findViewById(R.id.label_left);
        this.centerLabel = (StrokedTextView) findViewById(R.id.label_center);
        this.rightLabel = (StrokedTextView) findViewById(R.id.label_right);
        this.sliderBar = (MonitorSliderBar) findViewById(R.id.monitor_slider);
        this.touchArea = (ConstraintLayout) findViewById(R.id.touch_area);
        this.valueText = (StrokedTextView) findViewById(R.id.slider_value_text);
        // The outer container gets its own touch listener, separate from the touch area and the
        // two buttons.
        findViewById(R.id.container).setOnTouchListener(new ConsumeTouchListener(6));
        // Each listener is built with an integer code and then given a back-reference to this
        // slider. The plus and minus buttons each get a click, a long-click and a touch listener,
        // every one with its own code.
        final SliderTouchListener areaTouchListener = new SliderTouchListener(1);
        areaTouchListener.slider = this;
        this.touchArea.setOnTouchListener(areaTouchListener);
        final SliderClickListener plusClickListener = new SliderClickListener(0);
        plusClickListener.slider = this;
        this.plusButton.setOnClickListener(plusClickListener);
        final ButtonLongClickListener plusLongClickListener = new ButtonLongClickListener(0);
        plusLongClickListener.target = this;
        this.plusButton.setOnLongClickListener(plusLongClickListener);
        final SliderTouchListener plusTouchListener = new SliderTouchListener(2);
        plusTouchListener.slider = this;
        this.plusButton.setOnTouchListener(plusTouchListener);
        final SliderClickListener minusClickListener = new SliderClickListener(1);
        minusClickListener.slider = this;
        this.minusButton.setOnClickListener(minusClickListener);
        final ButtonLongClickListener minusLongClickListener = new ButtonLongClickListener(1);
        minusLongClickListener.target = this;
        this.minusButton.setOnLongClickListener(minusLongClickListener);
        final SliderTouchListener minusTouchListener = new SliderTouchListener(0);
        minusTouchListener.slider = this;
        this.minusButton.setOnTouchListener(minusTouchListener);
        // Integer division halves the scaled slop before the floor of 1 is applied. For example, a
        // slop of 16 gives 8, and a slop of 1 gives 0, which becomes 1.
        this.touchSlop = Math.max(1, ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2);
        // Stored in valueUpdateTask for use outside this method.
        final SliderRunnable updateTask = new SliderRunnable(1);
        updateTask.target = this;
        this.valueUpdateTask = updateTask;
    }

    @Override
    public final void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only absolute mode reacts. The task is posted when the view becomes VISIBLE, not when it
        // is hidden.
        if (hasAbsoluteRange && visibility == View.VISIBLE) {
            final SliderRunnable task = new SliderRunnable(4);
            task.target = this;
            this.mainHandler.post(task);
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change in absolute mode posts a task, built with code 0, to the main
        // handler.
        if (hasAbsoluteRange) {
            final SliderRunnable task = new SliderRunnable(0);
            task.target = this;
            this.mainHandler.post(task);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes press and release tasks so none runs after the view has left the window. This
        // also sends enableSliderLayout if one of them was pending.
        cancelPendingPress();
        cancelPendingRelease();
    }

    /**
     * Switches to absolute mode and places the handle. For example, value 5, min 0 and max 10 give
     * 0.5. The flag is set before setValue, so the update is posted rather than applied at once.
     * If max equals min, the double division gives NaN or infinity rather than throwing. The reset
     * image and hidden marker are the counterpart of resetToDefaultRange.
     */
    public final void setAbsoluteRange(final double value, final double max, final double min) {
        this.absoluteValue = value;
        // position of the value within [min, max]
        this.normalizedValue = (value - min) / (max - min);
        this.hasAbsoluteRange = true;
        this.absoluteScaleMax = max;
        this.absoluteScaleMin = min;
        this.absoluteRangeSet = true;
        setValue((float) this.normalizedValue);
        // Taken right after setValue. Because the update is posted, this records the computed
        // ratio even if the handle has not moved yet.
        this.previousNormalizedValue = this.normalizedValue;
        this.resetButton.setImageResource(R.drawable.sel_pnl_m_reset);
        this.markerView.setVisibility(View.GONE);
    }

    public void setAbsoluteValue(final Double value) {
        // The Double parameter is unboxed here, so passing null throws NullPointerException. The
        // ratio value / absoluteScaleMax goes to the subclass conversion, and absoluteValue is
        // left unchanged.
        this.normalizedValue = convertAbsoluteToNormalized(value / this.absoluteScaleMax);
        setValue((float) this.normalizedValue);
    }

    /**
     * Stores the value and switches rangeMode to 2. Nothing in this class reads either field after
     * that.
     */
    public void setRange(final int value) {
        this.rangeValue = value;
        this.rangeMode = 2;
    }

    /**
     * Entry point for external values. It does nothing while tracking. In absolute mode it posts a
     * ValueUpdateTask carrying the value to the main handler. Otherwise it calls applyValue
     * synchronously.
     */
    public void setValue(final float value) {
        if (this.isTracking) {
            return;
        }
        if (this.hasAbsoluteRange) {
            final ValueUpdateTask task = new ValueUpdateTask();
            task.target = this;
            task.value = value;
            this.mainHandler.post(task);
            return;
        }
        applyValue(value);
    }

    /**
     * Sets the text view that setSliderPartsVisibility(false) shows in place of the bar.
     */
    public void setValueText(final String text) {
        this.valueText.setText(text);
    }

    public void setIInteractionCallback(InteractionCallback callback) {
        this.interactionCallback = callback;
    }

    /**
     * Only the change from a set callback to null does extra work. If a relative-mode drag is in
     * progress, the old callback first receives 0.0. Pending press and release tasks are then
     * cancelled. isTracking itself is left as it is.
     */
    public void setISliderCallback(SliderCallback callback) {
        if (this.sliderCallback != null && callback == null) {
            if (!this.hasAbsoluteRange && this.isTracking) {
                this.sliderCallback.onValueChanged(0.0d);
            }
            cancelPendingPress();
            cancelPendingRelease();
        }
        this.sliderCallback = callback;
    }

    /**
     * Affects only the left and right labels. The centre label keeps its own visibility.
     */
    public void setTextVisibility(final boolean visible) {
        int viewVisibility = View.VISIBLE;
        if (!visible) {
            viewVisibility = View.GONE;
        }
        this.leftLabel.setVisibility(viewVisibility);
        this.rightLabel.setVisibility(viewVisibility);
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        super.setEnabled(isEnabled);
        float alpha;

        if (isEnabled) {
            alpha = MonitorConstants.ALPHA_100;
        }
        else {
            alpha = MonitorConstants.ALPHA_40;
        }

        this.touchArea.setEnabled(isEnabled);
        this.sliderBar.setAlpha(alpha);

        this.plusButton.setEnabled(isEnabled);
        this.leftLabel.setAlpha(alpha);

        this.minusButton.setEnabled(isEnabled);
        this.rightLabel.setAlpha(alpha);

        this.resetButton.setEnabled(isEnabled);
        this.markerView.setEnabled(isEnabled);
        if (this.auxButton != null) {
            this.auxButton.setEnabled(isEnabled);
        }

        // Disabling cancels scheduled press and release tasks, so none fires on a disabled
        // control.
        if (!isEnabled) {
            cancelPendingPress();
            cancelPendingRelease();
        }

        // Disabling in the middle of a drag ends it. In relative mode the subclass gets
        // onInteractionEnd, normalizedValue goes back to 0.5, and the callback receives 0.0.
        // Absolute mode only clears the tracking flag.
        if (!isEnabled && this.isTracking) {
            this.isTracking = false;

            if (!hasAbsoluteRange) {
                onInteractionEnd();
                clampNormalized(0.5d);
                if (this.sliderCallback != null) {
                    this.sliderCallback.onValueChanged(0.0d);
                }
            }
        }
    }

    /**
     * wasPending is read before the flag is cleared so enableSliderLayout fires only when a press
     * was really pending; calling this again does nothing more than the removal.
     * interactionCallback is told that the press ended.
     */
    public final void cancelPendingPress() {
        boolean wasPending = this.pressPending;
        this.pressPending = false;
        if (this.pendingPressTask != null) {
            this.pressHandler.removeCallbacks(this.pendingPressTask);
        }

        this.pendingPressTask = null;
        if (this.interactionCallback != null && wasPending) {
            this.interactionCallback.enableSliderLayout();
        }
    }

    /**
     * Same steps as cancelPendingPress, but for release. The flag is read before it is cleared,
     * the task is removed from releaseHandler, and enableSliderLayout is sent only if a release
     * was actually pending. Repeat calls only clear the already-empty state.
     */
    public final void cancelPendingRelease() {
        boolean wasPending = this.releasePending;
        this.releasePending = false;

        if (this.pendingReleaseTask != null) {
            this.releaseHandler.removeCallbacks(this.pendingReleaseTask);
        }

        this.pendingReleaseTask = null;
        if (this.interactionCallback != null && wasPending) {
            this.interactionCallback.enableSliderLayout();
        }
    }

    /**
     * Toggles between the full bar layout and a text-only layout. When shown, the reset button is
     * VISIBLE only during a drag and INVISIBLE otherwise, so it keeps its layout space. When
     * hidden, every bar part is GONE and valueText becomes the only visible part.
     */
    private void setSliderPartsVisibility(final boolean visible) {
        this.partsVisible = visible;
        if (visible) {
            this.sliderBar.setVisibility(View.VISIBLE);
            this.markerView.setVisibility(View.VISIBLE);
            View resetButtonView = this.resetButton;
            int visibility;
            if (this.isTracking) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.INVISIBLE;
            }

            resetButtonView.setVisibility(visibility);
            // auxButton starts INVISIBLE here. applyValue makes it visible later when
            // shiftHandleEnabled is set.
            View auxButtonView = this.auxButton;
            if (auxButtonView != null) {
                auxButtonView.setVisibility(View.INVISIBLE);
            }
            this.leftLabel.setVisibility(View.VISIBLE);
            this.centerLabel.setVisibility(View.VISIBLE);
            this.rightLabel.setVisibility(View.VISIBLE);
            this.valueText.setVisibility(View.GONE);
            return;
        }
        this.sliderBar.setVisibility(View.GONE);
        this.markerView.setVisibility(View.GONE);
        this.resetButton.setVisibility(View.GONE);

        if (this.auxButton != null) {
            this.auxButton.setVisibility(View.GONE);
        }
        this.leftLabel.setVisibility(View.GONE);
        this.centerLabel.setVisibility(View.GONE);
        this.rightLabel.setVisibility(View.GONE);
        this.valueText.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if the type has not changed, so calling it again does not reset the current
     * value. Unlisted types fall to the default case and leave sliderType unchanged.
     */
    public final void applySliderType(ShutterType type) {
        if (type == this.sliderType) {
            return;
        }
        // COLORTEMP and TINT mirror the bar with a scale of -1. Resetting the scale first keeps
        // that mirroring from carrying over to the next type.
        this.sliderBar.setScaleX(1.0f);
        this.sliderBar.setScaleY(1.0f);
        switch (type) {
            case ZOOM:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                // The ZOOM, FOCUS, ECS, TINT and PTZ cases end with resetToDefaultRange, which
                // recentres the handle at 0.5 in relative mode.
                this.leftLabel.setText(getContext().getString(R.string.STRID_function_panel_icon_slider_letter_t));
                this.centerLabel.setText("");
                this.rightLabel.setText(getContext().getString(R.string.STRID_function_panel_icon_slider_letter_w));
                this.sliderType = ShutterType.ZOOM;
                resetToDefaultRange();
                return;
            case FOCUS:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                // FOCUS hides plus and minus with INVISIBLE rather than GONE, so their space in
                // the layout stays reserved.
                this.plusButton.setVisibility(View.INVISIBLE);
                this.minusButton.setVisibility(View.INVISIBLE);
                this.leftLabel.setText(getContext().getString(R.string.STRID_function_panel_pctrl_focus_near));
                this.centerLabel.setText("");
                this.rightLabel.setText(getContext().getString(R.string.STRID_function_panel_pctrl_focus_far));
                this.sliderType = ShutterType.FOCUS;
                resetToDefaultRange();
                return;
            case HIGH_RES_SHUT:
                // Text-only mode. The bar parts are hidden and the value text is cleared. The
                // range and value are left as they are.
                setSliderPartsVisibility(false);
                setValueText("");
                this.sliderType = ShutterType.HIGH_RES_SHUT;
                return;
            case ECS:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText(getContext().getString(R.string.STRID_monitor_exposure_slide_left));
                this.centerLabel.setText("");
                this.rightLabel.setText(getContext().getString(R.string.STRID_monitor_exposure_slide_right));
                this.sliderType = ShutterType.ECS;
                resetToDefaultRange();
                return;
            case COLORTEMP:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                // Unlike the other cases, COLORTEMP does not call resetToDefaultRange, so the
                // previous range mode and value remain.
                this.sliderBar.setBackgroundResource(R.drawable.slider_bar);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText(getContext().getString(R.string.STRID_camera_setting_white_balance_color_temperature_right));
                this.centerLabel.setText("");
                this.rightLabel.setText(getContext().getString(R.string.STRID_camera_setting_white_balance_color_temperature_left));
                this.sliderBar.setScaleX(-1.0f);
                this.sliderBar.setScaleY(-1.0f);
                this.sliderType = ShutterType.COLORTEMP;
                return;
            case TINT:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_05);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText(getContext().getString(R.string.STRID_camera_setting_white_balance_tint_green));
                this.centerLabel.setText("");
                this.rightLabel.setText(getContext().getString(R.string.STRID_camera_setting_white_balance_tint_magenta));
                this.sliderBar.setScaleX(-1.0f);
                this.sliderBar.setScaleY(-1.0f);
                this.sliderType = ShutterType.TINT;
                resetToDefaultRange();
                return;
            // ZEBRA and the other percentage-style cases share the same steps. They use a neutral
            // bar color, set fixed end labels in the smaller font, size the reset button to
            // monitor_reset_button_size, turn off the expanded bar and turn on the shifted handle.
            // No other case writes those two flags, so they keep whatever the last such type set.
            case ZEBRA:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("109%");
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from
                // getDimensionPixelSize is used as it is. Text sizes set here stay in place after
                // a later type change, because no case sets them back.
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.ZEBRA;
                final int oldValue = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params.width = oldValue;
                params.height = oldValue;
                this.resetButton.setLayoutParams(params);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case FOCUS_MAP_OPACITY:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.FOCUS_MAP_OPACITY;
                final int dimension = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params2.width = dimension;
                params2.height = dimension;
                this.resetButton.setLayoutParams(params2);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case GRAPH_BACKGROUND_OPACITY:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.GRAPH_BACKGROUND_OPACITY;
                final int dimension2 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params3.width = dimension2;
                params3.height = dimension2;
                this.resetButton.setLayoutParams(params3);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case OVERLAY:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.OVERLAY;
                final int dimension3 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params4.width = dimension3;
                params4.height = dimension3;
                this.resetButton.setLayoutParams(params4);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case MONITOR_STREAM:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                // MONITOR_STREAM and FRAMING_PRESET change only the label font size, not the label
                // text, so the labels keep the text from the previous type.
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.MONITOR_STREAM;
                final int dimension4 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params5 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params5.width = dimension4;
                params5.height = dimension4;
                this.resetButton.setLayoutParams(params5);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case ASPECT_MARKER:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.ASPECT_MARKER;
                final int dimension5 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params6 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params6.width = dimension5;
                params6.height = dimension5;
                this.resetButton.setLayoutParams(params6);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case ASPECT_SAFETY_ZONE:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("80%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.ASPECT_SAFETY_ZONE;
                final int dimension6 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params7 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params7.width = dimension6;
                params7.height = dimension6;
                this.resetButton.setLayoutParams(params7);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case PTZ:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.FC08_ZOOM));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_07);
                // PTZ leaves the visibility of plus and minus as the previous type set it. The
                // label color it sets also stays in place for later types.
                this.leftLabel.setText("T");
                this.leftLabel.setTextColor(ContextColors.getColor(getContext(), R.color.FC07_LV));
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.centerLabel.setText("");
                this.rightLabel.setText("W");
                this.rightLabel.setTextColor(ContextColors.getColor(getContext(), R.color.FC07_LV));
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.PTZ;
                resetToDefaultRange();
                this.resetButton.setImageResource(R.drawable.sel_pnl_reset);
                // Only PTZ changes the marker's end margin. Other types leave whatever margin is
                // current.
                final ConstraintLayout.LayoutParams params8 = (ConstraintLayout.LayoutParams) this.markerView.getLayoutParams();
                params8.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.id_0029_monitor_ptz_marker_margingend));
                this.markerView.setLayoutParams(params8);
                return;
            case FRAME_BACKGROUND_OPACITY:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setText("100%");
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setText("0%");
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.FRAME_BACKGROUND_OPACITY;
                final int dimension8 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params10 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params10.width = dimension8;
                params10.height = dimension8;
                this.resetButton.setLayoutParams(params10);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            case FRAMING_PRESET:
                setSliderPartsVisibility(true);
                this.sliderBar.setColor(ContextColors.getColor(getContext(), R.color.slider_bar));
                this.sliderBar.setBackgroundResource(R.drawable.slide_bar_04);
                this.plusButton.setVisibility(View.VISIBLE);
                this.minusButton.setVisibility(View.VISIBLE);
                this.leftLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.rightLabel.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_size_8pt));
                this.sliderType = ShutterType.FRAMING_PRESET;
                final int dimension7 = (int) getContext().getResources().getDimension(R.dimen.monitor_reset_button_size);
                final ConstraintLayout.LayoutParams params9 = (ConstraintLayout.LayoutParams) this.resetButton.getLayoutParams();
                params9.width = dimension7;
                params9.height = dimension7;
                this.resetButton.setLayoutParams(params9);
                setExpandBar(false);
                setShiftHandle(true);
                return;
            default:
                return;
        }
    }

    /**
     * The order of steps matters. The subclass moves the handle first. normalizedValue is then
     * clamped before the onValueChanged hook runs. postInvalidate asks the bar to redraw and can
     * be called from any thread.
     */
    public final void applyValue(final float value) {
        setHandlePosition(value);
        clampNormalized(value);
        onValueChanged();
        this.sliderBar.postInvalidate();
        if (this.partsVisible) {
            this.resetButton.setVisibility(View.VISIBLE);
        }

        if (this.auxButton != null && this.shiftHandleEnabled) {
            this.auxButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Limits the value to 0..1. For example, -0.2 becomes 0 and 1.3 becomes 1. NaN fails both
     * comparisons and is stored unchanged. Only the field changes; the handle is not moved.
     */
    public final void clampNormalized(double value) {
        if (value < 0.0d) {
            value = 0.0d;
        }
        if (1.0d < value) {
            value = 1.0d;
        }
        this.normalizedValue = value;
    }

    /**
     * Returns to relative mode, centred at 0.5. hasAbsoluteRange is cleared before setValue, so
     * the handle update runs synchronously unless a drag is in progress, in which case setValue
     * ignores it.
     */
    public final void resetToDefaultRange() {
        this.absoluteValue = 0.0d;
        this.normalizedValue = 0.5d;
        this.hasAbsoluteRange = false;
        setValue(0.5f);
        this.resetButton.setImageResource(R.drawable.sel_pnl_reset);
        this.markerView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the flag before calling updateBarLayout, so the hook reads the new value.
     */
    private void setExpandBar(final boolean expand) {
        this.expandBarEnabled = expand;
        updateBarLayout();
    }

    /**
     * Writes the flag before calling updateLayoutConstraints, so the hook reads the new value.
     */
    private void setShiftHandle(final boolean shift) {
        this.shiftHandleEnabled = shift;
        updateLayoutConstraints();
    }

    /**
     * Called by setExpandBar after expandBarEnabled changes.
     */
    public abstract void updateBarLayout();

    /**
     * Called by setShiftHandle after shiftHandleEnabled changes.
     */
    public abstract void updateLayoutConstraints();

    /**
     * Called by setEnabled when disabling ends a relative-mode drag, before the value is
     * recentred.
     */
    public abstract void onInteractionEnd();

    /**
     * Called by applyValue after normalizedValue has been clamped.
     */
    public abstract void onValueChanged();

    public abstract float calculateTouchPosition(MotionEvent event);

    /**
     * Plus gets the offset as its top margin and minus gets it as its bottom margin, with all
     * other margins kept. The cast requires both buttons to have MarginLayoutParams. The
     * double-height dimension is used when expandPadding is true.
     */
    public final void applyButtonMargins(final boolean expandPadding) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.plusButton.getLayoutParams();
        int buttonOffset;
        if (expandPadding) {
            buttonOffset = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_parts_button_top_height_double);
        }
        else {
            buttonOffset = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_parts_button_top_height);
        }
        params.setMargins(params.leftMargin, buttonOffset, params.rightMargin, params.bottomMargin);
        this.plusButton.setLayoutParams(params);
        final ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) this.minusButton.getLayoutParams();
        params2.setMargins(params2.leftMargin, params2.topMargin, params2.rightMargin, buttonOffset);
        this.minusButton.setLayoutParams(params2);
    }

    /**
     * Action 2 is MotionEvent.ACTION_MOVE. Only a stored move event repositions the handle.
     * disableSliderLayout is sent only on the first such move, because this method sets
     * callbackNotified and nothing in this class clears it.
     */
    public final void dispatchTouchMove() {
        if (this.lastTouchEvent != null && this.lastTouchEvent.getAction() == 2) {
            setHandlePositionByTouchBar(this.lastTouchEvent);
            if (!this.callbackNotified && this.interactionCallback != null) {
                this.callbackNotified = true;
                this.interactionCallback.disableSliderLayout();
            }
        }
    }

    /**
     * Subclass hook that applyValue calls first, with the value before it is clamped.
     */
    public abstract void setHandlePosition(float value);

    /**
     * Subclass hook that dispatchTouchMove calls with the stored move event.
     */
    public abstract void setHandlePositionByTouchBar(MotionEvent event);

    public float touchStartX;
    public float touchStartY;
    public boolean callbackNotified = false;
    public boolean isInteracting = false;

    /**
     * The event that dispatchTouchMove reads. It does nothing while this is null or holds an
     * action other than move.
     */
    public MotionEvent lastTouchEvent;
    public SliderRunnable valueUpdateTask;

    /**
     * Fixed continuous range of -1..1, whose midpoint is 0.0, the value sent to the callback when
     * a relative-mode drag is cut short.
     */
    public double getContinuousScaleMax() {
        return 1.0d;
    }

    public double getContinuousScaleMin() {
        return -1.0d;
    }

    /**
     * Null until applySliderType has handled a listed type.
     */
    public ShutterType getSliderType() {
        return this.sliderType;
    }

}
