/*
 * Groups child transitions so they act as one. Each setting given to the set is forwarded to the
 * current children and noted in flags, and addTransition replays the noted settings on each child
 * added later. Capture, propagation, cancel, scene root and view handling are fanned out to every
 * child in list order. playAnimators either starts all children at once or chains them so each
 * starts when the one before ends, and every child also gets a listener that targets the set
 * itself. createAnimators folds the set's own start delay into the children's delays.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionSet extends Transition {
   // Bits recording which settings were pushed to the children; replayed on addTransition.
   public int flags = 0;
   public boolean started;
   /**
    * Children in play order. Each child's parent field points back at this set.
    */
   public ArrayList transitions = new ArrayList();
   /**
    * Kept so addTransition can hand it to children added after setEpicenterCallback was called.
    */
   private FileSizeChecker epicenterCallback;
   /**
    * True makes playAnimators and createAnimators treat every child alike; false runs the children
    * one after another.
    */
   public boolean playTogether;
   /**
    * Set to the number of children when playing starts.
    */
   public int currentIteration;

   /**
    * Appends the child and takes it over. The current duration is pushed to it, and so is each
    * setting whose flag bit is set. Bit 2 means start() was already called, so the child is
    * started right away.
    */
   public final void addTransition(Transition transition) {
      this.transitions.add(transition);
      transition.parent = this;
      long duration = this.duration;
      // A negative duration is never forwarded, the same rule setDuration uses.
      if (duration >= 0L) {
         transition.setDuration(duration);
      }

      if ((this.flags & 1) != 0) {
         transition.setInterpolator(this.interpolator);
      }

      if ((this.flags & 2) != 0) {
         transition.start();
      }

      if ((this.flags & 4) != 0) {
         transition.setPathMotion(this.pathMotion);
      }

      if ((this.flags & 8) != 0) {
         // Replays the callback last given to the set.
         transition.setEpicenterCallback(this.epicenterCallback);
      }

   }

   /**
    * Forwards to each child in list order, passing the same values object.
    */
   @Override
   public final void capturePropagationValues(TransitionValues values) {
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).capturePropagationValues(values);
      }

   }

   /**
    * Deep copy: every child is cloned too, so the copy and the original share no child and each
    * cloned child's parent is the copy.
    */
   @Override
   public final Transition clone() {
      TransitionSet copy = (TransitionSet)super.clone();
      // A fresh list, so the clones added below go only into the copy.
      copy.transitions = new ArrayList();
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         Transition child = ((Transition)this.transitions.get(i)).clone();
         copy.transitions.add(child);
         child.parent = copy;
      }

      return copy;
   }

   /**
    * Builds the children's animators after folding the set's start delay into them. For example, a
    * set delay of 100 and a child delay of 50 give the child 150, and a child delay of 0 gives it
    * 100. In sequential mode only the first child gets the set's delay, because the later ones
    * start from the chain.
    */
   @Override
   public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
      long startDelay = this.startDelay;
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         Transition child = (Transition)this.transitions.get(i);
         // A set delay of zero or below leaves the child delays as they are.
         if (startDelay > 0L && (this.playTogether || i == 0)) {
            long childStartDelay = child.startDelay;
            if (childStartDelay > 0L) {
               child.setStartDelay(childStartDelay + startDelay);
            } else {
               child.setStartDelay(startDelay);
            }
         }

         child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }

   }

   /**
    * Cancels the set itself first, then each child.
    */
   @Override
   public final void cancel() {
      super.cancel();
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).cancel();
      }

   }

   /**
    * Each child's description goes on its own line with two more spaces of indent. With indent ""
    * the children get "  " and their children "    ".
    */
   @Override
   public final String describeWithIndent(String indent) {
      String description = super.describeWithIndent(indent);

      for(int i = 0; i < this.transitions.size(); ++i) {
         StringBuilder builder = new StringBuilder();
         builder.append(description);
         builder.append("\n");
         builder.append(((Transition)this.transitions.get(i)).describeWithIndent(indent.concat("  ")));
         description = builder.toString();
      }

      return description;
   }

   /**
    * An empty set calls its start and end hooks at once. Otherwise a TransitionStep(2) that
    * targets the set is added as a listener on every child, and then the children are played
    * together or chained.
    */
   @Override
   public final void playAnimators() {
      if (this.transitions.isEmpty()) {
         this.callStartHooks();
         this.callEndHooks();
      } else {
         TransitionStep endListener = new TransitionStep(2);
         endListener.target = this;
         Iterator iterator = this.transitions.iterator();

         while(iterator.hasNext()) {
            ((Transition)iterator.next()).addListener(endListener);
         }

         this.currentIteration = this.transitions.size();
         if (!this.playTogether) {
            // Chain each transition so it starts once the previous one ends.
            int index = 1;

            while(true) {
               int size = this.transitions.size();
               Transition first = null;
               // The loop ends once every adjacent pair is linked. For children A, B and C, A gets
               // a step aimed at B and B gets one aimed at C, then only A is played. With one
               // child no links are made and that child plays alone.
               if (index >= size) {
                  Transition head = (Transition)this.transitions.get(0);
                  if (head != null) {
                     first = head;
                  }

                  if (first != null) {
                     first.playAnimators();
                  }
                  break;
               }

               Transition previous = (Transition)this.transitions.get(index - 1);
               Transition next = (Transition)this.transitions.get(index);
               TransitionStep step = new TransitionStep(1);
               step.target = next;
               // Orders the write of step.target before the step is handed to the previous
               // transition.
               VarHandle.storeStoreFence();
               previous.addListener(step);
               ++index;
            }
         } else {
            // Together mode: every child plays at once and relies only on the shared end listener.
            Iterator children = this.transitions.iterator();

            while(children.hasNext()) {
               ((Transition)children.next()).playAnimators();
            }
         }
      }

   }

   /**
    * The value is always stored, but it is forwarded only when it is zero or more. A negative
    * duration leaves the children's durations unchanged.
    */
   @Override
   public final void setDuration(long duration) {
      this.duration = duration;
      if (duration >= 0L) {
         ArrayList children = this.transitions;
         if (children != null) {
            int count = children.size();

            for(int i = 0; i < count; ++i) {
               ((Transition)this.transitions.get(i)).setDuration(duration);
            }

         }
      }
   }

   /**
    * Sets bit 8 so that children added later also receive this callback.
    */
   @Override
   public final void setEpicenterCallback(FileSizeChecker callback) {
      this.flags |= 8;
      this.epicenterCallback = callback;
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).setEpicenterCallback(callback);
      }

   }

   /**
    * Sets bit 1, passes the interpolator to every current child, and only then stores it on the
    * set for addTransition to reuse.
    */
   @Override
   public final void setInterpolator(TimeInterpolator interpolator) {
      this.flags |= 1;
      ArrayList children = this.transitions;
      if (children != null) {
         int count = children.size();

         for(int i = 0; i < count; ++i) {
            ((Transition)this.transitions.get(i)).setInterpolator(interpolator);
         }
      }

      this.interpolator = interpolator;
   }

   /**
    * Stores the motion through the base class, sets bit 4 for children added later, then forwards
    * it to each current child.
    */
   @Override
   public final void setPathMotion(ConstantHolder pathMotion) {
      super.setPathMotion(pathMotion);
      this.flags |= 4;
      if (this.transitions != null) {
         for(int i = 0; i < this.transitions.size(); ++i) {
            ((Transition)this.transitions.get(i)).setPathMotion(pathMotion);
         }
      }

   }

   /**
    * Passes the same root to the set and to each child.
    */
   @Override
   public final void setSceneRoot(ViewGroup sceneRoot) {
      super.setSceneRoot(sceneRoot);
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).setSceneRoot(sceneRoot);
      }

   }

   /**
    * Handles the view on the set first, then on each child.
    */
   @Override
   public final void handleView(View view) {
      super.handleView(view);
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).handleView(view);
      }

   }

   @Override
   public final void setStartDelay(long startDelay) {
      // Not forwarded: createAnimators adds it to the first child, or to every child when they
      // play together, since sequential children already wait for the one before.
      this.startDelay = startDelay;
   }

   /**
    * Sets bit 2 so that children added later are started as they are added.
    */
   @Override
   public final void start() {
      this.flags |= 2;
      int count = this.transitions.size();

      for(int i = 0; i < count; ++i) {
         ((Transition)this.transitions.get(i)).start();
      }

   }

   /**
    * Does nothing unless the set itself targets the view. Each child that also targets it writes
    * into the same values object and is recorded in targetedTransitions.
    */
   @Override
   public final void captureEndValues(TransitionValues values) {
      View view = values.view;
      if (this.isValidTarget(view)) {
         Iterator iterator = this.transitions.iterator();

         while(iterator.hasNext()) {
            Transition child = (Transition)iterator.next();
            if (child.isValidTarget(view)) {
               child.captureEndValues(values);
               values.targetedTransitions.add(child);
            }
         }

      }
   }

   /**
    * Works the same way as captureEndValues, but fills start values, so only children that target
    * the view are recorded.
    */
   @Override
   public final void captureStartValues(TransitionValues values) {
      View view = values.view;
      if (this.isValidTarget(view)) {
         Iterator iterator = this.transitions.iterator();

         while(iterator.hasNext()) {
            Transition child = (Transition)iterator.next();
            if (child.isValidTarget(view)) {
               child.captureStartValues(values);
               values.targetedTransitions.add(child);
            }
         }

      }
   }
}
