/*
 * SSLSocketFactory that wraps a factory from a TLS context with default settings and narrows each
 * socket's enabled protocols. Every createSocket variant forwards to delegate, then passes the
 * result to enableTls. enableTls removes the protocols matched by IndexedPredicate(2) and leaves
 * non-SSL sockets untouched. The cipher-suite queries forward to delegate unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 有効なプロトコルを絞り込んだソケットを生成するSSLSocketFactory。
 */
public final class TlsSocketFactory extends SSLSocketFactory {

    public SSLSocketFactory delegate;
    /**
     * デフォルト設定のTLSコンテキストからソケットファクトリを作成する。
     */
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform
        // defaults for each.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    /**
     * ソケットの有効なプロトコルを絞り込む。
     */
    public static void enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] protocols = sslSocket.getEnabledProtocols();
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // removeIf on it would throw UnsupportedOperationException once it matched.
            ArrayList<String> protocolChoices = new ArrayList<>(Arrays.asList(protocols));
            protocolChoices.removeIf(new IndexedPredicate(2));
            String[] protocolArry = new String[protocolChoices.size()];
            // An array of exactly the list's size lets toArray fill and return that array without
            // allocating another.
            protocolArry = (String[]) protocolChoices.toArray(protocolArry);
            sslSocket.setEnabledProtocols(protocolArry);
        }
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        Socket socket = delegate.createSocket();
        enableTls(socket);
        return socket;
    }

    /**
     * Layers TLS over an already connected socket; the host, port and autoClose flag go to
     * delegate unchanged.
     */
    @Override
    public final Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException {
        socket = delegate.createSocket(socket, s, i, flag);
        enableTls(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String s, int i) throws IOException {
        Socket socket = delegate.createSocket(s, i);
        enableTls(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String s, int i, InetAddress inetaddress, int j) throws IOException {
        Socket socket = delegate.createSocket(s, i, inetaddress, j);
        enableTls(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetaddress, int i) throws IOException {
        Socket socket = delegate.createSocket(inetaddress, i);
        enableTls(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetaddress, int i, InetAddress inetaddress1, int j) throws IOException {
        Socket socket = delegate.createSocket(inetaddress, i, inetaddress1, j);
        enableTls(socket);
        return socket;
    }

    /**
     * Leaves delegate null, so it has to be assigned before any cipher-suite or createSocket call,
     * since each of them dereferences it.
     */
    public TlsSocketFactory(int i) {}
}
