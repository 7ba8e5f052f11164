package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

/**
 * Several small classes under one name; kind records which one an instance is:
 * <ul>
 * <li>{@link #bind}: the view binding of a part's layout. root and sliderParts are the bound view
 * itself (a slider part or pop-up included in a larger layout); the monitor list layout also gets
 * its back row and first list, the monitor switch its switch and label.</li>
 * <li>kind 0: the Wi-Fi credentials read from the camera (ssid, password, bssid, security), which
 * WifiHandoverController joins.</li>
 * <li>kind 2: the action log operations of the log configuration: andConditions holds one list of
 * invalidate settings per AND group.</li>
 * <li>kind 4: the answer of the service log upload to the background job: it ends the job.</li>
 * <li>kind 10: the decoding state of a barcode's application identifier bits (bits, state,
 * buffer); {@link #selectIndex} reads an unsigned number from the bits.</li>
 * <li>kind 11: the little-endian readers of zip headers, with the 2, 4 and 8 byte buffers the
 * header reader fills from the file.</li>
 * <li>kind 12: the terms of use page's presenter (TermsOfServiceActivity): the page is shown in
 * the web view, and its agreement, which the page reports through the "TermsOfUse" script
 * interface (agree()), runs the screen's callback on the main thread.</li>
 * </ul>
 */
public final class SelectionRequest implements BooleanCallback {
    public static final int KIND_BINDING = 1;

    public final int kind;

    // view binding
    public View root;
    public View sliderParts;
    public View topBackLayout;
    public View firstListView;
    public View switchView;
    public View textView;

    // kind 0: Wi-Fi credentials
    public String ssid;
    public String password;
    public String bssid;
    public String security;

    // kind 2: action log operations
    public ArrayList<Object> andConditions;

    // kind 4: the job that sent the service logs
    public JobService service;
    public Object serviceLogManager;
    public JobParameters params;

    // kind 10: application identifier decoding
    public BitArray bits;
    public Object state;
    public StringBuilder buffer;

    // kind 11: zip header buffers
    public byte[] shortBuffer;
    public byte[] intBuffer;
    public byte[] longBuffer;

    // kind 12: terms of use page
    public WebView webView;
    public LayoutBinder contentFrame;
    public Function0 onAgreed;

    public SelectionRequest(int kind) {
        this.kind = kind;
        if (kind == 2) {
            this.andConditions = new ArrayList<>();
        } else if (kind == 11) {
            this.shortBuffer = new byte[2];
            this.intBuffer = new byte[4];
            this.longBuffer = new byte[8];
        }
    }

    /** Kind 12: the terms of use page shown in webView; onAgreed runs once the page is agreed. */
    public SelectionRequest(WebView webView, LayoutBinder contentFrame, Function0 onAgreed) {
        this(12);
        this.webView = webView;
        this.contentFrame = contentFrame;
        this.onAgreed = onAgreed;
    }

    /** Kind 12: loads the terms page; a null address (no page given) loads nothing. */
    public void load(String url) {
        if (url == null) {
            return;
        }
        WebView view = this.webView;
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void agree() {
                new Handler(Looper.getMainLooper()).post(() -> onAgreed.invoke());
            }
        }, "TermsOfUse");
        view.loadUrl(url);
    }

    /** Kind 12: the page's script interface is removed and the web view destroyed. */
    public void release() {
        this.webView.removeJavascriptInterface("TermsOfUse");
        this.webView.destroy();
    }

    /** Every caller passes false: the kind alone picks the role. */
    public SelectionRequest(int kind, boolean unused) {
        this(kind);
    }

    /** Wi-Fi credentials without a bssid (it could not be read). */
    public SelectionRequest(String ssid, String password) {
        this(0);
        this.ssid = ssid;
        this.password = password;
    }

    /** Binds a part's layout; the view is the layout's root. */
    public static SelectionRequest bind(View view) {
        if (view == null) {
            ErrorHandler.throwNullPointer("rootView");
            return null;
        }
        SelectionRequest binding = new SelectionRequest(KIND_BINDING);
        binding.root = view;
        binding.sliderParts = view;
        binding.topBackLayout = view.findViewById(R.id.monitor_list_ui_top_back_layout);
        binding.firstListView = view.findViewById(R.id.monitor_list_ui_root_list);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof AlphaSwitch && binding.switchView == null) {
                    binding.switchView = child;
                } else if (child instanceof StrokedTextView && binding.textView == null) {
                    binding.textView = child;
                }
            }
        }
        return binding;
    }

    /** Kind 4: the upload has answered (sent or not); the job that waited for it ends. */
    @Override
    public void accept(Boolean sent) {
        service.jobFinished(params, false);
    }

    /** The unsigned number in length bits from start, the first bit the most significant. */
    public static int selectIndex(int start, int length, BitArray bits) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            if (bits.get(start + i)) {
                value |= 1 << (length - i - 1);
            }
        }
        return value;
    }

    public static int readShortLittleEndian(int offset, byte[] bytes) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    public static int readIntLittleEndian(int offset, byte[] bytes) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    /**
     * Reads up to 8 bytes from offset through longBuffer; fewer bytes left (a 4-byte field) read as
     * if zero-padded.
     */
    public long readLongLittleEndian(int offset, byte[] bytes) {
        byte[] buf = this.longBuffer;
        int count = Math.min(bytes.length - offset, 8);
        if (count < 8) {
            Arrays.fill(buf, (byte) 0);
        }
        System.arraycopy(bytes, offset, buf, 0, count);
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = value << 8 | (buf[i] & 0xFF);
        }
        return value;
    }
}
