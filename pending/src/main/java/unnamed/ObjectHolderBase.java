/*
 * Abstract ConstantValue whose constructor only forwards the held value to its superclass.
 */
package unnamed;

public abstract class ObjectHolderBase extends ConstantValue {

    public ObjectHolderBase(Object value) {
        super(value);
    }
}
