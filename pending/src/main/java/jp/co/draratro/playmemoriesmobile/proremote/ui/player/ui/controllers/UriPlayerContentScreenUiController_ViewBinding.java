/*
 * Connects the controller's play, prev and next views and its four click handlers to views found
 * under the given root, and undoes this in unbind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UriPlayerContentScreenUiController_ViewBinding extends PlayerContentScreenUiController_ViewBinding {
    public UriPlayerContentScreenUiController_ViewBinding(final UriPlayerContentScreenUiController target, View source) {
        // The parent binds the base controller's views first.
        super(target, source);
        // Kept so unbind can clear the target's fields and can detect a second call.
        target5 = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without these views fails at bind time.
        target.mPlayButton = Utils.findRequiredViewAsType(source, 2131297929, "field 'mPlayButton'", ImageView.class);
        target.mPrevButton = Utils.findRequiredViewAsType(source, 2131297932, "field 'mPrevButton'", LinearLayout.class);
        target.mNextButton = Utils.findRequiredViewAsType(source, 2131297926, "field 'mNextButton'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, 2131297940, "method 'onClickLeftControllerBackground'");
        view5 = view;
        // The debouncing listener drops quick repeated clicks before they reach the controller.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeftControllerBackground(p0); }
        });
        view = Utils.findRequiredView(source, 2131297930, "method 'onClickPlay'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlay(p0); }
        });
        view = Utils.findRequiredView(source, 2131297924, "method 'onClickIn'");
        view7 =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIn(p0); }
        });
        view = Utils.findRequiredView(source, 2131297928, "method 'onClickOut'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOut(p0); }
        });
    }

    @Override
    public void unbind() {
        final UriPlayerContentScreenUiController target = target5;
        // A second unbind throws instead of clearing already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target5 = null;
        target.mPlayButton = null;
        target.mPrevButton = null;
        target.mNextButton = null;

        // Detaching the click listeners stops these views from keeping the controller alive.
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view9.setOnClickListener(null);
        view9 = null;

        // The parent is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
    private UriPlayerContentScreenUiController target5;
    private View view5;
    private View view6;
    private View view7;
    private View view9;
}
