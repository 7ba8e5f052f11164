/*
 * Binds the slider part's step buttons, handle, labels, bar and touch area from a source hierarchy
 * onto a MonitorSliderParts, and wires their input to its handlers. Two views get debounced click
 * listeners. Two get touch listeners that return the handlers' own results, so the target decides
 * whether each touch is consumed. Every view that carries a listener is also kept in a private
 * field, so unbind can remove the listener, which holds the target, and then drop the view.
 * Subclasses such as the portrait binding call this constructor first and this unbind last.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorSliderParts_ViewBinding implements Unbinder {
    private MonitorSliderParts target;

    private View stepUpView;

    private View stepDownView;

    private View sliderBarLayoutView;

    /**
     * Bound only for its touch handler, so no target field is set or cleared for this view.
     */
    private View touchView;

    /**
     * Silences the lint warning about touch listeners that never call performClick, since both
     * touch handlers here pass events straight to the target.
     */
    @SuppressLint("ClickableViewAccessibility")
    public MonitorSliderParts_ViewBinding(MonitorSliderParts target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131297833, "field 'mStepUp' and method 'onClickStepUp'");
        target.mStepUp = Utils.castView(view, 2131297833, "field 'mStepUp'", AlphaImageView.class);
        stepUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because onClickStepUp takes no arguments.
                target.onClickStepUp();
            }
        });
        view = Utils.findRequiredView(source, 2131297832, "field 'mStepDown' and method 'onClickStepDown'");
        target.mStepDown = Utils.castView(view, 2131297832, "field 'mStepDown'", AlphaImageView.class);
        stepDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStepDown();
            }
        });
        target.mHandle = Utils.findRequiredViewAsType(source, 2131297823, "field 'mHandle'", AlphaImageView.class);
        target.mPoint = Utils.findRequiredViewAsType(source, 2131297825, "field 'mPoint'", AlphaView.class);
        // This lookup is optional: it leaves mVerticalLine null when the layout has no view with
        // this ID instead of throwing, so target code must allow null.
        target.mVerticalLine = Utils.findOptionalViewAsType(source, 2131297837, "field 'mVerticalLine'", AlphaImageView.class);
        target.mTopText = Utils.findRequiredViewAsType(source, 2131297836, "field 'mTopText'", StrokedTextView.class);
        target.mCenterText = Utils.findRequiredViewAsType(source, 2131297834, "field 'mCenterText'", StrokedTextView.class);
        target.mBottomText = Utils.findRequiredViewAsType(source, 2131297835, "field 'mBottomText'", StrokedTextView.class);
        target.mSliderBar = Utils.findRequiredViewAsType(source, 2131297817, "field 'mSliderBar'", MonitorSliderBar.class);
        view = Utils.findRequiredView(source, 2131297818, "field 'mSliderBarLayout' and method 'onTouchBar'");
        target.mSliderBarLayout = Utils.castView(view, 2131297818, "field 'mSliderBarLayout'", ConstraintLayout.class);
        sliderBarLayoutView = view;
        // Returning true consumes the event; if onTouchBar returns false for ACTION_DOWN, Android
        // sends no more of that gesture to this layout.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchBar(v, event);
            }
        });
        target.mSliderMiddleText = Utils.findRequiredViewAsType(source, 2131297824, "field 'mSliderMiddleText'", StrokedTextView.class);
        // The quoted text names only the method, because no field receives this view.
        view = Utils.findRequiredView(source, 2131297150, "method 'onTouch'");
        touchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view and the event are both dropped; the target's onTouch sees neither, and
                // only its return value decides whether the touch is consumed.
                return target.onTouch();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorSliderParts target = this.target;
        // Throws on a repeat call, including one that arrives through a subclass's unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStepUp = null;
        target.mStepDown = null;
        target.mHandle = null;
        target.mPoint = null;
        // Set to null whether or not the optional lookup found the view.
        target.mVerticalLine = null;
        target.mTopText = null;
        target.mCenterText = null;
        target.mBottomText = null;
        target.mSliderBar = null;
        target.mSliderBarLayout = null;
        target.mSliderMiddleText = null;

        stepUpView.setOnClickListener(null);
        stepUpView = null;
        stepDownView.setOnClickListener(null);
        stepDownView = null;
        // Touch listeners are cleared with setOnTouchListener and click listeners with
        // setOnClickListener, matching how each one was attached.
        sliderBarLayoutView.setOnTouchListener(null);
        sliderBarLayoutView = null;
        touchView.setOnTouchListener(null);
        touchView = null;
    }
}
