/*
 * Type-descriptor subclass that only holds the forward target given to its constructor.
 */
package unnamed;

public final class ForwardingHandler extends TypeDescriptors {

    public final ForwardTarget handler;

    public ForwardingHandler(final ForwardTarget handler) {
        this.handler = handler;
    }
}
