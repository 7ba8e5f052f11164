/*
 * Resolves a task by the ordinal of its state. Depending on that ordinal, it rethrows the stored
 * error, logs the label and value under the tag "xo3", or returns null. withTag ignores its
 * arguments and returns the same instance, and resolve always returns null when it completes
 * normally.
 */
package unnamed;

import android.util.Log;

public final class LogValueTask extends EqualityUtil {
   public Object value;
   public String label;
   public int state;
   public TaskFailure error;

   @Override
   public final EqualityUtil withTag(String tag, ValueMapper2 mapper) {
      return this;
   }

   @Override
   public final Object resolve() {
      try {
         // Ordinal 0 rethrows error, 1 logs, 2 returns null quietly, and any other value goes to
         // ErrorHandler.throwNoWhenBranchMatched.
         int stateOrdinal = StringUtils2.ordinalOf(this.state);
         if (stateOrdinal == 0) {
            throw this.error;
         }
         if (stateOrdinal != 1) {
            if (stateOrdinal == 2) {
               return null;
            }
            ErrorHandler.throwNoWhenBranchMatched();
            return null;
         }
         Object currentValue = this.value;
         String currentLabel = this.label;
         // The getClass call throws NullPointerException when value is null, before anything is
         // logged.
         currentValue.getClass();
         Log.d("xo3", currentLabel + " value: " + currentValue);
         return null;
      } catch (Throwable thrown) {
         // Whatever was caught, including the stored error, is rethrown as the same object without
         // wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
