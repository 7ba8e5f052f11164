/*
 * Abstract AbstractDispatcher subtype whose only addition is a default flags value of zero.
 */
package unnamed;

public abstract class FlagsBase extends AbstractDispatcher {
   public static final int DEFAULT_FLAGS = 0;
}
