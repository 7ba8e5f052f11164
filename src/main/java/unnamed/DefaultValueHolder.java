/*
 * Holds a zero constant; loading the class also constructs an Initializer with argument 1.
 */
package unnamed;

public abstract class DefaultValueHolder {
    public static final int defaultValue = 0;

    static {
        new Initializer(1);
    }
}
