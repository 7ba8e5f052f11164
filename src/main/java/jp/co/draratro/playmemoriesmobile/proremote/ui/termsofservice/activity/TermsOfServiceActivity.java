/*
 * Shows the terms of use in a WebView and records agreement. The constructor sets up a lazily
 * created WebView. onCreate logs the screen and sets the header title, back button and insets
 * listener. It then hands the WebView and content frame to a SelectionRequest presenter, which
 * loads the URL from the intent's TERMS_OF_USE_URL extra. The presenter is released in onDestroy,
 * and performAction is its callback on agreement.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.AppVersions;
import unnamed.BaseBindingActivity;
import unnamed.CatalogClickListener;
import unnamed.DispatchingCallback;
import unnamed.MediaUtils;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.SelectionRequest;
import unnamed.TermsWebViewProvider;

/**
 * 利用規約を表示するActivity<br>
 */
public final class TermsOfServiceActivity extends BaseBindingActivity {

    public static final int DEFAULT_VALUE = 0;

    /** WebView */
    public final Lazy webView;

    /** 表示するプレゼンター */
    public SelectionRequest presenter;

    public TermsOfServiceActivity() {
        // The provider is built with 0 and this activity, and the WebView is created only when
        // onCreate first calls getValue.
        TermsWebViewProvider webViewProvider = new TermsWebViewProvider(0);
        webViewProvider.activity = this;
        webView = LazyKt.lazy(webViewProvider);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_terms_of_service;
    }

    @Override
    public final boolean isEulaScreen() {
        return true;
    }

    /**
     * 作成されたときに呼ばれるメソッドです。
     * <p>WebViewの設定などを行います。</p>
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MediaUtils.of(this).record("initializeTermsOfService");

        // ヘッダー
        TextView title = findViewById(R.id.tv_header_title);
        title.setText(R.string.termsOfService_title);

        CatalogClickListener backListener = new CatalogClickListener(1);
        backListener.activity = this;
        findViewById(R.id.btn_header_backkey).setOnClickListener(backListener);

        // インセットの取得と適用
        DispatchingCallback insetsCallback = new DispatchingCallback(11);
        insetsCallback.target = this;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.cl_termsof_service_background), insetsCallback);

        final WebView wv = (WebView) webView.getValue();
        // When no WebView is available onCreate stops here, presenter stays null, and the null
        // check in onDestroy then skips the release.
        if (wv == null) return;

        // プレゼンターの設定
        TermsWebViewProvider presenterCallback = new TermsWebViewProvider(1);
        presenterCallback.activity = this;
        presenter = new SelectionRequest(wv, getContentFrame(), presenterCallback);
        // getStringExtra returns null when the extra is absent; that value is passed on to the
        // presenter unchanged.
        presenter.load(getIntent().getStringExtra("TERMS_OF_USE_URL"));
    }

    /**
     * アクティビティが破棄されたときに呼び出されるメソッドです。
     * <p>プレゼンターを破棄します。</p>
     */
    @Override
    public final void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }

        // The presenter is released before the base class's teardown runs.
        super.onDestroy();
    }

    /**
     * The presenter's callback once the terms are agreed in the page: the agreement of this version
     * is stored (MainActivity compares it with the version code) and the main screen follows.
     */
    public final void performAction() {
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, AppVersions.getVersionCode(this));
        navigateToMain();
    }
}
