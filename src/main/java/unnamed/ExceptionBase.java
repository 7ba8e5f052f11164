/*
 * An abstract checked exception with mutable error code and timestamp fields alongside the message
 * and cause.
 */
package unnamed;

public abstract class ExceptionBase extends Exception {
   public int errorCode;
   public long timestamp;

   static {
      StringUtils2.of(0, 1, 2, 3, 4);
      Integer.toString(5, Character.MAX_RADIX);
   }

   public ExceptionBase(String message, Throwable throwable) {
      super(message, throwable);
   }
}
