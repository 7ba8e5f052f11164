/*
 * Checks server certificate chains in two stages. First the delegate trust manager validates the
 * chain. Then the SHA-256 digest of the last certificate's encoded public key is written as
 * lowercase hex and must appear in the pins set. Any failure in either stage surfaces as a
 * CertificateException, and the accepted issuers come straight from the delegate.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {
    public static final Logger2 log;
    public static final HashSet pins = new HashSet(List.of("fbe3018031f9586bcbf41727e417b7d1c45c2f47f93be372a17b96b50757d5a2", "7f4296fc5b6a4e3b35d3c369623e364ab1af381d8fa7121533c9d6c633ea2461", "36abc32656acfc645c61b71613c4bf21c787f5cabbee48348d58597803d7abc9", "f7ecded5c66047d28ed6466b543c40e0743abe81d109254dcf845d4c2c7853c5", "2b071c59a0a0ae76b0eadb2bad23bad4580b69c3601b630c2eaf0613afa83f92"));

    public X509TrustManager delegate;

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // If the delegate rejects the chain, its exception propagates before any pin is computed.
        this.delegate.checkServerTrusted(chain, authType);
        try {
            // The last chain element is treated as the root; if the chain is empty, the resulting
            // index exception is caught below and wrapped as a pin calculation error.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(chain[chain.length - 1].getPublicKey().getEncoded());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                // Integer.toHexString drops leading zeros, so a byte such as 0x0a yields "a" and
                // is padded to "0a", which keeps a 32-byte digest at 64 characters.
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            String pin = sb.toString();
            Logger2 logger = log;
            logger.debug("root CA pin = {}", pin);
            if (!pins.contains(pin)) {
                throw new CertificateException("Pin validation failed. Calculated pin: " + pin);
            }
        } catch (Exception e) {
            // A pin mismatch is rethrown as it is, while any other exception, such as an
            // unavailable digest algorithm, is wrapped with the cause kept.
            if (e instanceof CertificateException) {
                throw ((CertificateException) e);
            }
            CertificateException certificateException = new CertificateException("Pin calculation error", e);
            throw certificateException;
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }

    static {
        Logger2 logger = LoggerFactory.c(PinningTrustManager.class.getName());
        log = logger;
    }
}
