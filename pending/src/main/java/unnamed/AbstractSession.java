/*
 * Abstract node type that implements Lifecycle and exposes a default mode constant of zero.
 */
package unnamed;

public abstract class AbstractSession extends AbstractNode implements Lifecycle
{
    public static final int DEFAULT_MODE;
    
    static {
        DEFAULT_MODE = 0;
    }
}
