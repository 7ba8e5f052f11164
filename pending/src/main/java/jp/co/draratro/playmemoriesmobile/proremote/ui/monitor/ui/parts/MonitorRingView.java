/*
 * Circular slider with value labels above and below it and step-up and step-down tap areas.
 * Dragging is reported to a CircularSeekBarChangeListener installed on the seek bar. Taps on the
 * step areas send the seek bar's current progress to a SliderCallback, which decides the new
 * value. Child fields stay null until ButterKnife.bind in onFinishInflate, so most setters skip
 * their work when called earlier.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CircularSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.SliderCallback;

public class MonitorRingView extends ConstraintLayout {

    /**
     * May be null; step taps are then ignored.
     */
    private SliderCallback sliderCallback;

    @BindView(R.id.monitor_ring_seek_bar) CircularSeekBar mCircularSeekBar;
    @BindView(R.id.monitor_ring_text_up) StrokedTextView mTopValueText;
    @BindView(R.id.monitor_ring_text_down) StrokedTextView mBottomValueText;

    @BindView(R.id.monitor_ring_seek_bar_base_layout) ConstraintLayout mBase;
    @BindView(R.id.monitor_ring_step_up) ImageView mStepUp;
    @BindView(R.id.monitor_ring_step_down) ImageView mStepDown;

    private static final cj.b_2 LOG = cj.c_2.f(MonitorRingView.class);

    private int width = 0;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    /**
     * The tap target is the monitor_up_layout container, not the mStepUp image; the callback
     * receives the progress before any change, so at progress 5 it gets 5 and picks the next value
     * itself.
     */
    @OnClick(R.id.monitor_up_layout)
    public void onClickStepUp() {
        if (sliderCallback != null) {
            sliderCallback.onStepUp(mCircularSeekBar.getProgress());
        }
    }

    @OnClick(R.id.monitor_down_layout)
    public void onClickStepDown() {
        if (sliderCallback != null) {
            sliderCallback.onStepDown(mCircularSeekBar.getProgress());
        }
    }

    public MonitorRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MonitorRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomValueText(String value) {
        // A call made before binding is dropped rather than deferred; the label is made visible on
        // every call, even for an empty string.
        if (mBottomValueText != null) {
            mBottomValueText.setText(value);
            mBottomValueText.setVisibility(VISIBLE);
        }
    }

    public void setTopValueText(String value) {
        if (mTopValueText != null) {
            mTopValueText.setText(value);
            mTopValueText.setVisibility(VISIBLE);
        }
    }

    /**
     * Has no null check, unlike the other setters, so it must follow inflation; it affects only
     * the seek bar, and the step areas stay tappable.
     */
    public void setEnable(boolean canEnabled) {
        mCircularSeekBar.setEnable(canEnabled);
    }

    /**
     * Replaces any earlier listener; a call before binding is lost and must be repeated.
     */
    public void setProgressChangedListener(CircularSeekBar.CircularSeekBarChangeListener progressChangedListener) {
        if (mCircularSeekBar != null) {
            mCircularSeekBar.setOnCircularSeekBarChangeListener(progressChangedListener);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setISliderCallback(SliderCallback sliderCallback) {
        this.sliderCallback = sliderCallback;
    }
}
