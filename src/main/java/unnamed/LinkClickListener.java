package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * The subscription guide dialog's clicks (LayoutBinder.createLinkPanel): kind 0 is its button,
 * which closes the dialog as the panels' buttons do; kind 1 is the underlined link, which opens
 * the subscription catalog page as the guide layout's link does (SubscriptionGuideLayout).
 */
public final class LinkClickListener implements View.OnClickListener {
    public ActionListView owner;
    public final int kind;

    public LinkClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss(false);
                return;
            default:
                Context context = this.owner.parentLayout.getContext();
                Uri uri = RegionUtils.isChina()
                        ? Uri.parse("https://catalog.example/catalog/zh-hans-cn/monitorcontrol/index.html")
                        : MediaUtils.buildCidUri("app-mandc-account-20260723");
                UriLauncher.openUri(context, uri);
                new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.JumpCatalogPage, "IntroduceSubscription");
                return;
        }
    }
}
