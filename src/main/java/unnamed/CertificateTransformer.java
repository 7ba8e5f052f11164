/*
 * Maps one X509Certificate to another. It has a single method, so a lambda can implement it.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
    X509Certificate transform(X509Certificate certificate);
}
