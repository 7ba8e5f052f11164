/*
 * A ControlRequest built from a parent AfFunction, with a mutable label.
 */
package unnamed;

public final class ChildRecord extends ControlRequest {
    public String label;
    public ChildRecord(AfFunction parent) {
        super(parent);
    }
}
