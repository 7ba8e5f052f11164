package jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ActionRunnable4;
import unnamed.ConsumingLongClickListener;
import unnamed.ContentLoader;
import unnamed.LoggerFactory;
import unnamed.MonitorHostAdapter;
import unnamed.PlaybackListener;
import unnamed.PolicyWebViewClient;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ViewBindingHolder;
import unnamed.ViewClickListener;

/**
 * プライバシーポリシーと同意ボタンを表示するためのビューです。<br>
 */
public class PrivacyPolicyLayout extends FrameLayout {

    static {
        // ロガーの取得
        LoggerFactory.getLogger(PrivacyPolicyLayout.class.getName());
    }

    /** ページのカウント（初期値は-1） */
    public int pageIndex = -1;
    /** コールバック */
    public PlaybackListener callback;
    /** ボタン */
    public Button agreeButton;
    /** WebView */
    public WebView webView;
    /** The message shown instead of the policy when it could not be loaded. */
    public View errorView;
    /** The policy's content: the WebView, which the error message replaces. */
    public View contentView;
    /** プライバシーポリシーの表示判定 */
    public boolean isLoaded = false;
    /** 同意済み、未同意の判定 */
    public boolean accepted = false;
    /** WebViewの読み込みに使用するクラス */
    public ViewBindingHolder policyLoader;
    /** A loader of the content, stopped and released when the policy status fails; nothing sets one. */
    public ContentLoader contentLoader;

    public PrivacyPolicyLayout(Context context) {
        super(context);
        this.initViews(context);
    }

    public PrivacyPolicyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public PrivacyPolicyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * このビューがアクティビティから破棄される時に呼び出してください。
     * <p>WebViewの破棄とそのページの読み込みを行うクラスの破棄を行います</p>
     */
    public final void release() {
        // Detach the WebView from its parent before destroying it. getParent() returns null if it
        // is already detached, and then the removal is skipped.
        ViewGroup viewGroup = (ViewGroup) webView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }

        // policyLoader.webView is the same WebView that initViews stored. Loading is stopped before
        // destroy(). shutdownNow() then interrupts the running load and drops queued ones. After
        // this, a further reload() is rejected by the executor.
        WebView original = (WebView) this.policyLoader.webView;
        original.stopLoading();
        original.destroy();
        ((ExecutorService) this.policyLoader.items).shutdownNow();
    }

    /**
     * 見た目の設定をします
     * @param context context
     */
    public final void initViews(Context context) {
        // Inflating with this as the root attaches the layout, so the findViewById calls below can
        // find its views.
        LayoutInflater.from(context).inflate(R.layout.view_policy, this);

        // UI取得
        this.agreeButton = findViewById(R.id.btn_policy);
        this.webView = findViewById(R.id.wv_policy);
        this.errorView = findViewById(R.id.tv_policy_error);
        this.contentView = this.webView;

        // イベントの登録
        ViewClickListener clickListener = new ViewClickListener(28);
        clickListener.target = this;
        this.agreeButton.setOnClickListener(clickListener);
        this.webView.setOnLongClickListener(new ConsumingLongClickListener(2));

        // WebViewの読み込み用クラスの初期化
        Context viewContext = getContext();
        MonitorHostAdapter hostAdapter = new MonitorHostAdapter();
        hostAdapter.layout = this;
        // The single-thread executor runs loads submitted by reload() one at a time, in the order
        // they were submitted. The handler is bound to the main looper so results can be posted
        // back to the UI thread.
        ViewBindingHolder loader = new ViewBindingHolder(12);
        loader.context = viewContext;
        loader.webView = this.webView;
        loader.adapter = hostAdapter;
        loader.items = Executors.newSingleThreadExecutor();
        loader.extra = new Handler(Looper.getMainLooper());
        // Pinch zoom works, but no on-screen zoom buttons are shown. Text zoom is fixed at 100% so
        // the system font scale does not resize the page.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setTextZoom(100);
        this.webView.setWebViewClient(new PolicyWebViewClient(0, loader));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Assigned last. release() and reload() dereference policyLoader, and every constructor
        // runs initViews first.
        this.policyLoader = loader;
    }

    /**
     * プライバシーポリシーを再度読み直します。
     * @param accepted trueなら同意済み、falseなら未同意
     */
    public final void reload(boolean accepted) {
        // The callback is optional. onStart() fires before the load task is queued.
        if (callback != null) {
            this.callback.onStart();
        }

        // The flag is stored on this view and also copied into the task, which runs on the
        // executor thread.
        this.accepted = accepted;
        ActionRunnable4 loadTask = new ActionRunnable4(6);
        loadTask.enabled = accepted;
        loadTask.target = this.policyLoader;
        ((ExecutorService) this.policyLoader.items).submit(loadTask);
    }

    /**
     * The agree button's answer (ViewClickListener 28): the policy of the given version, the one
     * the server gave with the page, is agreed. The version is stored (MainActivity's gate and the
     * next status request read it), no update is due any more, and the callback hears that the
     * policy is completed.
     */
    public final void showPage(int version) {
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, version);
        PreferenceStore.put(PreferenceKey.IS_PP_UPDATE_NEEDED, false);
        if (callback != null) {
            callback.onStop();
        }
    }

    /**
     * このView内のWebViewの画面表示をするクラスを設定します。
     * @param callback コールバック
     */
    public void setCallback(PlaybackListener callback) {
        this.callback = callback;
    }

    /**
     * インセットに合わせてボタン領域の余白を変更
     * @param insets NavigationBarの領域
     */
    public void setWebViewInsets(Insets insets) {
        // インセットの下端に合わせてボタン領域の余白を変更する
        findViewById(R.id.ll_button_area).setPadding(0, 0, 0, insets.bottom);
    }
}
