package unnamed;

import java.util.Collection;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;

/**
 * A single Runnable for several posted jobs; kind picks the job, and the type that target must
 * have is fixed by that kind. Kind 0 hands a finished GATT service discovery (argument: its
 * status) to the Bluetooth runner's commands; kind 2 dismisses the main screen's toast when its
 * time is up. The other jobs (the tasks' ready or failed notice, the player's seek update, a
 * list's smooth scroll, a request's result) wait in DelayedToastRunnable.2.java.
 */
public final class DelayedToastRunnable implements Runnable {
   public final int kind;
   public Object target;
   public int argument;

   public DelayedToastRunnable(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         // Iteration runs under the runner's monitor, which holds off changes to active only if
         // the code that changes it locks the same object.
         synchronized((BondCommandRunner)((GattEventDispatcher)this.target).runner) {
            for (BleCommandBase callback : (Collection<BleCommandBase>)((BondCommandRunner)((GattEventDispatcher)this.target).runner).active.values()) {
               callback.onServicesDiscovered(this.argument);
            }
         }
         break;
      case 2: {
         ToastView tv = (ToastView)this.target;
         // Dismiss only if the toast is still in the animation state captured at posting time; any
         // later state change cancels this run.
         if (tv.animState == this.argument) {
            tv.startAnimation(tv.dismissAnimation);
         }
         break;
      }
      }
   }
}
