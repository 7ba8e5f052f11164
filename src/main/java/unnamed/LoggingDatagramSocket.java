/*
 * A DatagramSocket bound to the address given at construction, with a class-level logger created
 * once in the static initializer.
 */
package unnamed;

import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class LoggingDatagramSocket extends DatagramSocket {

    public static final Logger3 logger;

    /**
     * Binding happens in the super constructor and a bind failure throws SocketException.
     */
    public LoggingDatagramSocket(final SocketAddress bindaddr) throws SocketException {
        super(bindaddr);
    }

    static {
        logger = LoggerFactory.create(LoggingDatagramSocket.class.getName());
    }
}
