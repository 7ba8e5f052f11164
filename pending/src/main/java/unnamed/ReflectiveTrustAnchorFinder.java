/*
 * Finds the trusted certificate that anchors a given certificate by reflectively calling
 * trustAnchorMethod on trustManager, and compares instances by those same two fields.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class ReflectiveTrustAnchorFinder implements CertificateTransformer {

    public Method trustAnchorMethod;
    public X509TrustManager trustManager;


    @Override
    public X509Certificate transform(X509Certificate cert) {
        try {
            // trustAnchorMethod must accept one X509Certificate and return a TrustAnchor or null;
            // a null anchor yields null.
            TrustAnchor trustAnchor = (TrustAnchor)trustAnchorMethod.invoke(this.trustManager, cert);
            return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
        } catch(IllegalAccessException e) {
            throw ErrorFactory.newError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is treated as no anchor and gives
            // null, whereas an access failure becomes an error.
            return null;
        }
    }


    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (!(o instanceof ReflectiveTrustAnchorFinder)) {
                return false;
            }
            ReflectiveTrustAnchorFinder that = (ReflectiveTrustAnchorFinder) o;
            boolean result;
            result = this.trustManager.equals(that.trustManager)
                    && this.trustAnchorMethod.equals(that.trustAnchorMethod);
            return result;
        }
    }

    public int hashCode() {
        int result = trustManager.hashCode();
        // Method hash times 31 plus manager hash, built from the same two fields that equals
        // compares.
        result = trustAnchorMethod.hashCode() * 31 + result;
        return result;
    }

}
