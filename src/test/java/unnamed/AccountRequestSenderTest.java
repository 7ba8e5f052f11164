/*
 * Runs RequestSender against a JDK HttpServer bound to loopback on a free port. The handler
 * records the Authorization header and the request body, then answers with a small JSON object.
 * Each test can therefore check both what was sent and what was parsed from the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account service requests: the signed-in user's token travels with each one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRequestSenderTest {
    private HttpServer server;
    /**
     * Index 0 holds the Authorization header and index 1 the request body, as last written by the
     * server's handler thread.
     */
    private final String[] seen = new String[2];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only paths under /api reach this handler. Any other path gets the JDK server's own 404
        // answer.
        server.createContext("/api", exchange -> {
            seen[0] = exchange.getRequestHeaders().getFirst("Authorization");
            seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"userId\":\"u1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    @Test
    public void aPostCarriesTheBearerTokenAndItsBodyAndReadsTheAnswer() throws Exception {
        RequestSender sender = new RequestSender();
        sender.accessToken = "token-1";
        sender.enableCompression = true;
        // sendRequest returns 2 for this successful exchange. Although compression is enabled, the
        // handler still reads the body as the plain JSON text.
        assertEquals(2, sender.sendRequest("POST", url("/api"), "{\"a\":1}", null));
        assertEquals("Bearer token-1", seen[0]);
        assertEquals("{\"a\":1}", seen[1]);
        // The JSON reply is kept by the sender and read back after the call.
        assertEquals("u1", sender.getJsonBody().getString("userId"));
    }

    @Test
    public void aMissingResourceAnswersNotFoundWithoutRetrying() throws Exception {
        RequestSender sender = new RequestSender();
        long start = System.currentTimeMillis();
        // /nothing matches no context, so the server answers 404 and sendRequest returns 8.
        // Finishing in under a second shows that no delayed retry followed.
        assertEquals(8, sender.sendRequest("GET", url("/nothing"), "q=1", null));
        assertEquals(true, System.currentTimeMillis() - start < 1000);
    }
}
