/*
 * A ControlRequest that carries a mutable label alongside the callback given to the superclass.
 */
package unnamed;

public final class NamedEntry extends ControlRequest {
    public String label;

    public NamedEntry(AfFunction callback) {
        super(callback);
    }
}
