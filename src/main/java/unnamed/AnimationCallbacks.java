/*
 * Animation listener whose behavior depends on kind, which is fixed at construction; target is set
 * afterwards. Kinds 0 and 1 act when an animation starts: they read the current page of a
 * PageFlipper's view flipper, call its onShow, and report its title to the flipper's pageState
 * sink. Any other kind hides the target view when the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationCallbacks implements Animation.AnimationListener {
    public final int kind;
    /**
     * Cast to PageFlipper for kinds 0 and 1 and to View for the others, so it must match the kind
     * before the animation runs.
     */
    public Object target;

    public AnimationCallbacks(int i) {
        this.kind = i;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(final Animation argument) {
        final int kind = this.kind;
        Objects.requireNonNull(argument);
        switch (kind) {
            case 0:
            case 1:
                return;
            // Any kind other than 0 and 1 sets the target to View.GONE (8), which hides it and
            // removes it from layout.
            default:
                ((View) this.target).setVisibility(8);

        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Objects.requireNonNull(animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(final Animation argument) {
        final int kind = this.kind;
        Objects.requireNonNull(argument);
        final View view;
        switch (kind) {
            case 0:
                PageFlipper pageflipper = (PageFlipper) this.target;
                view = pageflipper.getViewFlipper().getCurrentView();

                Object localNameObj = view.getTag();

                PageLifecycle localPageObj = null;

                // Only a tag that is a PageLifecycle gets onShow and supplies a title; any other
                // tag leaves the reported name null.
                if (localNameObj instanceof PageLifecycle page) {
                    localPageObj = page;
                } else {
                    localPageObj = null;
                }

                if (localPageObj != null) {
                    localPageObj.onShow();
                }

                final LogSink iCallback = pageflipper.pageState;

                // pageState must be set. If it is not, the uninitialized-property error names the field; if that
                // returns, throw null raises NullPointerException.
                if (iCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mICallback");
                    throw null;
                }

                String localName = "";

                if (localPageObj != null) {
                    localName = localPageObj.getTitle();
                } else {
                    localName = null;
                }

                // Kind 0 reports the title through logWarning; kind 1 differs only in using
                // logError.
                iCallback.logWarning(localName);

                break;

            case 1:
                PageFlipper pageflipper1 = (PageFlipper) this.target;

                view = pageflipper1.getViewFlipper().getCurrentView();

                Object localNameObj1 = view.getTag();

                PageLifecycle localPageObj1 = null;

                if (localNameObj1 instanceof PageLifecycle page) {
                    localPageObj1 = page;
                } else {
                    localPageObj1 = null;
                }

                if (localPageObj1 != null) {
                    localPageObj1.onShow();
                }

                final LogSink iCallback1 = pageflipper1.pageState;

                // Same uninitialized-property check as kind 0.
                if (iCallback1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mICallback");
                    throw null;
                }

                String localName1 = "";

                if (localPageObj1 != null) {
                    localName1 = localPageObj1.getTitle();
                } else {
                    localName1 = null;
                }

                iCallback1.logError(localName1);
                break;

        }
    }
}
