/*
 * Finds the issuing certificate for an X.509 certificate. It looks up the candidates filed under
 * that certificate's issuer name and returns the first one whose public key verifies its
 * signature. Equality and hash code depend only on the issuer map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertFinder implements CertificateTransformer {
    /**
     * Must be assigned before transform is called; get on a null map would throw
     * NullPointerException.
     */
    public LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer;

    @Override
    public final X509Certificate transform(X509Certificate x509Certificate) {
        // Only certificates filed under this exact issuer principal are tried, so a key elsewhere
        // in the map is never tested even if it would verify.
        X500Principal director = x509Certificate.getIssuerX500Principal();
        Set<X509Certificate> nominees = this.certsByIssuer.get(director);
        if (nominees != null) {
            // When several candidates verify, the Set's iteration order decides which one is
            // returned.
            Iterator<X509Certificate> iterator = nominees.iterator();
            while (iterator.hasNext()) {
                X509Certificate nominee = iterator.next();
                PublicKey issuer = nominee.getPublicKey();
                try {
                    // 找到第一个满足签名验证的
                    x509Certificate.verify(issuer);
                    return nominee;
                } catch (Exception e) {
                }
            }
        }
        // Null when the issuer has no entry or no candidate verifies the signature.
        return null;
    }

    @Override
    public final boolean equals(Object reflection) {
        return reflection == this || (reflection instanceof IssuerCertFinder && ((IssuerCertFinder) reflection).certsByIssuer.equals(this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
