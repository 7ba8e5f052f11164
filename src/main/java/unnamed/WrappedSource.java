/*
 * Operation requester built on a given socket connection, adding nothing to its base.
 */
package unnamed;

public final class WrappedSource extends OperationRequesterBase {
    public WrappedSource(SocketConnection socketConnection) {
        super(socketConnection);
    }
}
