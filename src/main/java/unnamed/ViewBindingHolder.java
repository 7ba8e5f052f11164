package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Holder of the views and helpers that a screen binds once and reads later. kind names the role
 * the caller builds it for, and each role fills only its own slots: 6 is the shared frame of the
 * gate screens (baseFrame, contentFrame), 0 the subscription guide's views, 16 the main screen's
 * overlay frame (content as the activity, values as the frame; while a snapshot preview shows:
 * target as the SnapshotPreview, items as the snapshot's Uri, extra as the popup host on its tag
 * frame), 12 the privacy policy loader (context, webView, adapter as the host that leads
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
    public Object target;
    public Context context;
    public Object listener;
    public Object adapter;
    public Object webView;
    public Handler handler;

    public ViewBindingHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Role 16: closes the overlay frame (values). The preview shown in it fades out in 200 ms; then
     * the frame is emptied and hidden, so that the next preview is inflated afresh.
     */
    public void fadeOut() {
        final FrameLayout frame = (FrameLayout) this.values;
        View preview = frame.getChildAt(0);
        if (preview == null) {
            frame.setVisibility(View.GONE);
            return;
        }
        Animation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(200L);
        fade.setFillAfter(true);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                frame.removeAllViews();
                frame.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        preview.startAnimation(fade);
    }
}
