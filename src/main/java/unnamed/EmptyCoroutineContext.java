/*
 * Context with no elements, shared through INSTANCE. Adding a context to it returns that other
 * context, lookups find nothing, removing a key changes nothing, and folding returns the initial
 * value untouched.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import java.io.Serializable;

public final class EmptyCoroutineContext implements Serializable, CoroutineContext {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final int hashCode() {
      // equals is not overridden, so equality is by identity while the hash is always 0.
      return 0;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public final Element get(Key key) {
      return null;
   }

   @Override
   public final CoroutineContext minusKey(Key key) {
      return this;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
