/*
 * Turns a host's certificate chain into a cleaned list, or throws SSLPeerUnverifiedException.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateCleaner {
   public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;
}
