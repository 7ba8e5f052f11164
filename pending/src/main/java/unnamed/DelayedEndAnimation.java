/*
 * Wraps one animation in a set that keeps reporting itself as running after the wrapped animation
 * ends, so parent.endViewTransition(child) runs from a posted callback instead of inside a drawing
 * pass. run() is posted to the parent from the constructor and reposts itself while frames keep
 * calling getTransformation. Once the wrapped animation has ended, or a run finds no frame since
 * the previous one, it ends the child's view transition and sets finished, after which
 * getTransformation returns false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedEndAnimation extends AnimationSet implements Runnable {
   public final ViewGroup parent;
   public final View child;
   public boolean ended;
   public boolean finished;
   /**
    * Set by every getTransformation call and cleared by run, telling run whether a frame was drawn
    * since its last post.
    */
   public boolean needsRedraw = true;

   public DelayedEndAnimation(Animation anim, ViewGroup parent, View child) {
      // false: the wrapped animation keeps its own interpolator rather than sharing the set's.
      super(false);
      this.parent = parent;
      this.child = child;
      this.addAnimation(anim);
      parent.post(this);
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation outTransformation) {
      this.needsRedraw = true;
      if (this.ended) {
         return !this.finished;
      } else {
         if (!super.getTransformation(currentTime, outTransformation)) {
            this.ended = true;
            // ended is set first, so this hand-off happens once, on the frame where the wrapped
            // animation stops.
            OnApplyWindowInsetsListener.add(this.parent, this);
         }

         return true;
      }
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
      this.needsRedraw = true;
      if (this.ended) {
         return !this.finished;
      } else {
         if (!super.getTransformation(currentTime, outTransformation, scale)) {
            this.ended = true;
            OnApplyWindowInsetsListener.add(this.parent, this);
         }

         return true;
      }
   }

   @Override
   public final void run() {
      if (this.ended || !this.needsRedraw) {
         this.parent.endViewTransition(this.child);
         this.finished = true;
      } else {
         this.needsRedraw = false;
         this.parent.post(this);
      }

   }
}
