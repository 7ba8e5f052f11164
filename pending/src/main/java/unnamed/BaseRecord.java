/*
 * Abstract base record whose constructor always passes zero to the hl1 superclass.
 */
package unnamed;

public abstract class BaseRecord extends hl1 {
    protected BaseRecord() {
        super(0);
    }
}
