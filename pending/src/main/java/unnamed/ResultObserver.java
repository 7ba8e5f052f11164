/*
 * Passes a finished job's final state to the observing coroutine, wrapped by
 * Preconditions2.toResult. onSuccess hands it to fetchChannel together with the observer's
 * continuation, while resumeObserver resumes the observer directly.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
/**
 * A job that passes its completion state to observer, wrapped as a Result.
 */
public class ResultObserver extends AbstractCancellableJob implements Chainable {
   public final AbstractCoroutine observer;

   public ResultObserver(CoroutineContext context, AbstractCoroutine observer) {
      super(context, true);
      this.observer = observer;
   }

   @Override
   public final boolean getExpandExceptionEnabled() {
      return true;
   }

   @Override
   public void onSuccess(Object state) {
      IntrinsicsJvm.fetchChannel(IntrinsicsJvm.getContinuation(this.observer), Preconditions2.toResult(state));
   }

   @Override
   public void resumeObserver(Object state) {
      this.observer.resumeWith(Preconditions2.toResult(state));
   }

   @Override
   public final Chainable unwrap() {
      // Gives the observer as the next link in the chain, or null when no observer was set.
      AbstractCoroutine observer = this.observer;
      if (observer != null) {
         return observer;
      }

      return null;
   }
}
