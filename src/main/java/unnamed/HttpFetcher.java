/*
 * Helper for one HTTP exchange. open builds the connection, sets headers and can return a request
 * body stream. getResponseStream or readBytes then read the response, unwrapping gzip bodies.
 * disconnect closes the streams and the connection and clears the fields. connection, inputStream
 * and outputStream hold the exchange in progress, so open must come before reading. With tls set,
 * HTTPS certificates are checked by a PinningTrustManager around the platform's default X509 trust
 * manager.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpFetcher {
    public static final Logger2 LOG;

    /**
     * Sent verbatim as the Authorization header when open is called with auth true; when null, no
     * header is sent.
     */
    public String authToken;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public OutputStream outputStream;
    public String userAgent;

    static {
        int n = LoggerFactory.state;
        LOG = LoggerFactory.create(HttpFetcher.class.getName());
    }

    /**
     * Returns a GZIPInputStream when Content-Encoding contains gzip; otherwise returns null, so
     * the caller keeps the raw stream. GZIPInputStream reads the header on construction, so an
     * empty or non-gzip body throws IOException here.
     */
    public static GZIPInputStream wrapGzip(HttpURLConnection connection, InputStream inputStream) throws IOException {
        Logger2 log = LOG;
        String contentEncoding = connection.getHeaderField("Content-Encoding");
        if (contentEncoding != null && contentEncoding.contains("gzip")) {
            try {
                log.debug("GZipped URL: " + connection.getURL());
                return new GZIPInputStream(inputStream);
            } catch (IOException exception) {
                log.debug("GZipped GZIP InputStream cast error.");
                throw exception;
            }
        } else {
            return null;
        }
    }

    /**
     * Each resource is closed separately, so a failed close is logged and the rest still run.
     * Clearing the fields makes repeat calls do nothing.
     */
    public final void disconnect() {
        OutputStream stream = this.outputStream;
        Logger2 log = LOG;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException exception) {
                log.debug(exception.toString());
            }

            this.outputStream = null;
        }

        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException exception) {
                log.debug(exception.toString());
            }

            this.inputStream = null;
        }

        // The connection is dropped only after its streams are closed.
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
            this.connection = null;
        }
    }

    /**
     * Requires a connection from open. Codes 400 to 599 read the error stream, which can be null
     * when the server sent no body. On IOException everything is disconnected, and null is
     * returned because disconnect clears inputStream.
     */
    public final InputStream getResponseStream() {
        try {
            int responseCode = this.connection.getResponseCode();
            if (responseCode >= 400 && responseCode <= 599) {
                this.inputStream = connection.getErrorStream();
            } else {
                this.inputStream = connection.getInputStream();
            }

            GZIPInputStream gzipStream = wrapGzip(connection, this.inputStream);
            if (gzipStream != null) {
                this.inputStream = gzipStream;
            }
        } catch (IOException exception) {
            LOG.debug(exception.toString());
            this.disconnect();
        }
        return this.inputStream;
    }

    /**
     * Drains the response into memory in 256-byte chunks; for example, a 600-byte body takes reads
     * of 256, 256 and 88 before -1. Returns null when there is no stream or a read fails, dropping
     * partial data. The stream stays open until disconnect.
     */
    public final byte[] readBytes() {
        byte[] byteArray = null;
        Logger2 log = LOG;
        try {
            InputStream inputStream = this.getResponseStream();
            if (inputStream != null) {
                byte[] bytes = new byte[256];
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                while (true) {
                    int length = inputStream.read(bytes, 0, 256);
                    if (length == -1)
                        break;
                    stream.write(bytes, 0, length);
                }
                stream.flush();
                byteArray = stream.toByteArray();
            }
        } catch (IOException exception) {
            log.debug(exception.toString());
        }
        if (byteArray != null) {
            log.debug("data.length: " + byteArray.length);
        }
        return byteArray;
    }

    /**
     * Opens and configures a connection to url. With output it returns the new request body
     * stream; otherwise it returns whatever outputStream already holds. If tls is requested but no
     * X509 trust manager exists, DebugLog.fail is called and null is returned.
     */
    public final OutputStream open(String url, String method, boolean output, boolean auth, boolean tls, String contentType) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        PinningTrustManager manager = null;
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        boolean isHttps = connection instanceof HttpsURLConnection;
        if (isHttps) {
            TrustManager[] managers;
            if (tls) {
                PinningTrustManager tm = new PinningTrustManager();
                TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                tmFactory.init((KeyStore) null);
                managers = tmFactory.getTrustManagers();
                boolean found = false;
                for (TrustManager trustManager : managers) {
                    if (trustManager instanceof X509TrustManager) {
                        tm.delegate = (X509TrustManager) trustManager;
                        // Publishes the delegate before the trust manager is used.
                        VarHandle.storeStoreFence();
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    DebugLog.fail("No X509TrustManager available");
                    return null;
                }
                manager = tm;
            }

            // Every HTTPS connection gets this wrapping socket factory, including those without
            // tls.
            TlsSocketFactory sslSocketFactory = new TlsSocketFactory(0);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            if (manager != null) {
                sslContext.init(null, new TrustManager[]{manager}, null);
            } else {
                // Null trust managers make SSLContext fall back to the default ones.
                sslContext.init(null, null, null);
            }

            sslSocketFactory.delegate = sslContext.getSocketFactory();
            VarHandle.storeStoreFence();
            ((HttpsURLConnection) this.connection).setSSLSocketFactory(sslSocketFactory);
        }
        this.connection.setRequestMethod(method);
        // Connect and read each time out after 30 seconds.
        this.connection.setConnectTimeout(30000);
        this.connection.setReadTimeout(30000);
        this.connection.setRequestProperty("User-Agent", userAgent);
        if (output) {
            // A missing or empty content type becomes application/json; it is set only when a body
            // will be sent.
            if (contentType == null || contentType.isEmpty()) {
                contentType = "application/json";
            }
            this.connection.setRequestProperty("Content-Type", contentType);
        }
        if (authToken != null && auth) {
            this.connection.setRequestProperty("Authorization", authToken);
        }
        // getOutputStream connects, so every header above must already be set.
        if (output) {
            this.connection.setDoOutput(true);
            this.outputStream = this.connection.getOutputStream();
        }
        return this.outputStream;
    }
}
