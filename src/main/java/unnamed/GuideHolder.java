package unnamed;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

/**
 * The subscription guide shown as a page of the account flipper (GuideClickListener action 4).
 * destroy and onShow do nothing.
 */
public final class GuideHolder implements PageLifecycle {

    public String title;

    public SubscriptionGuideLayout layout;

    @Override
    public final void destroy() {
    }

    @Override
    public final void onApplyInsets(Insets insets) {
        // As on the flipper's other pages, only the bottom inset pads the page.
        this.layout.setPadding(0, 0, 0, insets.bottom);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void onShow() {
    }
}
