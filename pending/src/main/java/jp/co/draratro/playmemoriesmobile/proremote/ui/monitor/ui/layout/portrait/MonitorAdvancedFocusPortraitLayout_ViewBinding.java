/*
 * Binds a MonitorAdvancedFocusPortraitLayout to its views with ButterKnife and attaches click
 * listeners to the back button area, an optional bar setting button and the rec mode layout.
 * Required lookups throw IllegalStateException when an id is missing or the view is of the wrong
 * class. The two bar setting views may instead be absent, which leaves their fields null. unbind
 * clears every field, detaches each listener that was attached, and may be called once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorAdvancedFocusPortraitLayout_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses that null to refuse a second call.
     */
    private MonitorAdvancedFocusPortraitLayout target;

    private View viewBackButtonArea;

    /**
     * Stays null when the layout has no bar setting button, and unbind checks for that.
     */
    private View viewBarSettingButton;

    private View viewRecModeLayout;

    public MonitorAdvancedFocusPortraitLayout_ViewBinding(final MonitorAdvancedFocusPortraitLayout target, View source) {
        this.target = target;

        View view;
        // The root view is looked up by id and must itself be a
        // MonitorAdvancedFocusPortraitLayout.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.monitor_advanced_focus_portrait_root_view, "field 'mRootView'", MonitorAdvancedFocusPortraitLayout.class);
        view = Utils.findRequiredView(source, R.id.monitor_advanced_focus_portrait_back_button_area, "field 'mBackButtonArea' and method 'onClickButton'");
        target.mBackButtonArea = Utils.castView(view, R.id.monitor_advanced_focus_portrait_back_button_area, "field 'mBackButtonArea'", LinearLayout.class);
        viewBackButtonArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickButton", 0, LinearLayout.class));
            }
        });
        // The bar setting button is optional in this layout
        view = source.findViewById(R.id.monitor_advanced_focus_portrait_bar_setting_button_area);
        // When the button is absent, castView gets null and returns null, because Class.cast
        // accepts null; the field ends up null instead of an exception being thrown.
        target.mBarSettingButton = Utils.castView(view, R.id.monitor_advanced_focus_portrait_bar_setting_button_area, "field 'mBarSettingButton'", LinearLayout.class);
        // The stored view and the listener are set only when the button exists, so
        // viewBarSettingButton stays null otherwise.
        if (view != null) {
            viewBarSettingButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // This button calls onClickBarAssignButton, not onClickButton.
                    target.onClickBarAssignButton(v);
                }
            });
        }
        // findOptionalViewAsType returns null if the text view is absent, but still throws if the
        // view exists with a different class.
        target.mBarSettingButtonText = Utils.findOptionalViewAsType(source, R.id.monitor_advanced_focus_portrait_bar_setting_button_text, "field 'mBarSettingButtonText'", StrokedTextView.class);
        view = Utils.findRequiredView(source, R.id.monitor_advanced_focus_portrait_rec_mode_layout, "field 'mRecModeLayout' and method 'onClickRecModeLayout'");
        target.mRecModeLayout = Utils.castView(view, R.id.monitor_advanced_focus_portrait_rec_mode_layout, "field 'mRecModeLayout'", LinearLayout.class);
        viewRecModeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClickRecModeLayout takes no argument, so the clicked view is discarded.
                target.onClickRecModeLayout();
            }
        });
        target.mRecModeThisDevice = Utils.findRequiredViewAsType(source, R.id.monitor_advanced_focus_portrait_rec_mode_this_device, "field 'mRecModeThisDevice'", AlphaImageViewLight.class);
        target.mRecModeCamera = Utils.findRequiredViewAsType(source, R.id.monitor_advanced_focus_portrait_rec_mode_camera, "field 'mRecModeCamera'", AlphaImageViewLight.class);
        target.mRecModeDivider = Utils.findRequiredViewAsType(source, R.id.monitor_advanced_focus_portrait_rec_mode_divider, "field 'mRecModeDivider'", AlphaView.class);
    }

    @Override
    public void unbind() {
        MonitorAdvancedFocusPortraitLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mBackButtonArea = null;
        target.mBarSettingButton = null;
        target.mBarSettingButtonText = null;
        target.mRecModeLayout = null;
        target.mRecModeThisDevice = null;
        target.mRecModeCamera = null;
        target.mRecModeDivider = null;

        viewBackButtonArea.setOnClickListener(null);
        viewBackButtonArea = null;
        // This check is needed because the bar setting button may never have been bound; the other
        // two views always were once the constructor returned.
        if (viewBarSettingButton != null) {
            viewBarSettingButton.setOnClickListener(null);
            viewBarSettingButton = null;
        }
        viewRecModeLayout.setOnClickListener(null);
        viewRecModeLayout = null;
    }
}
