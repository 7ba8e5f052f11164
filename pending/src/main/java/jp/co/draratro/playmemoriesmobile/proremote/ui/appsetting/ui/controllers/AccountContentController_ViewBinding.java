/*
 * Binds the controller's two AccountLayout fields and routes clicks from twelve views to six
 * handlers, with each handler reached from a standard view and a smartphone-landscape view. The
 * constructor looks up each view from the source, failing when one is missing, and sets a
 * DebouncingOnClickListener that calls the matching controller method. The view references are
 * kept so unbind can remove every listener and clear the controller's layout fields. unbind works
 * once; after that target is null and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountLayout;

/**
 * アカウントコンテンツのビューバインディング.<br>
 * 
 * Binding class for AccountContentController.<br>
 * 
 */
public class AccountContentController_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind, and a null target makes
     * unbind throw.
     */
    private AccountContentController target;

    /**
     * Each clickable view is kept only so unbind can remove its listener; the twelve fields pair a
     * standard view with its landscape twin.
     */
    private View viewSignIn;
    private View viewSignInLandscape;
    private View viewUpdate;
    private View viewUpdateLandscape;
    private View viewSignOut;
    private View viewSignOutLandscape;
    private View viewMyPage;
    private View viewMyPageLandscape;
    private View viewSubscriptionLink;
    private View viewSubscriptionLinkLandscape;
    private View viewUnregister;
    private View viewUnregisterLandscape;

    public AccountContentController_ViewBinding(final AccountContentController target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is absent or the view is not an AccountLayout;
        // the quoted text names the field in that error.
        target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'mAccountLayout'", AccountLayout.class);
        target.mAccountLayoutSmartphoneLandscape = Utils.findRequiredViewAsType(source, R.id.account_layout_sp_landscape,
                "field 'mAccountLayoutSmartphoneLandscape'", AccountLayout.class);
        // The description string names the handler method for the error raised when the ID is
        // missing from the source.
        viewSignIn = Utils.findRequiredView(source, R.id.btn_signin, "method 'onClickSignInButton'");
        // DebouncingOnClickListener filters rapid repeat clicks, which keeps one tap from starting
        // the same request twice.
        viewSignIn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignInButton();
            }
        });
        // The landscape sign-in view has its own ID but calls the same handler, so both layouts
        // behave the same.
        viewSignInLandscape = Utils.findRequiredView(source, R.id.btn_signin_small_sp_landscape, "method 'onClickSignInButton'");
        viewSignInLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignInButton();
            }
        });
        // Both update views lead to onClickUpdateButton, which starts the subscription update
        // request.
        viewUpdate = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdateButton'");
        viewUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUpdateButton();
            }
        });
        viewUpdateLandscape = Utils.findRequiredView(source, R.id.btn_update_sp_landscape, "method 'onClickUpdateButton'");
        viewUpdateLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUpdateButton();
            }
        });
        // Both sign-out views call onClickSignOutButton; debouncing matters here because each call
        // registers the controller with AccountManager again.
        viewSignOut = Utils.findRequiredView(source, R.id.btn_signout, "method 'onClickSignOutButton'");
        viewSignOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignOutButton();
            }
        });
        viewSignOutLandscape = Utils.findRequiredView(source, R.id.btn_signout_sp_landscape, "method 'onClickSignOutButton'");
        viewSignOutLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignOutButton();
            }
        });
        viewMyPage = Utils.findRequiredView(source, R.id.btn_my_page, "method 'onClickMyPageButton'");
        viewMyPage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyPageButton();
            }
        });
        viewMyPageLandscape = Utils.findRequiredView(source, R.id.btn_my_page_sp_landscape, "method 'onClickMyPageButton'");
        viewMyPageLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyPageButton();
            }
        });
        // The link views for subscription, unregister and my page only open a URI through the
        // controller.
        viewSubscriptionLink = Utils.findRequiredView(source, R.id.subscription_link, "method 'onClickSubscriptionLinkText'");
        viewSubscriptionLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubscriptionLinkText();
            }
        });
        viewSubscriptionLinkLandscape = Utils.findRequiredView(source, R.id.subscription_link_sp_landscape, "method 'onClickSubscriptionLinkText'");
        viewSubscriptionLinkLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubscriptionLinkText();
            }
        });
        viewUnregister = Utils.findRequiredView(source, R.id.tv_unregister, "method 'onClickUnregisterText'");
        viewUnregister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUnregisterText();
            }
        });
        viewUnregisterLandscape = Utils.findRequiredView(source, R.id.tv_unregister_sp_landscape, "method 'onClickUnregisterText'");
        viewUnregisterLandscape.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUnregisterText();
            }
        });
    }

    /**
     * Clears everything set in the constructor, in the same pairs: listener removed first, then
     * the view reference dropped.
     */
    @Override
    public void unbind() {
        AccountContentController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a repeated call hits the check above and
        // throws.
        this.target = null;
        // Clears the layout fields so the controller no longer refers to views that may be
        // released.
        target.mAccountLayout = null;
        target.mAccountLayoutSmartphoneLandscape = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewSignInLandscape.setOnClickListener(null);
        viewSignInLandscape = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewUpdateLandscape.setOnClickListener(null);
        viewUpdateLandscape = null;
        viewSignOut.setOnClickListener(null);
        viewSignOut = null;
        viewSignOutLandscape.setOnClickListener(null);
        viewSignOutLandscape = null;
        viewMyPage.setOnClickListener(null);
        viewMyPage = null;
        viewMyPageLandscape.setOnClickListener(null);
        viewMyPageLandscape = null;
        viewSubscriptionLink.setOnClickListener(null);
        viewSubscriptionLink = null;
        viewSubscriptionLinkLandscape.setOnClickListener(null);
        viewSubscriptionLinkLandscape = null;
        viewUnregister.setOnClickListener(null);
        viewUnregister = null;
        viewUnregisterLandscape.setOnClickListener(null);
        viewUnregisterLandscape = null;
    }
}
