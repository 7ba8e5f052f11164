package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;

/**
 * The web view client of the privacy policy page (kind 0), built with the page's loader: once the
 * policy page has loaded, the layout records it as shown (isLoaded) and offers its agree button.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final int kind;
    public final ViewBindingHolder loader;

    public PolicyWebViewClient(int kind, ViewBindingHolder loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PrivacyPolicyLayout layout = (PrivacyPolicyLayout) ((MonitorHostAdapter) this.loader.adapter).layout;
        layout.isLoaded = true;
        layout.agreeButton.setVisibility(View.VISIBLE);
    }
}
