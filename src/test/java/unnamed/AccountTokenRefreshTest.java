/*
 * Tests the token refresh against a local HTTP server on a loopback port that answers at the token
 * path. setUp starts the server and points AppConfig's auth base URL at its actual host and port.
 * Each exchange records the request method and body into `seen` and answers either with a fixed
 * JSON token or, when `status` is not 200, with that status and no body. refresh() runs one
 * OAuthTokenRequest, drains the main looper and returns what its listener got. tearDown stops the
 * server and clears AppConfig.instance so no test sees another's config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A token refresh goes to the account server's token endpoint and hands the new token on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTokenRefreshTest {
    private HttpServer server;
    /**
     * seen[0] holds the HTTP method and seen[1] the UTF-8 request body of the last request; the
     * server thread writes them and the test reads them after the call returns.
     */
    private final String[] seen = new String[2];
    /**
     * The status the handler answers with; a test sets it before refreshing, for example 401 to
     * have the endpoint refuse the refresh token.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        PreferenceStore.put(PreferenceKey.REGION_CODE, "US");
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default, so
        // parallel runs do not collide on a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/oauth2/token", exchange -> {
            seen[0] = exchange.getRequestMethod();
            seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"access_token\":\"at-2\",\"expires_in\":3600,\"refresh_token\":\"rt-2\"}"
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, so an error answer carries
            // only its status; a 200 answer announces the exact byte count.
            exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
            if (status == 200) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Ends the exchange on both paths; on the error path no response stream was opened and
            // closed, so this is what completes it.
            exchange.close();
        });
        server.start();
        AppConfig config = new AppConfig();
        // The URL is built from the address the server really bound, so requests made through this
        // config reach this server.
        config.json = new JSONObject().put("sonyAccount", new JSONObject().put("authBaseUrl",
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()));
        // AppConfig.instance is shared static state, which is why tearDown resets it to null.
        AppConfig.instance = config;
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppConfig.instance = null;
    }

    private List<Object[]> refresh() throws Exception {
        List<Object[]> events = new ArrayList<>();
        PaneListener listener = (code, info) -> events.add(new Object[] {code, info});
        // The request carries refresh token rt-1, which the success test expects to find in the
        // posted body.
        OAuthTokenRequest request = new OAuthTokenRequest(new TokenRequest("rt-1", null, "7200", false), listener);
        try {
            // A failure is also delivered to the listener, so the exception is swallowed and the
            // tests judge the outcome only by the collected events.
            request.call();
        } catch (GenericException failed) {
            // a failed request has already posted its result
        }
        // Results are posted to the main looper, so it is drained before the events are returned;
        // without this the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void theRefreshTokenIsExchangedForANewAccessToken() throws Exception {
        List<Object[]> events = refresh();
        assertEquals("POST", seen[0]);
        // The body is matched as text with a space after the colon, so this depends on how the
        // request serialises its JSON; seen[1] is the failure message, showing the actual body.
        assertTrue(seen[1], seen[1].contains("\"refresh_token\": \"rt-1\""));
        assertEquals(1, events.size());
        assertEquals(ResultCode.SUCCEEDED, events.get(0)[0]);
        TokenInfo info = (TokenInfo) events.get(0)[1];
        assertEquals("at-2", info.accessToken);
        assertEquals("rt-2", info.refreshToken);
    }

    /**
     * An expired access token is renewed with the stored refresh token, and the one who asked for
     * the token gets the new one.
     */
    @Test
    public void anExpiredAccessTokenIsRenewedWithTheStoredRefreshToken() throws Exception {
        // TTLs are stored as epoch-millisecond strings: the access token expired one minute ago
        // and the refresh token is valid for another hour, so getAccessToken has to refresh.
        long now = System.currentTimeMillis();
        TokenStore.setAccessToken("at-1");
        TokenStore.setAccessTokenTtl(String.valueOf(now - 60000L));
        TokenStore.setRefreshToken("rt-1");
        TokenStore.setRefreshTokenTtl(String.valueOf(now + 3600000L));
        TokenStore.persist();
        String[] answer = new String[1];
        AccessTokenUtil.getAccessToken(new MessageListener() {
            @Override
            public void onStatus(String token) {
                answer[0] = token;
            }

            @Override
            public void onResult(ErrorType2 error) {
                answer[0] = String.valueOf(error);
            }
        });
        // The answer arrives asynchronously, so this polls up to 200 times at 50 ms, about 10
        // seconds, idling the main looper each round; either callback sets answer[0] and ends the
        // loop.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(seen[1], seen[1].contains("\"refresh_token\": \"rt-1\""));
        // On the error path answer[0] holds the error's text, so a failed refresh shows up here as
        // a mismatch rather than as a hang.
        assertEquals("at-2", answer[0]);
    }

    @Test
    public void anExpiredRefreshTokenIsReportedWithoutAToken() throws Exception {
        // With 401 the handler sends no body, so the refresh has nothing to parse.
        status = 401;
        List<Object[]> events = refresh();
        assertEquals(1, events.size());
        assertEquals(ResultCode.TOKEN_EXPIRED, events.get(0)[0]);
        // A rejected refresh reports TOKEN_EXPIRED with no TokenInfo.
        assertNull(events.get(0)[1]);
    }
}
