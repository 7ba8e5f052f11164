/*
 * One test: a socket from a default TLS context has SSLv3 and TLSv1.2 enabled, and enableTls must
 * leave only TLSv1.2.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

/** The live view downloader's HTTPS sockets come from TlsSocketFactory: SSL protocols are dropped. */
public class AssistLiveViewTlsTest {

    @Test
    public void enabledProtocolsAreNarrowedToTls() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and random
        // source; the socket is never connected, so no network is used.
        context.init(null, null, null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket()) {
            socket.setEnabledProtocols(new String[] {"SSLv3", "TLSv1.2"});
            TlsSocketFactory.enableTls(socket);
            assertArrayEquals(new String[] {"TLSv1.2"}, socket.getEnabledProtocols());
        }
    }
}
