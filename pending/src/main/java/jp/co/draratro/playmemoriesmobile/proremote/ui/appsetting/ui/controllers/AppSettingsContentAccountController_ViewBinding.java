/*
 * Connects AppSettingsContentAccountController to its views. The constructor looks up both account
 * layouts into the controller's fields, then gives each clickable view and its _alt twin a
 * debouncing listener that calls the matching controller handler. Because every id comes in a
 * pair, the normal and smartphone-landscape layouts behave the same. unbind undoes this: it clears
 * the stored target first, then the controller's layout fields and every listener, and throws if
 * called a second time.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AppSettingsAccountLayout;

public class AppSettingsContentAccountController_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null value marks the bindings as already released.
     */
    private AppSettingsContentAccountController target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View signInButton;
    private View signInButtonAlt;
    private View updateButton;
    private View updateButtonAlt;
    private View signOutButton;
    private View signOutButtonAlt;
    private View myPageButton;
    private View myPageButtonAlt;
    private View subscriptionLinkText;
    private View subscriptionLinkTextAlt;
    private View unregisterText;
    private View unregisterTextAlt;

    public AppSettingsContentAccountController_ViewBinding(AppSettingsContentAccountController target, View source) {
        this.target = target;

        // The required lookups fail with an exception naming the field or method if the id is
        // missing from source, so the controller's layout fields are never left null after
        // construction.
        target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'mAccountLayout'", AppSettingsAccountLayout.class);
        target.mAccountLayoutSmartphoneLandscape = Utils.findRequiredViewAsType(source, R.id.account_layout_smartphone_land, "field 'mAccountLayoutSmartphoneLandscape'", AppSettingsAccountLayout.class);
        // Each view's message names the handler it is wired to, which appears in the failure if
        // the view cannot be found.
        signInButton = Utils.findRequiredView(source, R.id.signInButton, "method 'onClickSignInButton'");
        // DebouncingOnClickListener ignores a repeated click that arrives before the previous one
        // has been handled, so one rapid double tap does not start two sign-ins.
        signInButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignInButton();
            }
        });
        // The _alt view belongs to the smartphone-landscape layout and calls the same handler as
        // its pair.
        signInButtonAlt = Utils.findRequiredView(source, R.id.signInButton_alt, "method 'onClickSignInButton'");
        signInButtonAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignInButton();
            }
        });
        // The update button starts a subscription refresh, so debouncing also keeps two progress
        // dialogs from being opened at once.
        updateButton = Utils.findRequiredView(source, R.id.updateButton, "method 'onClickUpdateButton'");
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUpdateButton();
            }
        });
        updateButtonAlt = Utils.findRequiredView(source, R.id.updateButton_alt, "method 'onClickUpdateButton'");
        updateButtonAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUpdateButton();
            }
        });
        // Sign-out, my page and the two link texts follow the same pattern: a required lookup,
        // then a debounced call to the controller.
        signOutButton = Utils.findRequiredView(source, R.id.signOutButton, "method 'onClickSignOutButton'");
        signOutButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignOutButton();
            }
        });
        signOutButtonAlt = Utils.findRequiredView(source, R.id.signOutButton_alt, "method 'onClickSignOutButton'");
        signOutButtonAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignOutButton();
            }
        });
        myPageButton = Utils.findRequiredView(source, R.id.myPageButton, "method 'onClickMyPageButton'");
        myPageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyPageButton();
            }
        });
        myPageButtonAlt = Utils.findRequiredView(source, R.id.myPageButton_alt, "method 'onClickMyPageButton'");
        myPageButtonAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyPageButton();
            }
        });
        subscriptionLinkText = Utils.findRequiredView(source, R.id.subscriptionLinkText, "method 'onClickSubscriptionLinkText'");
        subscriptionLinkText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubscriptionLinkText();
            }
        });
        subscriptionLinkTextAlt = Utils.findRequiredView(source, R.id.subscriptionLinkText_alt, "method 'onClickSubscriptionLinkText'");
        subscriptionLinkTextAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubscriptionLinkText();
            }
        });
        unregisterText = Utils.findRequiredView(source, R.id.unregisterText, "method 'onClickUnregisterText'");
        unregisterText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUnregisterText();
            }
        });
        unregisterTextAlt = Utils.findRequiredView(source, R.id.unregisterText_alt, "method 'onClickUnregisterText'");
        unregisterTextAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUnregisterText();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a
        // repeated unbind fails at the guard instead of partway through.
        AppSettingsContentAccountController target = this.target;
        // A second unbind, or one after bindings were cleared, throws rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The controller's layout fields become null again; updateLayout or applyInsets would fail
        // if called after this.
        target.mAccountLayout = null;
        target.mAccountLayoutSmartphoneLandscape = null;
        // Removing each listener drops the view's reference to the controller, and nulling the
        // field drops this binding's reference to the view.
        signInButton.setOnClickListener(null);
        signInButton = null;
        signInButtonAlt.setOnClickListener(null);
        signInButtonAlt = null;
        updateButton.setOnClickListener(null);
        updateButton = null;
        updateButtonAlt.setOnClickListener(null);
        updateButtonAlt = null;
        signOutButton.setOnClickListener(null);
        signOutButton = null;
        signOutButtonAlt.setOnClickListener(null);
        signOutButtonAlt = null;
        myPageButton.setOnClickListener(null);
        myPageButton = null;
        myPageButtonAlt.setOnClickListener(null);
        myPageButtonAlt = null;
        // The link texts are released like the buttons, each paired with its _alt twin.
        subscriptionLinkText.setOnClickListener(null);
        subscriptionLinkText = null;
        subscriptionLinkTextAlt.setOnClickListener(null);
        subscriptionLinkTextAlt = null;
        unregisterText.setOnClickListener(null);
        unregisterText = null;
        unregisterTextAlt.setOnClickListener(null);
        unregisterTextAlt = null;
    }
}
