package jp.co.draratro.playmemoriesmobile.proremote;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Network;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowViewAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import unnamed.AppConfig;
import unnamed.TermsServerStandIn;

/**
 * The host part of the start command: Robolectric plays Android. It creates the Application of the
 * manifest, starts the activity given by -Dstart.activity (as `am start -n` does), then taps the
 * views named in -Dstart.taps (id names, or shown texts, comma separated) in order, following each activity that is
 * started. For each screen it prints the visible texts and writes a PNG under -Dstart.out.
 * <p>
 * The account server's terms endpoints are a local stand-in (TermsServerStandIn), which the config's
 * sonyAccount/authBaseUrl points at. Robolectric loads no web page and runs no script: a web view's
 * page is fetched from its address and, once it is served, the web view's client hears that it has
 * loaded (the privacy policy screen then offers its agree button); a tap named Interface.method
 * (such as TermsOfUse.agree) calls that method of the script interface a web view of the screen
 * offers, as the page's own button does when the user taps it. The tap "allow" answers the system's
 * permission dialog as its Allow button does, and "back" presses the system's Back key. Android's networks are this machine's one network
 * (HostNetwork).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.HostNetwork.class)
public class Start {
    /** The page each web view was last given, once it is loaded. */
    private static final Map<WebView, String> PAGES = new WeakHashMap<>();
    /** The permission request last answered. */
    private static PermissionsRequest answered;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("start.out", "target/screens"));
        out.mkdirs();
        TermsServerStandIn server = useTermsServer();
        // A browser, as a device has one: web addresses the app opens are printed ("open <address>").
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        readBackOptIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("start.activity"));
        Activity activity = launch(intent);
        int screen = 0;
        show(activity, new File(out, "screen" + screen++ + ".png"));
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            activity = tap(activity, tap.trim());
            show(activity, new File(out, "screen" + screen++ + ".png"));
        }
        server.stop();
    }

    /**
     * Starts the terms server stand-in and points the config's account server address at it. The
     * connectivity manager's networks are made anew, so that they are HostNetworks (those made
     * before, by an earlier test of the process, keep Robolectric's own shadow).
     */
    public static TermsServerStandIn useTermsServer() throws Exception {
        ShadowConnectivityManager.reset();
        TermsServerStandIn server = new TermsServerStandIn();
        AppConfig config = new AppConfig();
        config.json = new JSONObject().put("sonyAccount", new JSONObject().put("authBaseUrl", server.baseUrl));
        AppConfig.instance = config;
        return server;
    }

    /**
     * Android takes an application's opt-in to back callbacks (android:enableOnBackInvokedCallback)
     * from its manifest; Robolectric's package parser drops it: the host reads it from the
     * package's manifest as Android does.
     */
    public static void readBackOptIn(Context context) throws Exception {
        XmlResourceParser xml = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            for (int i = 0; event == XmlPullParser.START_TAG && xml.getName().equals("application") && i < xml.getAttributeCount(); i++) {
                if (xml.getAttributeNameResource(i) == android.R.attr.enableOnBackInvokedCallback && xml.getAttributeBooleanValue(i, false)) {
                    context.getApplicationInfo().privateFlagsExt |= ApplicationInfo.PRIVATE_FLAG_EXT_ENABLE_ON_BACK_INVOKED_CALLBACK;
                }
            }
        }
        xml.close();
    }

    /**
     * The system's Back key, down and up, to the shown window (which has the focus), through its
     * view root: that hands it to the top back callback where the app opts in, else to the activity.
     */
    public static void pressBack(Activity activity) {
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the view of the given id name (or, where no view has that id, the shown view whose text or
     * content description it is: the clickable view that holds it), calls a script interface's method (Interface.method) or,
     * with "allow", grants what the activity's last permission request asked for (the system
     * dialog's Allow), or with "back" presses Back; lets the screen settle and follows the activity it starts; returns the
     * activity then shown.
     */
    public static Activity tap(Activity activity, String tap) throws Exception {
        int dot = tap.indexOf('.');
        int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
        View view = dot > 0 || id == 0 ? null : activity.findViewById(id);
        if (view == null && dot < 0) {
            view = byText(activity.getWindow().getDecorView(), tap);
        }
        Object script = dot > 0 ? scriptInterface(activity.getWindow().getDecorView(), tap.substring(0, dot)) : null;
        PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        boolean allow = tap.equals("allow") && request != null && request != answered;
        boolean back = tap.equals("back") && view == null;
        System.out.println("tap " + tap + (view == null && script == null && !allow && !back ? ": no such view" : ""));
        if (back) {
            pressBack(activity);
            if (activity.isFinishing()) {
                System.out.println("finish " + activity.getClass().getName());
            }
        } else if (view != null) {
            view.performClick();
        } else if (script != null) {
            Method method = script.getClass().getMethod(tap.substring(dot + 1));
            method.setAccessible(true);
            method.invoke(script);
        } else if (allow) {
            answered = request;
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // As the system answers: the activity's request is over and its result handed on.
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        }
        settle(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() == null && next.getData() != null) {
            System.out.println("open " + next.getData());
        }
        return next != null && next.getComponent() != null ? launch(next) : activity;
    }

    /**
     * Starts the activity; one that finishes at once for another (a startup gate) is followed. Only
     * the app's own activities are started: a system screen, such as the permission dialog, is
     * answered by a tap.
     */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return activity.isFinishing() && next != null && next.getComponent() != null ? launch(next) : activity;
    }

    /**
     * Runs the main thread's work until the activity starts another or nothing has come for half a
     * second (answers of other threads, such as a server's, arrive there); the pages its web views
     * were given are loaded on the way.
     */
    private static void settle(Activity activity) throws Exception {
        for (int quiet = 0; quiet < 10 && Shadows.shadowOf(activity).peekNextStartedActivity() == null; quiet++) {
            if (!Shadows.shadowOf(activity.getMainLooper()).isIdle() | loadPages(activity.getWindow().getDecorView())) {
                ShadowLooper.idleMainLooper();
                quiet = 0;
            }
            Thread.sleep(50);
        }
    }

    /** Loads the page each web view was last given, once: served (HTTP 200), its client hears it loaded. */
    private static boolean loadPages(View view) throws Exception {
        boolean loaded = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = Shadows.shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(PAGES.put(web, url))) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == 200 && Shadows.shadowOf(web).getWebViewClient() != null) {
                    Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
                }
                connection.disconnect();
                loaded = true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            loaded |= loadPages(((ViewGroup) view).getChildAt(i));
        }
        return loaded;
    }

    /** The visible view showing the text (or content description), or its nearest clickable ancestor. */
    private static View byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))
                || text.equals(view.getTag())) { // a text tag: the header's icon buttons ("context menu")
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.isClickable() ? target : view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object scriptInterface(View view, String name) {
        Object script = view instanceof WebView ? Shadows.shadowOf((WebView) view).getJavascriptInterface(name) : null;
        for (int i = 0; script == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            script = scriptInterface(((ViewGroup) view).getChildAt(i), name);
        }
        return script;
    }

    private static void show(Activity activity, File png) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> " + png);
        printTexts(root);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Robolectric's Network cannot open a connection on the JVM (it looks names up on its own
     * network, which only Android can): the machine's own network stands for each of Android's.
     */
    @Implements(Network.class)
    public static class HostNetwork extends ShadowNetwork {
        @Implementation
        protected URLConnection openConnection(URL url) throws IOException {
            return url.openConnection();
        }
    }

    /**
     * Robolectric's own ViewAnimator shadow flips a ViewFlipper's pages without their animations, so
     * what listens for them never hears (PageFlipper: a settings or account page's header Back): the
     * shown page starts its in-animation, as on a device (the page left just hides). Every run and
     * test uses it (robolectric.properties): one sandbox holds one shadow of a class.
     */
    @Implements(ViewAnimator.class)
    public static class DeviceViewAnimator extends ShadowViewAnimator {
        @RealObject
        private ViewAnimator animator;

        @Implementation
        @Override
        protected void setDisplayedChild(int child) {
            super.setDisplayedChild(child);
            if (animator.getInAnimation() != null && getCurrentView() != null) {
                getCurrentView().startAnimation(animator.getInAnimation());
            }
        }
    }
}
