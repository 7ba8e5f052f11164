/*
 * Ties a ToastView's visibility to an animation's start or end, using a view and mode fixed at
 * construction. Repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;

// Mode 0 shows the toast when the animation starts; any other mode hides it when the animation ends.
public final class ToastAnimationListener implements Animation.AnimationListener {
   public final int mode;
   public final ToastView toastView;

   /**
    * Only 0 is special: 1, -1 and every other value behave alike.
    */
   public ToastAnimationListener(ToastView toastView, int mode) {
      this.mode = mode;
      this.toastView = toastView;
   }

   private final void handleCancelAnimation(Animation animation) {
   }

   private final void handleEndAnimation(Animation animation) {
   }

   private final void handleRepeatAnimation(Animation animation) {
   }

   private final void handleStartAnimation(Animation animation) {
   }

   public final void onAnimationEnd(Animation animation) {
      switch(this.mode) {
         case 0:
            break;
         default:
            // 4 is View.INVISIBLE, so the toast disappears but keeps its layout space. In mode 0
            // the end callback leaves visibility as it is.
            this.toastView.setVisibility(4);
      }
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
      switch(this.mode) {
         case 0:
            // 0 is View.VISIBLE. The case falls through into an empty default, and any mode other
            // than 0 ignores the start callback.
            this.toastView.setVisibility(0);
         default:
      }
   }
}
