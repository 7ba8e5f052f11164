package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import unnamed.AccessTokenUtil;
import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.MonitorHostAdapter;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ResultCode;
import unnamed.SignInServiceStandIn;
import unnamed.TokenRequest;

/**
 * The sign-in page's redirect comes back to AfterSignInActivity, which trades the auth code for
 * tokens at the account server (here a local one) and asks the sign-in service (its stand-in) for
 * the user: unreachable, nobody is signed in; a test's own answer signs the user in, and the
 * subscription check that follows finds no licence. In China the code exchange names the redirect
 * that the sign-in page was given, as the code's issuer checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AfterSignInActivityTest {
    private static final Uri REDIRECT = Uri.parse("exampleapp://app.example/monitor_and_control?auth_code=code-1");
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
        AppInitializer.init(app);
        PreferenceStore.put(PreferenceKey.REGION_CODE, "US");
        // Port 0 lets the system pick a free port on the loopback address. The actual port is read
        // back when building the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The handler runs on the server's threads while the test reads the list on its own
            // thread, so both sides lock it.
            synchronized (requests) {
                requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            String answer = path.equals("/api/v1/oauth2/token")
                    ? "{\"access_token\":\"at-1\",\"expires_in\":3600,\"refresh_token\":\"rt-1\",\"refresh_token_expires_in\":86400}"
                    : "{\"licenses\":[]}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the client reads a fixed-size response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppConfig config = new AppConfig();
        config.json = new JSONObject().put("sonyAccount", new JSONObject().put("authBaseUrl",
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()));
        // Points the account server's base URL at the local server; tearDown clears it again.
        AppConfig.instance = config;
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppConfig.instance = null;
        SignInServiceStandIn.answer(ResultCode.CONNECTION_ERROR, null);
        AccessTokenUtil.clearAuthInfo();
    }

    @Test
    public void theRedirectTradesTheCodeAndSignsInOnlyWhenTheServiceGivesTheUser() throws Exception {
        Intent redirect = new Intent(Intent.ACTION_VIEW, REDIRECT);
        // Confirms the manifest routes this redirect to AfterSignInActivity before the activity is
        // built directly with it.
        assertEquals(AfterSignInActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(redirect, 0).activityInfo.name);

        AfterSignInActivity unreachable = Robolectric.buildActivity(AfterSignInActivity.class, redirect).setup().get();
        String connectionError = unreachable.getString(R.string.on_result);
        waitFor(() -> texts(unreachable.getWindow().getDecorView()).contains(connectionError));
        synchronized (requests) {
            assertTrue(requests.toString(), requests.get(0).startsWith("/api/v1/oauth2/token "));
            // The first request is the code exchange, and its JSON body carries the auth code from
            // the redirect.
            assertTrue(requests.get(0), requests.get(0).contains("\"auth_code\": \"code-1\""));
        }
        assertFalse(AccessTokenUtil.isSignedIn());
        assertNull(shadowOf(unreachable).getNextStartedActivity());

        SignInServiceStandIn.answer(ResultCode.SUCCEEDED,
                new JSONObject().put("account_name", "user@example.com").put("user_id", "u-1"));
        AfterSignInActivity signedIn = Robolectric.buildActivity(AfterSignInActivity.class, redirect).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Once found, the intent is kept in
        // next[0] and not asked for again on later polls.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(signedIn).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AccessTokenUtil.isSignedIn());
        synchronized (requests) {
            // The licence check is sent with an empty body, and the server's empty licence list
            // leaves no subscription plan id.
            assertEquals("/licenses/monitorctl ", requests.get(requests.size() - 1));
        }
        assertNull(AppSettings.getSubscriptionPlanId());
    }

    @Test
    public void inChinaTheCodeExchangeNamesTheRedirectTheSignInPageWasGiven() throws Exception {
        PreferenceStore.put(PreferenceKey.REGION_CODE, "CN");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorHostAdapter signInPage = new MonitorHostAdapter();
        signInPage.host = host;
        signInPage.launchLoginPage();
        // The login page's launch intent carries the redirect_uri the sign-in page is given.
        String redirect = shadowOf(host).getNextStartedActivity().getData().getQueryParameter("redirect_uri");
        assertEquals(AfterSignInActivity.class.getName(), host.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + "?code=c&state=s")), 0).activityInfo.name);
        String body = new TokenRequest("code-1", "verifier-1", null, true).buildBody();
        // The code exchange body must end with that same redirect, URL-encoded.
        assertTrue(body, body.endsWith("&redirect_uri=" + URLEncoder.encode(redirect, "UTF-8")));
    }

    /** The answers come from the request threads through the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 150 rounds of 20 ms, about 3 seconds in all. Each round idles the main
        // looper so results posted from request threads can run. The final assert fails the test
        // on timeout.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Only shown TextViews count, so text in hidden views cannot satisfy a wait.
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
