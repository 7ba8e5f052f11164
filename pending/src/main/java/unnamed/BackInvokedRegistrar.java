/*
 * Listens for lifecycle changes and, on ON_CREATE only, hands the platform back-invoked dispatcher
 * for the host activity to the back-pressed dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedRegistrar implements StateChangeListener {
   public ActivityLifecycleTask host;
   public androidx.activity.a backPressedDispatcher;

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      androidx.activity.a dispatcher = this.backPressedDispatcher;
      ActivityLifecycleTask activity = this.host;
      // Other events are ignored; host and backPressedDispatcher must both be set before ON_CREATE
      // arrives, as they are used without null checks.
      if (event == LifecycleEvent.ON_CREATE) {
         OnBackInvokedDispatcher invokedDispatcher = BackInvokedHelper.INSTANCE.dispatcherFor(activity);
         dispatcher.e = invokedDispatcher;
         dispatcher.d(dispatcher.g);
      }

   }
}
