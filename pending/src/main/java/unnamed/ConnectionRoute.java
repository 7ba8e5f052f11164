/*
 * Value object holding the address, proxy and socket address that a connection uses; equality and
 * hashing cover all three, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ConnectionRoute {
    public b8 address;
    public Proxy proxy;
    public InetSocketAddress socketAddress;

    public final boolean usesHttpProxy() {
        // True only when the address has an SSL socket factory and the proxy is of type HTTP; a
        // direct or SOCKS proxy gives false.
        if (address.sslSocketFactory == null || proxy.type() != Proxy.Type.HTTP) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof ConnectionRoute)) {
            return false;
        }
        final ConnectionRoute route1 = (ConnectionRoute)o;
        if (route1.address.equals(address) && route1.proxy.equals(proxy) && route1.socketAddress.equals(socketAddress)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 and folds in each hash with a factor of 31: with all three hashes zero,
        // the result is 527 × 31 × 31 = 506447.
        return 31 * (proxy.hashCode() + (address.hashCode() + 527) * 31) + socketAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "Route{" + socketAddress + "}";
    }
}
