/*
 * Runs a JDK HttpServer on loopback with two handlers, one demanding digest and one demanding
 * basic authentication, and opens HttpConnection against them with good and bad credentials. Each
 * handler answers a request without Authorization with 401 and a challenge. It answers 200 with
 * BODY when the credentials check out and 403 otherwise. The tests read the status, length and
 * body through the connection. digestMatches recomputes the expected digest response with md5 from
 * the fields the client sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app reads the camera's documents over HTTP and signs in with the camera's account when the
 * camera asks for it (HTTP digest). A small server on this machine's loopback address stands in
 * for the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorHttpConnectionTest {
    /**
     * Realm and nonce go out in the challenge and are required back: digestMatches uses REALM in
     * HA1 and compares the client's nonce with NONCE.
     */
    private static final String REALM = "camera";
    private static final String NONCE = "5f1c0a";
    private static final String BODY = "<root><device/></root>";

    private HttpServer server;
    private String url;
    private String basicUrl;

    @Before
    public void setUp() throws IOException {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        // A USB-tethered camera: the connection opens on the default network.
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        // Port 0 picks a free port, which is read back through getAddress to build both URLs; a
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dd.xml", this::answer);
        server.createContext("/basic.xml", this::answerBasic);
        server.start();
        // getHostAddress gives a numeric address, so the URL needs no name lookup.
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/dd.xml";
        basicUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/basic.xml";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int status;
        byte[] body = new byte[0];
        // A first request carries no credentials; the 401 challenge tells the client which scheme,
        // realm and nonce to answer with.
        if (authorization == null) {
            exchange.getResponseHeaders().add("WWW-Authenticate",
                    "Digest realm=\"" + REALM + "\", nonce=\"" + NONCE + "\", algorithm=MD5, qop=\"auth\"");
            status = 401;
        } else if (digestMatches(authorization.trim(), "admin", "secret", exchange.getRequestMethod())) {
            status = 200;
            body = BODY.getBytes(StandardCharsets.UTF_8);
        } else {
            status = 403;
        }
        // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body of
        // unknown length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // The response stream is closed even when the body is empty, which ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A camera that asks for HTTP basic authentication (RFC 7617: the standard Base64 alphabet). */
    private void answerBasic(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int status;
        byte[] body = new byte[0];
        if (authorization == null) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"" + REALM + "\"");
            status = 401;
        } else if (authorization.trim().equals("Basic " + Base64.getEncoder().encodeToString("admin:password?".getBytes(StandardCharsets.UTF_8)))) {
            status = 200;
            body = BODY.getBytes(StandardCharsets.UTF_8);
        } else {
            status = 403;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Checks the answer the way a server of RFC 2617 digest authentication does. */
    private static boolean digestMatches(String authorization, String user, String password, String method) {
        if (!authorization.startsWith("Digest ")) {
            return false;
        }
        Map<String, String> fields = new HashMap<>();
        // Splits what follows "Digest " (7 characters) on commas, and trims each name=value part
        // and strips its quotes, so uri="/dd.xml" becomes uri → /dd.xml; a part with no '=', or
        // one starting with '=', is skipped.
        for (String part : authorization.substring(7).split(",")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                fields.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim().replace("\"", ""));
            }
        }
        // HA1 = MD5(user:realm:password), HA2 = MD5(method:uri), response =
        // MD5(HA1:nonce:nc:cnonce:qop:HA2); a missing field enters as the text "null", and the
        // comparison then fails.
        String ha1 = md5(user + ":" + REALM + ":" + password);
        String ha2 = md5(method + ":" + fields.get("uri"));
        String expected = md5(ha1 + ":" + NONCE + ":" + fields.get("nc") + ":" + fields.get("cnonce") + ":" + fields.get("qop") + ":" + ha2);
        // All three must hold: the expected username, the nonce this server issued, and the
        // computed response.
        return user.equals(fields.get("username")) && NONCE.equals(fields.get("nonce")) && expected.equals(fields.get("response"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff turns a negative byte into 0 to 255, so each byte prints as
                // two lowercase hex digits (-1 gives "ff"), and the 16 MD5 bytes give 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5, so this failure is wrapped unchecked rather
            // than declared.
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // Reads until read returns -1 at the end of the stream; with a non-empty buffer, read
        // never returns 0 here.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Decoded as UTF-8 to match how BODY was encoded by the handlers.
        return out.toString("UTF-8");
    }

    @Test
    public void signsInToTheCameraWithDigestAndReadsTheDocument() throws IOException {
        HttpConnection connection = new HttpConnection(url, "admin", "secret");
        try {
            // 200 comes only after the client has answered the 401 challenge itself, since its
            // first request carries no credentials.
            assertEquals(200, connection.getResponseCode());
            // The content length equals BODY.length() because all its characters are ASCII, one
            // byte each.
            assertEquals(BODY.length(), connection.getContentLength());
            assertEquals(BODY, read(connection.getInputStream()));
        } finally {
            // Runs even when an assertion fails, releasing the connection before tearDown stops
            // the server.
            connection.disconnect();
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        HttpConnection connection = new HttpConnection(url, "admin", "wrong");
        try {
            // A wrong password still completes the digest exchange, and the handler's 403 comes
            // back as the status.
            assertEquals(403, connection.getResponseCode());
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void signsInToTheCameraWithBasicAndReadsTheDocument() throws IOException {
        // The credentials' Base64 holds a '/', which only the standard alphabet keeps.
        HttpConnection connection = new HttpConnection(basicUrl, "admin", "password?");
        try {
            // Success here likewise needs the client to answer the Basic challenge with its
            // credentials.
            assertEquals(200, connection.getResponseCode());
            assertEquals(BODY, read(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }
}
