package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Holder of the views and helpers that a screen binds once and reads later. kind names the role
 * the caller builds it for, and each role fills only its own slots: 6 is the shared frame of the
 * gate screens (baseFrame, contentFrame), 0 the subscription guide's views, 16 the main screen's
 * overlay frame, 12 the privacy policy loader (context, webView, adapter as the host that leads
 * back to the layout, items as the load executor, extra as the handler on the main looper).
 */
public final class ViewBindingHolder {
    public final int kind;
    public Object baseFrame;
    public Object contentFrame;
    public Object content;
    public Object values;
    public Object extras;
    public Object items;
    public Object extra;
    public Context context;
    public Object listener;
    public Object adapter;
    public Object webView;
    public Handler handler;

    public ViewBindingHolder(int kind) {
        this.kind = kind;
    }
}
