/*
 * Drives MainActivity's account and settings contents inside one Robolectric process. setUp
 * performs the process initialisation and stores every version and agreement preference before
 * building the activity. Tests switch contents with open, locate shown views with find and texts,
 * and poll for results that arrive on other threads with waitFor. The account tests that talk to a
 * server start a local HttpServer and point the config's auth base URL at it. They also save a
 * token and account, and tearDown clears these statics along with the sign-in service's answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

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

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.LicenseInformationLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

/**
 * MainActivity's settings contents. The account: signed out, the sign-in button asks the sign-in
 * service (its stand-in) whether it is available; the stand-in's unreachable answer shows the
 * connection error, an available service opens the sign-in page; signed in, sign-out revokes the
 * token at the account server (a local one), and update reads the licence's subscription there and
 * shows its plan; the subscription guide row opens the guide. The app settings: a row opens its
 * page (the live view quality, which the choice sets; the licences, whose text loads). The process
 * setup that MainActivity reads is BaseApplication's (preferences, app context, the connection
 * layer, the network monitor, here not polling).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSettingsContentsTest {

    @After
    public void tearDown() {
        // Puts back the connection-error answer for the sign-in service, which the sign-in test
        // expects on its first click.
        SignInServiceStandIn.answer(ResultCode.CONNECTION_ERROR, null);
        // Only tests that started the local account server also installed a config, token and
        // subscription, so the clearing is tied to that server.
        if (server != null) {
            server.stop(0);
            AppConfig.instance = null;
            SubscriptionUtil.clearSubscriptionInfo();
            AccessTokenUtil.clearAuthInfo();
        }
    }

    /**
     * Built in setUp and shared by the helpers and every test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The store is initialised first because the monitor's interface type below is read from
        // it.
        PreferenceStore.init(app);
        AppInitializer.init(app);
        ConnectionManager2.init();
        // The monitor is created directly rather than started. Its interface type comes from the
        // stored search setting, or the default constant when none is stored.
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.instance.get(
                PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        // These values mark each agreement, guide and version check as already done. Region code
        // US reappears in the sign-in URL and the terms address that later tests expect.
        PreferenceStore.put(PreferenceKey.REGION_CODE, "US");
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 1);
        PreferenceStore.put(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup before any test reads its views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Switches MainActivity to the given contents, runs the posted layout work, and fails at once
     * if the switch did not take effect.
     */
    private void open(ContentsType contents) {
        activity.moveToContents(contents, true, false);
        ShadowLooper.idleMainLooper();
        assertEquals(contents, activity.currentContents);
    }

    @Test
    public void signInAsksTheServiceAndOpensTheSignInPageOnlyWhenItIsAvailable() throws Exception {
        open(ContentsType.ACCOUNT);
        AccountStandardLayout page = find(activity.getWindow().getDecorView(), AccountStandardLayout.class);
        View signIn = page.getSignInButton();
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, page.getSignOutButton().getVisibility());

        // At this point the sign-in service still answers with a connection error. The first click
        // must therefore show this text and start no activity.
        String connectionError = activity.getString(R.string.on_result);
        signIn.performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(connectionError));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Once the service reports itself available, the same button is expected to start a view
        // intent for the sign-in page.
        SignInServiceStandIn.answer(ResultCode.SUCCEEDED, new JSONObject().put("available", true));
        signIn.performClick();
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the first intent found. A second call to
        // getNextStartedActivity would return null, because the first call removes the intent.
        waitFor(() -> opened[0] != null || (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        String url = opened[0].getData().toString();
        // The address must start at the auth base URL's authorization path and carry the region
        // set in setUp as its country parameter.
        assertTrue(url, url.startsWith(ApiEndpoints.getAuthBaseUrl() + "/api/v1/oauth2/auth?"));
        assertTrue(url, url.contains("&country=US&"));
    }

    private HttpServer server;
    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** A local account server answering each path with its JSON body (an empty answer elsewhere). */
    private void signInAtAccountServer(Map<String, String> answers) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Each request is logged as its method, path and Authorization header, the exact form
            // that the tests compare against.
            requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = answers.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // No kept-alive connection: the client resends a request once on a reused connection that the server closed.
            exchange.getResponseHeaders().add("Connection", "close");
            // A length of -1 tells the JDK server that no body follows, which suits an empty
            // answer. Otherwise exactly body.length bytes are sent.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closing the exchange completes it even when no body stream was opened.
            exchange.close();
        });
        server.start();
        // Pointing the config's auth base URL at this server routes the account requests here. The
        // token and account saved next make the account page open signed in, with at-1 as the
        // bearer token the request log expects.
        AppConfig config = new AppConfig();
        config.json = new JSONObject().put("sonyAccount", new JSONObject().put("authBaseUrl",
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()));
        AppConfig.instance = config;
        AccessTokenUtil.setToken(new TokenInfo(new JSONObject().put("access_token", "at-1").put("expires_in", 3600)
                .put("refresh_token", "rt-1").put("refresh_token_expires_in", 86400)));
        TokenStore.setUserAccount("user@example.com");
        TokenStore.save();
    }

    @Test
    public void signOutRevokesTheTokenAtTheAccountServerAndTheSignInButtonReturns() throws Exception {
        signInAtAccountServer(Collections.emptyMap());
        open(ContentsType.ACCOUNT);
        AccountStandardLayout page = find(activity.getWindow().getDecorView(), AccountStandardLayout.class);
        // The saved account name appears as the ID text, and the sign-in button is hidden while
        // signed in.
        assertEquals("user@example.com", page.getSonyIdText().getText().toString());
        assertEquals(View.GONE, page.getSignInButton().getVisibility());

        page.getSignOutButton().performClick();
        waitFor(() -> page.getSignInButton().getVisibility() == View.VISIBLE);
        // The JDK client may resend a request once when the server closes the connection early.
        assertEquals(Collections.singleton("DELETE /api/v1/oauth2/token Bearer at-1"), new HashSet<>(requests));
        assertFalse(AccessTokenUtil.isSignedIn());
        // After sign-out the ID text is empty.
        assertEquals("", page.getSonyIdText().getText().toString());
    }

    @Test
    public void updateReadsTheSubscriptionOfTheAccountsLicenceAndShowsItsPlan() throws Exception {
        // Only the licences and subscriptions paths answer with JSON: one licence, and a
        // subscription with a plan id and an expiry. Every other path gets an empty 200.
        signInAtAccountServer(Map.of("/licenses/monitorctl", "{\"licenses\":[\"lsid-1\"]}",
                "/subscriptions/monitorctl", "{\"store\":\"cleverbridge\",\"product_name\":\"monitorctl-1m\","
                        + "\"expiration_date\":\"2099-01-31T12:00:00Z\"}"));
        open(ContentsType.ACCOUNT);
        AccountStandardLayout page = find(activity.getWindow().getDecorView(), AccountStandardLayout.class);
        // Before the update, the plan text holds the subscription_plan_text_0377 string.
        assertEquals(activity.getString(R.string.subscription_plan_text_0377), page.getSubscriptionPlanText().getText().toString());

        // The update asks the sign-in service first: only the test's own answer lets it go on.
        SignInServiceStandIn.answer(ResultCode.SUCCEEDED, new JSONObject().put("available", true));
        page.getUpdateButton().performClick();
        // After the update, the plan text changes to subscription_plan_text_0375, and the stored
        // plan id becomes the product name from the answer. The date text also ends with the
        // expiry written as year/month/day.
        waitFor(() -> activity.getString(R.string.subscription_plan_text_0375).equals(page.getSubscriptionPlanText().getText().toString()));
        assertEquals("monitorctl-1m", AppSettings.getSubscriptionPlanId());
        assertTrue(page.getSubscriptionUpdateDataText().getText().toString().endsWith(" : 2099/01/31"));
        // The exact ordered list shows the licences lookup before the subscription lookup, each
        // with at-1. It also shows that no other request was made.
        assertEquals(Arrays.asList("GET /licenses/monitorctl Bearer at-1", "GET /subscriptions/monitorctl Bearer at-1"), requests);
    }

    @Test
    public void theSubscriptionGuideRowOpensTheGuideWithEveryPlanRow() {
        open(ContentsType.ACCOUNT);
        AccountStandardLayout page = find(activity.getWindow().getDecorView(), AccountStandardLayout.class);
        page.getSubscriptionGuide().performClick();
        ShadowLooper.idleMainLooper();
        SubscriptionGuideLayout guide = find(activity.getWindow().getDecorView(), SubscriptionGuideLayout.class);
        RecyclerView rows = find(guide, RecyclerView.class);
        // The guide must list at least one row, and exactly one row for each entry in the
        // unfiltered plan settings.
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertEquals(UtilityHelpers.buildFilteredSettings(activity, PlanFilter.ALL).size(), rows.getAdapter().getItemCount());
        // The plans are listed on the page (the list lays its rows out) under the explanation.
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).isShown() && rows.getChildAt(0).getHeight() > 0);
        // The explanation text shown above the list must not be empty.
        assertFalse(((TextView) guide.binding.primary).getText().toString().isEmpty());
    }

    @Test
    public void theAppSettingsRowsOpenTheirPages() throws Exception {
        open(ContentsType.SETTINGS);
        // The streaming header opens the live view quality page. The stored value is read with Low
        // as the default, so "High" can only come from the tap writing it.
        activity.findViewById(R.id.settings_streaming_header).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settings_liveview_quality_high).performClick();
        assertEquals("High", PreferenceStore.instance.get(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, "Low"));

        // Going back returns to the settings list, where the licence header can be tapped.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settings_license_header).performClick();
        ShadowLooper.idleMainLooper();
        LicenseInformationLayout page = find(activity.getWindow().getDecorView(), LicenseInformationLayout.class);
        String license;
        // The expected text is the raw licence resource decoded as UTF-8. The page loads it
        // asynchronously, so waitFor polls until the text matches exactly.
        try (InputStream in = activity.getResources().openRawResource(R.raw.license_info)) {
            license = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        waitFor(() -> license.equals(page.licenseText.getText().toString()));
    }

    /**
     * The about page: the terms of use row looks the region's terms up at the account server (its
     * stand-in) and opens the view-only page; the privacy policy row opens its address in a browser.
     */
    @Test
    @Config(shadows = Start.HostNetwork.class)
    public void theAboutPagesTermsRowOpensTheViewOnlyTermsAndThePrivacyRowItsAddress() throws Exception {
        // The terms server comes from Start.useTermsServer. The finally block stops it and clears
        // the config even if an assertion fails.
        TermsServerStandIn terms = Start.useTermsServer();
        try {
            open(ContentsType.SETTINGS);
            activity.findViewById(R.id.settings_about_business_header).performClick();
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.settings_about_terms).performClick();
            WebView[] page = new WebView[1];
            // Polls until a shown WebView exists and has loaded some URL, then reads that URL
            // below.
            waitFor(() -> (page[0] = find(activity.getWindow().getDecorView(), WebView.class)) != null
                    && shadowOf(page[0]).getLastLoadedUrl() != null);
            String url = shadowOf(page[0]).getLastLoadedUrl();
            // The address must be built from the terms server's base URL, with the view-only flag
            // and the region US set in setUp.
            assertTrue(url, url.startsWith(terms.baseUrl + "/pages/terms_of_use?view_only=true&region=US"));

            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            Uri privacy = Uri.parse(activity.getString(R.string.parse_0399));
            // The browser entry registered for this exact view intent gives the package manager an
            // activity that resolves it.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, privacy), browser);
            activity.findViewById(R.id.settings_about_privacy).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The started intent carries the address from the parse_0399 string unchanged, and it
            // is an https address.
            assertEquals("https", opened.getData().getScheme());
            assertEquals(privacy, opened.getData());
        } finally {
            terms.stop();
            AppConfig.instance = null;
        }
    }

    /** The service's answers come from its request thread through the main looper. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Checks up to 100 times with a 20 ms sleep between tries, about two seconds in all. Each
        // sleep is followed by idling the main looper, so that posted results get to run. The
        // final assert fails the test if the condition never became true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search that returns the first shown view of the given type, so hidden views
        // of the same class are skipped. It returns null when no such view is found.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, depth first, the text of every shown TextView in the tree, including subclasses
     * such as buttons. This lets a message be found wherever it is displayed.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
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
