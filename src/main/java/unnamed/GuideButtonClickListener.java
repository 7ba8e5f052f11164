/*
 * Handles the two buttons of the initial subscription guide screen, choosing the action from the
 * mode fixed at construction; activity must be set before a click arrives.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.initialsubscriptionguide.activity.InitialSubscriptionGuideActivity;

public final class GuideButtonClickListener implements View.OnClickListener {
    public InitialSubscriptionGuideActivity activity;
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        BaseBindingActivity baseBindingActivity = this.activity;
        switch (i) {
            // Mode 0 stores the current version code under
            // INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION before navigating to the main screen.
            case 0:
                Integer versionCode = AppVersions.getVersionCode(baseBindingActivity);
                PreferenceStore.set(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, versionCode);
                baseBindingActivity.navigateToMain();
                return;
            // Any other mode opens a catalog page, with a fixed URI when RegionUtils.isChina is
            // true and a built one otherwise, then sends a Clicked event for JumpCatalogPage with
            // the value IntroduceFunctions.
            default:
                Uri buildCidUri = RegionUtils.isChina()
                        ? Uri.parse("https://catalog.example/catalog/zh-hans-cn/monitorcontrol/index.html")
                        : MediaUtils.buildCidUri("app-mandc-lineup-20260723");
                UriLauncher.openUri(baseBindingActivity, buildCidUri);
                ButtonClickedEvent buttonClickedEvent = new ButtonClickedEvent();
                ActionType actionType = ActionType.Clicked;
                AnalyticsTarget analyticsTarget = AnalyticsTarget.JumpCatalogPage;
                ActionSource actionSource = ActionSource.Connect;
                buttonClickedEvent.sendWithValue(actionType, analyticsTarget, "IntroduceFunctions");
                return;
        }
    }

    public GuideButtonClickListener(int i) {
        this.mode = i;
    }
}
