package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The terms of use page opened from the about page (CallbackRouter kind 3), a page of the settings
 * flipper: its web view shows the view-only terms through the presenter (SelectionRequest kind 12),
 * which is released with the page.
 */
public final class WebPageHolder implements PageLifecycle {
    public ViewGroup container;
    public ListenerAdapter listener;
    public WebView webView;
    public SelectionRequest presenter;

    @Override
    public String getTitle() {
        return this.container.getContext().getString(R.string.termsOfService_title);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onApplyInsets(Insets insets) {
        // As on the flipper's other pages, only the bottom inset pads the page.
        this.container.setPadding(0, 0, 0, insets.bottom);
    }

    @Override
    public void destroy() {
        if (this.presenter != null) {
            this.presenter.release();
            this.presenter = null;
        }
    }
}
