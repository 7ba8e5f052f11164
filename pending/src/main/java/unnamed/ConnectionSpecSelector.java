/*
 * Picks a TLS connection spec for an SSL socket and configures the socket with it, stepping
 * through a list of specs across repeated calls. configureSocket resumes at nextModeIndex, takes
 * the first spec compatible with the socket and moves nextModeIndex past it, so the next call on
 * the same selector starts at the following spec. It narrows the socket's enabled cipher suites
 * and protocols to that spec, adds the fallback signalling suite when isFallback is set, and
 * records in c whether another compatible spec remains.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    // whether a later connection spec is also compatible with the socket
    public boolean c;
    public boolean isFallback;
    public int nextModeIndex;
    public List connectionSpecs;

    public ConnectionSpec configureSocket(SSLSocket socket) throws UnknownServiceException {
        String[] cipherSuites;
        int index = this.nextModeIndex;
        List specs = this.connectionSpecs;
        int size = specs.size();

        ConnectionSpec spec;
        // Clearing spec on each miss leaves it null when nothing compatible remains, which
        // includes an empty list or an index already at the end. For example, specs [A, B, C] from
        // index 0 with only B compatible return B and set nextModeIndex to 2.
        for (spec = null; index < size; ++index) {
            spec = (ConnectionSpec) specs.get(index);
            if (spec.isCompatible(socket)) {
                this.nextModeIndex = index + 1;
                break;
            }

            spec = null;
        }

        if (spec != null) {
            boolean fallbackPossible = false;

            for (int next = this.nextModeIndex; next < specs.size(); ++next) {
                if (((ConnectionSpec) specs.get(next)).isCompatible(socket)) {
                    fallbackPossible = true;
                    break;
                }
            }

            this.c = fallbackPossible;
            Internal.instance.getClass();
            String[] intersectedSuites;
            // A null array in the spec means no restriction, so the socket's enabled list is used
            // as is; otherwise only entries that are both enabled on the socket and listed in the
            // spec are kept.
            if (spec.cipherSuites != null) {
                intersectedSuites = Util.intersect(CipherSuite.ORDER_BY_NAME, socket.getEnabledCipherSuites(), spec.cipherSuites);
            } else {
                intersectedSuites = socket.getEnabledCipherSuites();
            }

            String[] tlsVersions;
            if (spec.tlsVersions != null) {
                tlsVersions = Util.intersect(Util.NATURAL_ORDER, socket.getEnabledProtocols(), spec.tlsVersions);
            } else {
                tlsVersions = socket.getEnabledProtocols();
            }

            String[] supportedSuites = socket.getSupportedCipherSuites();

            // index of TLS_FALLBACK_SCSV among the supported cipher suites
            int fallbackIndex = -1;
            SortComparator comparator = CipherSuite.ORDER_BY_NAME;
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;

            for (int i = 0; i < supportedSuites.length; ++i) {
                if (comparator.compare(supportedSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                    fallbackIndex = i;
                    break;
                }
            }

            // The fallback suite is appended after the narrowed suites, and only when isFallback
            // is set and the socket supports it.
            if (this.isFallback && fallbackIndex != -1) {
                String fallbackSuite = supportedSuites[fallbackIndex];
                int length = intersectedSuites.length;
                cipherSuites = new String[length + 1];
                System.arraycopy(intersectedSuites, 0, cipherSuites, 0, intersectedSuites.length);
                cipherSuites[length] = fallbackSuite;
            } else {
                cipherSuites = intersectedSuites;
            }

            // The spec's fields are copied into a builder and then replaced with the narrowed
            // arrays; only the non-null results are applied to the socket.
            ConnectionSpecBuilder builder = new ConnectionSpecBuilder();
            builder.tls = spec.tls;
            builder.cipherSuites = spec.cipherSuites;
            builder.tlsVersions = spec.tlsVersions;
            builder.supportsTlsExtensions = spec.supportsTlsExtensions;
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(tlsVersions);
            ConnectionSpec configured = new ConnectionSpec(builder);
            if (configured.tlsVersions != null) {
                socket.setEnabledProtocols(configured.tlsVersions);
            }

            if (configured.cipherSuites != null) {
                socket.setEnabledCipherSuites(configured.cipherSuites);
            }

            // Returns the chosen spec itself, not the narrowed copy built above.
            return spec;
        } else {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback
                    + ", modes=" + specs + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }
    }
}
