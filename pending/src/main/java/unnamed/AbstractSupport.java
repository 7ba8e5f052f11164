/*
 * An abstract node type that also implements BinderInterface and defines one constant,
 * ASSISTANCE_MODE, equal to zero.
 */
package unnamed;

public abstract class AbstractSupport extends AbstractNode implements BinderInterface {
   public static final int ASSISTANCE_MODE = 0;
}
