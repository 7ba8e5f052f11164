/*
 * Connects a MonitorIrisFocusControlButtonView to its child views. The constructor looks up each
 * required child by id, stores it in the target's fields and attaches debounced click listeners to
 * the two button containers. unbind reverses all of it. ButterKnife.bind creates this object from
 * the view's onFinishInflate, and unbind may be called at most once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorIrisFocusControlButtonView_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private MonitorIrisFocusControlButtonView target;
    /**
     * Kept here so unbind can detach the listener after the target's fields are cleared.
     */
    private View irisFocusButtonView;
    private View irisFocusImageButtonLayoutView;

    public MonitorIrisFocusControlButtonView_ViewBinding(final MonitorIrisFocusControlButtonView target, View source) {
        this.target = target;

        View view;
        target.mIrisFocusFunctionName = Utils.findRequiredViewAsType(source, R.id.monitor_iris_focus_function_name, "field 'mIrisFocusFunctionName'", TextView.class);
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent, so a layout missing any child fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.monitor_iris_focus_button, "field 'mIrisFocusButton' and method 'onClickButton'");
        // castView throws if the found view is not a LinearLayout.
        target.mIrisFocusButton = Utils.castView(view, R.id.monitor_iris_focus_button, "field 'mIrisFocusButton'", LinearLayout.class);
        irisFocusButtonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onClickButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        target.mIrisFocusButtonText = Utils.findRequiredViewAsType(source, R.id.monitor_iris_focus_button_text, "field 'mIrisFocusButtonText'", StrokedTextView.class);
        // Both containers lead to the same onClickButton, so the view's listener cannot tell which
        // one was tapped.
        view = Utils.findRequiredView(source, R.id.monitor_iris_focus_image_view_button_layout, "field 'mIrisFocusImageButtonLayout' and method 'onClickButton'");
        target.mIrisFocusImageButtonLayout = Utils.castView(view, R.id.monitor_iris_focus_image_view_button_layout, "field 'mIrisFocusImageButtonLayout'", ConstraintLayout.class);
        irisFocusImageButtonLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        // Bound only as a field, with no click listener of its own.
        target.mIrisFocusImageViewButton = Utils.findRequiredViewAsType(source, R.id.monitor_iris_focus_image_view_button, "field 'mIrisFocusImageViewButton'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorIrisFocusControlButtonView target = this.target;
        // A second call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIrisFocusFunctionName = null;
        target.mIrisFocusButton = null;
        target.mIrisFocusButtonText = null;
        target.mIrisFocusImageButtonLayout = null;
        target.mIrisFocusImageViewButton = null;

        // Detaching the listeners releases the anonymous classes, which capture target.
        irisFocusButtonView.setOnClickListener(null);
        irisFocusButtonView = null;
        irisFocusImageButtonLayoutView.setOnClickListener(null);
        irisFocusImageButtonLayoutView = null;
    }
}
