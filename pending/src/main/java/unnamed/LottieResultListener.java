/*
 * Delivers the outcome of a Lottie composition load to an animation view, using the kind chosen at
 * construction. Kind 0 handles a failure as a Throwable, and every other kind handles success as a
 * LottieComposition. The view is held only weakly, so a result that arrives after the view is gone
 * is dropped.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultListener implements ResultCallback {
    public final int kind;
    public final WeakReference viewRef;

    public LottieResultListener(LottieAnimationView view, int kind) {
        this.kind = kind;
        // Both branches store the same weak reference; the kind matters only in onResult.
        switch (kind) {
            case 1:
                viewRef = new WeakReference(view);
                break;
            default:
                viewRef = new WeakReference(view);
                break;
        }
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) result;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) viewRef.get();
                if (lottieAnimationView != null) {
                    // Zero means no fallback image, so the view keeps what it shows.
                    if (lottieAnimationView.fallbackResource != 0) {
                        lottieAnimationView.setImageResource(lottieAnimationView.fallbackResource);
                    }
                    ResultCallback callback = lottieAnimationView.failureListener;
                    // With no listener of its own, the view's static default receives the failure.
                    if (callback == null) {
                        callback = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
                    }
                    callback.onResult(throwable);
                }
                break;
            default:
                LottieComposition lottieComposition = (LottieComposition) result;
                lottieAnimationView = (LottieAnimationView) viewRef.get();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setComposition(lottieComposition);
                }
                break;
        }
    }
}
