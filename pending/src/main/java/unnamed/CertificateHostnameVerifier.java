package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Verifies that the subject alternative names of the peer certificate match the hostname.
 * The Common Name (CN) of the certificate is ignored.
 */
public final class CertificateHostnameVerifier
        implements HostnameVerifier {

    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Checks only the first peer certificate; any SSLException, such as an unverified peer, yields
     * false.
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        boolean result = false;
        try {
            final X509Certificate peerCertificate =
                    (X509Certificate) session.getPeerCertificates()[0];
            result = matchesCertificate(hostname, peerCertificate);
        } catch (SSLException e) {
            // The hostname is treated as not verified.
        }
        return result;
    }

    /**
     * Check if hostname matches one of the subject alternative names of the certificate.
     *
     * @param hostname    the hostname recipient.
     * @param certificate the TLS certificate of the recipient.
     */
    public static boolean matchesCertificate(String hostname,
                                             X509Certificate certificate) {
        // A hostname in IP form is checked only against IP-address entries, never against DNS
        // names.
        if (ErrorFactory.ipAddressPattern.matcher(hostname).matches()) {
            final List<String> alternateIpAddresses = getSubjectAltNamesOfType(
                    certificate, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS);
            for (int i = 0, size = alternateIpAddresses.size(); i < size; i++)
                if (hostname.equalsIgnoreCase(alternateIpAddresses.get(i)))
                    return true;
            return false;
        } else {
            // Lowercased with a fixed locale so case folding is the same on every device.
            final String normalizedHostname = hostname.toLowerCase(Locale.US);
            final List<String> alternateDomains = getSubjectAltNamesOfType(
                    certificate, SUBJECT_ALTERNATIVE_NAME_DNS);
            for (final String domain : alternateDomains)
                if (matches(normalizedHostname, domain))
                    return true;
            return false;
        }
    }

    /**
     * Get the list of subject alternative names
     * which are of type identified by the given id.
     *
     * @param certificate certificate to inspect.
     * @param type        the SAN type identifier as defined in
     *                    {@link java.security.cert.X509Certificate#getSubjectAlternativeNames()}.
     * @return subject alternative names of the request type, empty list if none found.
     * @see java.security.cert.X509Certificate#getSubjectAlternativeNames()
     */
    public static List<String> getSubjectAltNamesOfType(final X509Certificate certificate,
                                                        final int type) {
        // Each entry is a list of type and value; malformed, null or other-type entries are
        // skipped.
        final List<String> res = new ArrayList<>();
        try {
            final Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }

            for (final List<?> kv : subjectAltNames) {
                if (kv == null || kv.size() < 2) continue;
                final Integer stype = (Integer) kv.get(0);
                if (stype == null || stype != type) continue;
                // The cast happens only after the type filter, since other entry types may hold
                // non-string values.
                String san = (String) kv.get(1);
                if (san == null) continue;
                res.add(san);
            }
        } catch (CertificateParsingException cpe) {
            // An unparsable extension gives an empty list, so no name matches.
            return Collections.emptyList();
        }
        return res;
    }

    /**
     * Type 2 is dNSName and 7 is iPAddress, as listed by getSubjectAlternativeNames.
     */
    private static final int SUBJECT_ALTERNATIVE_NAME_DNS = 2;
    private static final int SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS = 7;

    /**
     * IP-address entries come first, then DNS entries.
     */
    public static ArrayList<String> getSubjectAltNames(X509Certificate cert) {
        final List<String> ipAddresses = getSubjectAltNamesOfType(
                cert, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS);
        final List<String> dnsNames = getSubjectAltNamesOfType(
                cert, SUBJECT_ALTERNATIVE_NAME_DNS);
        final ArrayList<String> subjectAltNames = new ArrayList<>(
                ipAddresses.size() + dnsNames.size());
        subjectAltNames.addAll(ipAddresses);
        subjectAltNames.addAll(dnsNames);
        return subjectAltNames;
    }

    /**
     * Returns true if the subject alternative name matches the hostname,
     * allowing a single wildcard as the leftmost label.
     */
    private static boolean matches(String hostname,
                                   String cn) {
        boolean doWildcard = false;

        // Empty names, names with a leading dot and names ending in ".." never match.
        if (hostname == null ||
                hostname.length() == 0 ||
                hostname.startsWith(".") ||
                hostname.endsWith("..") ||
                cn == null ||
                cn.length() == 0 ||
                cn.startsWith(".") ||
                cn.endsWith("..")
        )
            return false;

        // Makes sure both the host name and the CN are
        // terminated by a '.'. This is because we want
        // the *.a.b.c to match host name like a.b.c. In
        // other words, we are treating the terminating
        // '.' as a regular domain component.
        if (!hostname.endsWith("."))
            hostname += ".";

        if (!cn.endsWith("."))
            cn += ".";
        cn = cn.toLowerCase(Locale.US);

        // Without a wildcard, the names must match exactly after the trailing dot is added.
        if (!cn.contains("*")) // not a wildcard
            return hostname.equals(cn);

        // Only one "*" is allowed, as the whole leftmost label; a bare "*." never matches.
        doWildcard = cn.startsWith("*.")
                &&
                (cn.indexOf('*', 1) == -1)
                &&
                (hostname.length()
                        >=
                        cn.length())
                &&
                !"*.".equals(cn);

        if (doWildcard) {
            final String suffix = cn.substring(1);
            if (hostname.endsWith(suffix)) {
                final int suffix_length = suffix.length();
                final int prefix_length = hostname.length() - suffix_length;
                final int nextDot = hostname.lastIndexOf('.', prefix_length - 1);
                // The wildcard covers one label only: "x.a.b." matches "*.a.b.", "y.x.a.b." does
                // not.
                return nextDot == -1;
            }
        }
        return false;
    }
}
