/*
 * Connects a MonitorRingView to its layout. The constructor resolves six required children into
 * the view's fields, then attaches debounced listeners to the up and down tap areas that call
 * onClickStepUp and onClickStepDown. Those tap areas are kept only here, not on the target, so
 * unbind can detach their listeners after clearing the fields. unbind may be called only once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CircularSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorRingView_ViewBinding implements Unbinder {
    private MonitorRingView target;
    private View stepUpView;
    private View stepDownView;

    /**
     * A missing id or wrong view type throws during construction, naming the field or method in
     * the message.
     */
    public MonitorRingView_ViewBinding(final MonitorRingView target, View source) {
        this.target = target;

        target.mCircularSeekBar = Utils.findRequiredViewAsType(source, R.id.monitor_ring_seek_bar, "field 'mCircularSeekBar'", CircularSeekBar.class);
        target.mTopValueText = Utils.findRequiredViewAsType(source, R.id.monitor_ring_text_up, "field 'mTopValueText'", StrokedTextView.class);
        target.mBottomValueText = Utils.findRequiredViewAsType(source, R.id.monitor_ring_text_down, "field 'mBottomValueText'", StrokedTextView.class);
        target.mBase = Utils.findRequiredViewAsType(source, R.id.monitor_ring_seek_bar_base_layout, "field 'mBase'", ConstraintLayout.class);
        target.mStepUp = Utils.findRequiredViewAsType(source, R.id.monitor_ring_step_up, "field 'mStepUp'", ImageView.class);
        target.mStepDown = Utils.findRequiredViewAsType(source, R.id.monitor_ring_step_down, "field 'mStepDown'", ImageView.class);

        View view;

        // Only this container gets a listener; the step images bound above get none.
        view = Utils.findRequiredView(source, R.id.monitor_up_layout, "method 'onClickStepUp'");
        stepUpView = view;
        // Filters rapid repeat taps before they reach onClickStepUp.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStepUp();
            }
        });

        view = Utils.findRequiredView(source, R.id.monitor_down_layout, "method 'onClickStepDown'");
        stepDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStepDown();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorRingView target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircularSeekBar = null;
        target.mTopValueText = null;
        target.mBottomValueText = null;
        target.mBase = null;
        target.mStepUp = null;
        target.mStepDown = null;

        // Removing the listeners drops the anonymous classes' captured reference to target.
        stepUpView.setOnClickListener(null);
        stepUpView = null;
        stepDownView.setOnClickListener(null);
        stepDownView = null;
    }
}
