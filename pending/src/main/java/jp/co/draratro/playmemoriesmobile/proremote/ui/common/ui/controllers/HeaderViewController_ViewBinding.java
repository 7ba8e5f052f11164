/*
 * Wires HeaderViewController to its layout: the constructor looks up each required view by id,
 * stores it in the target's field, and reads six pixel dimensions from the source's resources.
 * Five views get DebouncingOnClickListener wrappers that forward to the target's handler methods,
 * and those views are also kept here. unbind clears the target's view fields and detaches those
 * five listeners; a second call throws because the target reference is cleared on the first. The
 * dimension fields and the controller's run-time button maps are left as they are.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;

public class HeaderViewController_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HeaderViewController target;

    /**
     * Kept separately so unbind can still detach their listeners after the target's fields are set
     * to null.
     */
    private View headerModeView;
    private View globalMenuView;
    private View backView;
    private View prevAppView;
    private View assistView;

    public HeaderViewController_ViewBinding(HeaderViewController target, View source) {
        this.target = target;

        // Required lookups fail at bind time with the quoted field name if the id is missing from
        // the layout or has another view type.
        target.mHeaderSpaceLayout = Utils.findRequiredViewAsType(source, R.id.headerSpaceLayout, "field 'mHeaderSpaceLayout'", ConstraintLayout.class);
        target.mHeaderModeLayout = Utils.castView(Utils.findRequiredView(source, R.id.headerMode, "field 'mHeaderModeLayout' and method 'onClickHeaderText'"), R.id.headerMode, "field 'mHeaderModeLayout'", ConstraintLayout.class);
        headerModeView = (View) target.mHeaderModeLayout;
        // ButterKnife's debouncing wrapper filters rapid repeat clicks before calling the target,
        // so this click path never goes through HeaderViewController.onClick or its
        // isClickDisabled check.
        headerModeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderText(p0);
            }
        });

        target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'mHeaderText'", TextView.class);
        target.mHeaderSwitchModeIcon = Utils.findRequiredViewAsType(source, R.id.headerSwitchModeIcon, "field 'mHeaderSwitchModeIcon'", AlphaImageView.class);
        target.mTimeCodeDummyText = Utils.findRequiredViewAsType(source, R.id.headerTimeCodeDummy, "field 'mTimeCodeDummyText'", TextView.class);
        // Same pattern as the mode area: the field is set, then its view gets a forwarding click
        // listener.
        target.mGlobalMenuButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.header_global_menu_layout, "field 'mGlobalMenuButtonLayout' and method 'onClickGlobalMenuButton'"), R.id.header_global_menu_layout, "field 'mGlobalMenuButtonLayout'", LinearLayout.class);
        globalMenuView = (View) target.mGlobalMenuButtonLayout;
        globalMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGlobalMenuButton(p0);
            }
        });
        target.mBackButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.header_back_layout, "field 'mBackButtonLayout' and method 'onClickBackButton'"), R.id.header_back_layout, "field 'mBackButtonLayout'", LinearLayout.class);
        backView = (View) target.mBackButtonLayout;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackButton(p0);
            }
        });
        target.mPrevAppButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.header_prev_app_layout, "field 'mPrevAppButtonLayout' and method 'onClickPrevAppButton'"), R.id.header_prev_app_layout, "field 'mPrevAppButtonLayout'", LinearLayout.class);
        prevAppView = (View) target.mPrevAppButtonLayout;
        prevAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrevAppButton(p0);
            }
        });

        // The assist area is bound as a RelativeLayout, and a different view type at this id fails
        // the cast here.
        target.mAssistLayout = Utils.castView(Utils.findRequiredView(source, R.id.header_assist_layout, "field 'mAssistLayout' and method 'onClickAssistButton'"), R.id.header_assist_layout, "field 'mAssistLayout'", RelativeLayout.class);
        assistView = (View) target.mAssistLayout;
        assistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAssistButton(p0);
            }
        });

        target.mAssistTitle = Utils.findRequiredViewAsType(source, R.id.AssistTitle, "field 'mAssistTitle'", AlphaImageViewLight.class);
        target.mAssistIcon = Utils.findRequiredViewAsType(source, R.id.AssistIcon, "field 'mAssistIcon'", AlphaImageViewLight.class);
        // Run-time buttons from addButton and addIconButtons are added into this container, inside
        // the horizontal scroller bound next.
        target.mRightButtonsLayout = Utils.findRequiredViewAsType(source, R.id.headerRightButtonsLayout, "field 'mRightButtonsLayout'", LinearLayout.class);
        target.mRightButtonsLayoutScroll = Utils.findRequiredViewAsType(source, R.id.header_right_buttons_layout_scroll, "field 'mRightButtonsLayoutScroll'", HorizontalScrollView.class);
        // These values correspond to the @BindDimen fields, in pixels rounded by
        // getDimensionPixelSize.
        Resources res = source.getContext().getResources();
        target.mIconSize = res.getDimensionPixelSize(R.dimen.header_button_icon_small);
        target.mIconSizeLarge = res.getDimensionPixelSize(R.dimen.header_button_icon_large);
        target.mIconSizeSmall = res.getDimensionPixelSize(R.dimen.header_button_icon_mini);
        target.mButtonSize = res.getDimensionPixelSize(R.dimen.header_button_normal);
        target.mButtonMargin = res.getDimensionPixelSize(R.dimen.header_button_margin_lateral);
        target.mIconMarginEnd = res.getDimensionPixelSize(R.dimen.header_icon_margin);
    }

    @Override
    public void unbind() {
        HeaderViewController target = this.target;
        // Calling unbind twice throws IllegalStateException instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderSpaceLayout = null;
        target.mHeaderModeLayout = null;
        target.mHeaderText = null;
        target.mHeaderSwitchModeIcon = null;
        target.mTimeCodeDummyText = null;
        target.mGlobalMenuButtonLayout = null;
        target.mBackButtonLayout = null;
        target.mPrevAppButtonLayout = null;
        target.mAssistLayout = null;
        target.mAssistTitle = null;
        target.mAssistIcon = null;
        target.mRightButtonsLayout = null;
        target.mRightButtonsLayoutScroll = null;

        // Listeners are removed through the saved references, so the views no longer call back
        // into the controller.
        headerModeView.setOnClickListener((View.OnClickListener) null);
        headerModeView = null;
        globalMenuView.setOnClickListener((View.OnClickListener) null);
        globalMenuView = null;
        backView.setOnClickListener((View.OnClickListener) null);
        backView = null;
        prevAppView.setOnClickListener((View.OnClickListener) null);
        prevAppView = null;

        assistView.setOnClickListener((View.OnClickListener) null);
        assistView = null;
    }
}
