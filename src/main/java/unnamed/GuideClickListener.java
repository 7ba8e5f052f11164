/*
 * Handles clicks on the account screen, with the action code fixed at construction choosing the
 * response. Codes come in pairs with identical behaviour: open an account page, open the catalog,
 * sign in, open another page, or update. Code 4 adds a subscription guide page to the host's
 * flipper. Code 11 and any unlisted code fetch an access token once a network is available. host
 * must be assigned before the first click.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

public final class GuideClickListener implements View.OnClickListener {
    public AccountController host;
    public final int action;

    public GuideClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Opened instead of the global page when the region check reports China.
        String accountSettingsUrl = "https://auth.example/account_settings?client_id=YOUR_CLIENT_ID";
        switch (action) {
            case 0:
                UriLauncher.openUri(host.context, Uri.parse(RegionUtils.isChina() ? accountSettingsUrl : UrlConstants.GLOBAL_URL));
                return;
            case 1:
                UriLauncher.openUri(host.context, Uri.parse(RegionUtils.isChina() ? accountSettingsUrl : UrlConstants.GLOBAL_URL));
                return;
            case 2:
                host.onClickCatalog();
                return;
            case 3:
                host.onClickCatalog();
                return;
            case 4:
                ListenerAdapter listenerAdapter = host.navigator;
                // A guide page is built only while the flipper holds at most two children, so once
                // it holds more this click does nothing.
                if (host.viewFlipper.getChildCount() <= 2) {
                    View nextView = listenerAdapter.inflateView(R.layout.layout_subscription_guide);
                    GuideHolder guideHolder = new GuideHolder();
                    View findViewById = nextView.findViewById(R.id.layout_subscription_guide);
                    // The cast assumes the inflated layout contains a SubscriptionGuideLayout
                    // under this id.
                    guideHolder.layout = (SubscriptionGuideLayout) findViewById;
                    String string = nextView.getContext().getString(R.string.STRID_account_sign_in_2);
                    guideHolder.title = string;
                    Context context = nextView.getContext();
                    // The guide adapter lists settings filtered with PlanFilter.ALL.
                    List buildFilteredSettings = UtilityHelpers.buildFilteredSettings(context, PlanFilter.ALL);
                    ItemListAdapter itemListAdapter = new ItemListAdapter();
                    itemListAdapter.items = buildFilteredSettings;
                    guideHolder.layout.setSubscriptionGuideAdapter(itemListAdapter);
                    guideHolder.layout.setSubscriptionGuideExplanationText(context.getString(R.string.subscription_guide_explanation));
                    // The page is shown together with its holder, which carries the guide layout
                    // and the sign-in title.
                    listenerAdapter.showPage(nextView, guideHolder);
                    // The screen-view event is logged only when a page was actually added.
                    new ViewScreenLogEvent().sendLogEvent(ActionSource.IntroduceSubscription);
                }
                return;
            case 5:
                host.onClickSignIn();
                return;
            case 6:
                UriLauncher.openUri(host.context, Uri.parse(UrlConstants.OTHER_URL));
                return;
            case 7:
                UriLauncher.openUri(host.context, Uri.parse(UrlConstants.OTHER_URL));
                return;
            case 8:
                host.onClickSignIn();
                return;
            case 9:
                host.onClickUpdate();
                return;
            case 10:
                host.onClickUpdate();
                return;
            case 11:
                // Without an active network only an error message appears, and neither the request
                // type nor the token request is touched.
                if (!NetworkUtils.hasActiveNetwork(host.context)) {
                    host.showErrorMessage(R.string.STRID_check_connect);
                    return;
                }
                // The request type is recorded first, so the posted UI update and the token
                // request both see the new value.
                host.requestType = 2;
                host.postUpdateUi();
                AccessTokenUtil.getAccessToken(host);
                return;
            // Any code above 11, or below 0, behaves exactly like 11.
            default:
                if (!NetworkUtils.hasActiveNetwork(host.context)) {
                    host.showErrorMessage(R.string.STRID_check_connect);
                    return;
                }
                host.requestType = 2;
                host.postUpdateUi();
                AccessTokenUtil.getAccessToken(host);
                return;
        }
    }
}
