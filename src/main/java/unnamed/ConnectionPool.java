package unnamed;

import java.util.ArrayDeque;

/**
 * The analytics group's pool of HTTP connections (Analytics.start3): the connections kept open for
 * reuse, at most maxIdleConnections of them idle at once.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final ArrayDeque connections = new ArrayDeque();

    public ConnectionPool(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
    }
}
