package jp.co.draratro.playmemoriesmobile.proremote;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Network;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowViewAnimator;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import unnamed.AppConfig;
import unnamed.CameraCardStandIn;
import unnamed.FramingPresetStore;
import unnamed.MonitorConstants;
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
 * permission dialog as its Allow button does, "back" presses the system's Back key, and
 * "qr:<text>" shows the phone's camera a QR code of that text (the shown barcode scanner decodes it), and
 * "drag:<view>:<dx>:<dy>" drags a view as a finger does (down, moves, up). Android's
 * networks are this machine's one network (HostNetwork). What the app draws on a surface view (the
 * monitor's live view) is kept and shown in the PNG at the view's place, beneath the window, which
 * shows it through the hole the surface view leaves (HostSurfaceView).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Start.HostNetwork.class, Start.HostSurfaceView.class, UsbPort.Manager.class, UsbPort.Connection.class, UsbPort.Request.class,
        HostRadio.HostGatt.class, HostRadio.HostConnectivity.class})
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
        playsMp4();
        if (Boolean.getBoolean("start.phoneClips")) {
            putPhoneClips();
        }
        if (Boolean.getBoolean("start.framingPresets")) {
            // The app keeps two framing presets of the camera CAM-A1 (SN0001), saved on an earlier
            // use: its centre and a smaller frame up left, over the live view's 640x360.
            FramingDevicePreset kept = new FramingDevicePreset("CAM-A1", "SN0001");
            kept.getPresetGroups().get(0).addPreset(new FramingPreset(320, 180, 320, 180, 640, 360));
            kept.getPresetGroups().get(0).addPreset(new FramingPreset(160, 90, 160, 90, 640, 360));
            FramingPresetStore.INSTANCE.save(kept);
        }
        if (Boolean.getBoolean("start.usbCamera")) {
            // A USB camera on the phone's port: the camera stand-in, attached as a PTP device.
            unnamed.CameraStandIn camera = new unnamed.CameraStandIn(java.net.InetAddress.getLoopbackAddress(), 0);
            camera.log = System.out;
            UsbPort.attach(camera);
        }
        // -Dstart.bluetooth=HOST:PORT: the phone's Bluetooth is on and reaches the camera's Bluetooth side there.
        String bluetooth = System.getProperty("start.bluetooth", "");
        if (!bluetooth.isEmpty()) {
            HostRadio.start(bluetooth.substring(0, bluetooth.lastIndexOf(':')), Integer.parseInt(bluetooth.substring(bluetooth.lastIndexOf(':') + 1)));
        }
        // -Dstart.qualifiers=w360dp-h740dp: the phone's screen (Robolectric's resource qualifiers).
        if (!System.getProperty("start.qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers"));
        }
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
     * dialog's Allow), or with "back" presses Back, or with "sleep:N" lets N seconds pass, or with
     * "drag:<view>:<dx>:<dy>" drags the view dx, dy pixels from its middle; lets the screen settle and follows the activity it starts; returns the
     * activity then shown.
     */
    public static Activity tap(Activity activity, String tap) throws Exception {
        if (tap.startsWith("sleep:")) {
            // "sleep:N": N seconds pass, on the main thread's clock too (a playing clip plays on).
            System.out.println("tap " + tap);
            for (int i = 0; i < 10 * Integer.parseInt(tap.substring(6)); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            return activity;
        }
        if ((tap.equals("allow") || tap.equals("deny")) && UsbPort.answer(tap.equals("allow"))) {
            // The system's USB permission dialog, where one shows: "allow" allows, "deny" refuses.
            System.out.println("tap " + tap);
            settle(activity);
            return activity;
        }
        if (tap.startsWith("qr:")) {
            // "qr:<text>": the phone's camera sees a QR code of this text; the shown barcode scanner's
            // decode callback gets it, as the scanner's decoder hands on a decoded frame.
            View scanner = barcodeView(activity.getWindow().getDecorView());
            System.out.println("tap " + tap + (scanner == null ? ": no barcode scanner shown" : ""));
            if (scanner != null) {
                scanned((com.journeyapps.barcodescanner.BarcodeView) scanner, tap.substring(3));
            }
            settle(activity);
            return activity;
        }
        // "drag:<view>:<dx>:<dy>": a finger's drag on the view, named as a tap names it.
        java.util.regex.Matcher drag = java.util.regex.Pattern.compile("drag:(.+):(-?\\d+):(-?\\d+)").matcher(tap);
        boolean dragged = drag.matches();
        String named = tap;
        tap = dragged ? drag.group(1) : tap;
        // "Interface.method" (two names): a web page's script call; a shown text may hold a dot too ("+0.3").
        int dot = tap.matches("[A-Za-z_]\\w*\\.[A-Za-z_]\\w*") ? tap.indexOf('.') : -1;
        // "id#n": the n-th shown view of that id (from 1), tapped through its clickable ancestor (the job list's tabs).
        int hash = tap.indexOf('#');
        int id = activity.getResources().getIdentifier(hash > 0 ? tap.substring(0, hash) : tap, "id", activity.getPackageName());
        // "id@text": the view of that id in the list/grid row that shows the text (a row's check).
        int at = tap.indexOf('@');
        int inRow = at > 0 ? activity.getResources().getIdentifier(tap.substring(0, at), "id", activity.getPackageName()) : 0;
        View view = dot > 0 || id == 0 ? null : hash > 0
                ? nthShown(activity.getWindow().getDecorView(), id, new int[] {Integer.parseInt(tap.substring(hash + 1))})
                : shown(activity.getWindow().getDecorView(), id);
        // An id none of whose views shows (the closed context menu's "list") yields to a shown view of that text or tag (the clip browser's "list" toggle).
        View shownByText = view != null && hash < 0 && !view.isShown() ? byText(activity.getWindow().getDecorView(), tap, false) : null;
        view = shownByText != null ? shownByText : view;
        // A view that is not shown yet (a search's result, a camera's answer) is waited for, up to 20 s.
        TextView link = null;
        for (long end = System.currentTimeMillis() + 20000; view == null && link == null && dot < 0 && !tap.equals("allow") && !tap.equals("back")
                && System.currentTimeMillis() < end; ) {
            view = id != 0 ? shown(activity.getWindow().getDecorView(), id) : null;
            // A text a finger can reach (on the screen) first, as on a device: a closed side menu's
            // texts of the same words lie outside it.
            for (int pass = 0; pass < 2 && view == null; pass++) {
                onScreenOnly = pass == 0;
                view = view != null ? view : byText(activity.getWindow().getDecorView(), inRow != 0 ? tap.substring(at + 1) : tap, false);
                // Else a row whose text shows it on a line of its own (a job row: its clip's name above its state).
                view = view != null ? view : byText(activity.getWindow().getDecorView(), inRow != 0 ? tap.substring(at + 1) : tap, true);
            }
            // A text that takes no tap itself: the finger reaches the clickable view under it (the
            // gain item's value: its button's click area, the text's sibling).
            view = id == 0 && inRow == 0 ? underFinger(view) : view;
            view = view != null && inRow != 0 ? view.findViewById(inRow) : view;
            // A link inside a text (a ClickableSpan), named by its words ("connection help").
            link = view == null ? byLink(activity.getWindow().getDecorView(), tap) : null;
            if (view == null && link == null) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        }
        Object script = dot > 0 ? scriptInterface(activity.getWindow().getDecorView(), tap.substring(0, dot)) : null;
        PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        boolean allow = tap.equals("allow") && request != null && request != answered;
        boolean back = tap.equals("back") && view == null;
        System.out.println("tap " + named + (view == null && link == null && script == null && !allow && !back ? ": no such view" : ""));
        if (checkReach && view == null && link == null && script == null && !tap.equals("allow") && !tap.equals("back")) {
            throw new AssertionError("tap " + named + ": no such view shown (within 20 s)");
        }
        if (checkReach && !dragged && (view != null || link != null)) {
            String fault = reachFault(view != null ? view : link);
            if (fault != null) {
                throw new AssertionError("tap " + named + ": " + fault);
            }
            System.out.println("  reached: " + where(view != null ? view : link));
        }
        if (back) {
            pressBack(activity);
        } else if (dragged && view != null && view.isEnabled()) {
            drag(view, Integer.parseInt(drag.group(2)), Integer.parseInt(drag.group(3)));
        } else if (view != null && view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // A list/grid row: handed to its adapter view, as the platform does with a tap on a row
            // (a row with its own click listener, such as a job row, takes the tap itself).
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view instanceof WheelPicker) {
            // A wheel's row, by its text: a finger's tap where the wheel draws that row.
            float y = wheelRowY((WheelPicker) view, ((WheelPicker) view).getItems().indexOf(tap));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
        } else if (view != null && !view.isEnabled()) {
            // A disabled view takes no tap, as on a device (a dimmed camera control button).
            System.out.println("disabled: " + tap);
        } else if (view != null) {
            view.performClick();
        } else if (link != null) {
            tapLink(link, tap);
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
        // A tap that closes the screen with no other to follow (Back, "Close the app?" OK).
        if (activity.isFinishing() && (next == null || next.getComponent() == null)) {
            System.out.println("finish " + activity.getClass().getName());
        }
        if (next != null && next.getComponent() == null && next.getData() != null) {
            System.out.println("open " + next.getData());
        }
        // The host's share, as a device's share sheet: the shared clip is printed.
        if (next != null && Intent.ACTION_SEND.equals(next.getAction())) {
            System.out.println("share " + next.getType() + " " + next.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        return next != null && next.getComponent() != null ? launch(next) : activity;
    }

    /**
     * Whether each tap on a view first checks that a finger can use it (the walk test turns it on;
     * the start command and the other tests leave it off): the view it names must have a size, a
     * part on the screen (the window), and a touch at its middle must reach it (the topmost
     * clickable view there, as hit finds it, is the view, a view inside it, or, for a view that
     * takes no tap itself, the clickable ancestor that takes it). Script calls, "allow", "back",
     * "sleep:", "qr:" and drags name no view and are not checked; a tap that names a view none shows
     * fails too. A fault fails the tap with an AssertionError that names the view, its size and
     * place in the window, and the fault.
     */
    public static boolean checkReach;

    /** What keeps a finger from this view (0 px, off screen, not reached), else null. */
    static String reachFault(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String what = where(view) + " in the window [0,0 " + root.getWidth() + "x" + root.getHeight() + "]";
        if (!view.isShown()) {
            return what + " is not shown (it or an ancestor is not visible)";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return what + " is 0 px" + zeroSized(view);
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            return what + " is off the screen (no part of it inside the window and its parents' bounds)";
        }
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        View finger = hit(root, x, y);
        if (finger == null) {
            return view.isClickable()
                    ? what + " is not reached by a touch: at its middle (" + x + "," + y + ") no clickable view is hit"
                            + " (its middle lies outside the window or an ancestor's bounds)"
                    : null;
        }
        for (View v = finger; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return null;
            }
        }
        for (View v = view; !view.isClickable() && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == finger) {
                return null;
            }
        }
        return what + " is not reached by a touch: at its middle (" + x + "," + y + ") the topmost clickable view is "
                + where(finger) + " (covered by it)";
    }

    /** The outermost ancestor of a 0 px view that is 0 px itself, where one is (the one given no room). */
    private static String zeroSized(View view) {
        View zero = null;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent.getWidth() == 0 || parent.getHeight() == 0) {
                zero = parent;
            }
        }
        if (zero == null) {
            return "";
        }
        return " (its ancestor " + where(zero) + " is 0 px)";
    }

    /** A view as the views' list names it: its class, #id name, "text" and [x,y WxH] on the screen. */
    private static String where(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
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
     * second (answers of other threads, such as a server's, arrive there), or for at most 10 seconds
     * (a running live view posts work all the time); the pages its web views were given are loaded
     * on the way.
     */
    private static void settle(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 10 && Shadows.shadowOf(activity).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; quiet++) {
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

    /** The view of this id that is shown (a layout may hold the id once per orientation), else the first. */
    private static View shown(View root, int id) {
        View first = root.findViewById(id);
        return first == null || first.isShown() ? first : shownById(root, id, first);
    }

    private static View nthShown(View view, int id, int[] left) {
        if (view.getId() == id && view.isShown() && --left[0] == 0) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = nthShown(((ViewGroup) view).getChildAt(i), id, left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View shownById(View view, int id, View fallback) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownById(((ViewGroup) view).getChildAt(i), id, null);
            if (found != null) {
                return found;
            }
        }
        return fallback;
    }

    /** Whether byText takes only views with a part on the screen (the window), as a finger does. */
    private static boolean onScreenOnly;

    /** The visible view showing the text (or content description), or its nearest clickable ancestor or list/grid/recycler row. */
    private static View byText(View view, String text, boolean line) {
        if (view.getVisibility() != View.VISIBLE || onScreenOnly && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof WheelPicker && ((WheelPicker) view).getItems().contains(text)) {
            return view;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || line && Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(text))
                || text.contentEquals(String.valueOf(view.getContentDescription()))
                || text.equals(view.getTag())) { // a text tag: the header's icon buttons ("context menu")
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)
                    && !(target.getParent() instanceof RecyclerView)) {
                target = (View) target.getParent();
            }
            View found = target.isClickable() || target.getParent() instanceof AdapterView || target.getParent() instanceof RecyclerView ? target : view;
            // On the screen, a finger reaches only a view that no other covers (the monitor's Clips
            // button under the open global menu's Clips row).
            return onScreenOnly && found.isClickable() && reachFault(found) != null ? null : found;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text, line);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The view a finger on the middle of this one reaches, for a view that takes no tap itself (not
     * clickable, no list row or wheel): the topmost shown clickable view there within its nearest
     * ancestor that holds one (its button's click area), else the view.
     */
    private static View underFinger(View view) {
        if (view == null || view.isClickable() || view instanceof WheelPicker || view.getParent() instanceof AdapterView
                || view.getParent() instanceof RecyclerView) {
            return view;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (Object scope = view.getParent(); scope instanceof View; scope = ((View) scope).getParent()) {
            View hit = hit((View) scope, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            if (hit != null) {
                return hit;
            }
        }
        return view;
    }

    /** The topmost shown clickable view at this point of the screen (children drawn last first), or null. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The shown barcode scanner's camera view (zxing's BarcodeView), or null. */
    private static View barcodeView(View view) {
        if (view instanceof com.journeyapps.barcodescanner.BarcodeView && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = barcodeView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A decoded QR code of this text reaches the scanner as its result handler hands it on: to the
     * decode callback while the scanner decodes, a single decode then stopping.
     */
    private static void scanned(com.journeyapps.barcodescanner.BarcodeView scanner, String text) throws Exception {
        Field mode = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("decodeMode");
        Field callback = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        mode.setAccessible(true);
        callback.setAccessible(true);
        Object decoding = mode.get(scanner);
        com.journeyapps.barcodescanner.BarcodeCallback target = (com.journeyapps.barcodescanner.BarcodeCallback) callback.get(scanner);
        if (target == null || "NONE".equals(String.valueOf(decoding))) {
            System.out.println("  the scanner is not decoding");
            return;
        }
        target.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        if ("SINGLE".equals(String.valueOf(decoding))) {
            scanner.stopDecoding();
        }
    }

    /** The middle of a wheel's row: the chosen row in the wheel's middle, the others above and below it. */
    private static float wheelRowY(WheelPicker wheel, int row) {
        try {
            Field selected = WheelPicker.class.getDeclaredField("selectedPosition");
            selected.setAccessible(true);
            return wheel.getHeight() / 2f + (row - selected.getInt(wheel)) * wheel.rowHeight;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown text view that holds a link (a ClickableSpan) over exactly these words. */
    public static TextView byLink(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && linkStart((TextView) view, text) >= 0) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = byLink(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where the view's link over these words starts, else -1. */
    private static int linkStart(TextView view, String text) {
        Spanned spanned = view.getText() instanceof Spanned ? (Spanned) view.getText() : null;
        for (ClickableSpan span : spanned != null ? spanned.getSpans(0, spanned.length(), ClickableSpan.class) : new ClickableSpan[0]) {
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                return spanned.getSpanStart(span);
            }
        }
        return -1;
    }

    /**
     * A finger on the link's words: down and up on the middle of the words, which the text view
     * hands to its movement method (LinkMovementMethod clicks the span under the finger).
     */
    public static void tapLink(TextView view, String text) {
        int offset = linkStart(view, text) + text.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() - view.getScrollX() + 1;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * A finger's drag on the view: down on its middle, ten moves 20 ms apart to dx, dy pixels from
     * there and up at the end, as MotionEvents with their times through the view's
     * dispatchTouchEvent; the main thread runs its work while the finger moves.
     */
    public static void drag(View view, int dx, int dy) throws InterruptedException {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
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
        if (Boolean.getBoolean("start.views")) {
            printViews(root, "  ");
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A surface nothing has posted to shows black, as on a device (a clip player's video view).
        canvas.drawColor(Color.BLACK);
        drawSurfaces(root, canvas);
        // The window over the surfaces, as the screen composes them: views above a surface view
        // (the monitor's assist panel) show over its picture.
        Bitmap window = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawables in a state change show its end, as a device shows it once its animation ran
        // (a check box's check mark).
        root.jumpDrawablesToCurrentState();
        root.draw(new Canvas(window));
        canvas.drawBitmap(window, 0, 0, null);
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Draws what each shown surface view's surface last showed at the view's place. */
    private static void drawSurfaces(View view, Canvas canvas) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Object shadow = view instanceof SurfaceView ? Shadow.extract(view) : null;
        if (shadow instanceof HostSurfaceView && ((HostSurfaceView) shadow).shown != null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.drawBitmap(((HostSurfaceView) shadow).shown, at[0], at[1], null);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawSurfaces(((ViewGroup) view).getChildAt(i), canvas);
        }
    }

    /**
     * -Dstart.views=true: each shown view's class, id, text, place and size in the window, marked
     * where a finger cannot use it: "0 px" (no width or height), "off screen" (no part in the
     * window) or, for a clickable view, "covered" (a tap on its middle reaches another view).
     */
    private static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String fault = view.getWidth() == 0 || view.getHeight() == 0 ? " 0 px"
                : !view.getGlobalVisibleRect(new Rect()) ? " off screen" : "";
        fault = fault.isEmpty() && view.isClickable() && reachFault(view) != null ? " covered" : fault;
        System.out.println(indent + where(view) + fault);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof PlayerSeekBar && ((PlayerSeekBar) view).totalLength > 0) {
            // a clip player's seek bar: the frame it stands on, of the clip's last
            System.out.println("  seek bar: frame " + ((PlayerSeekBar) view).getCurrentPosition() + " of " + (int) ((PlayerSeekBar) view).totalLength);
        } else if (view instanceof WheelPicker && !((WheelPicker) view).getItems().isEmpty()) {
            // a wheel: its rows, the chosen one in brackets
            StringBuilder rows = new StringBuilder("  wheel:");
            for (String row : ((WheelPicker) view).getItems()) {
                rows.append(' ').append(view.getHeight() / 2f == wheelRowY((WheelPicker) view, ((WheelPicker) view).getItems().indexOf(row)) ? "[" + row + "]" : row);
            }
            System.out.println(rows);
        } else if (view.isSelected() && view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            // a selected control with no text (a REC button that shows recording)
            System.out.println("  selected: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * -Dstart.phoneClips=true: before the start the phone holds two clips in the app's folder
     * (DCIM/Monitor & Control): P0001.MP4 with the camera's metadata XML in its movie's meta box (as
     * the camera writes its clips, CameraCardStandIn.mp4; 10 s) and P0002.MP4 without (5 s). The media store is
     * the host's: it lists the folder's files (MediaStoreVideos).
     */
    static void putPhoneClips() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), MonitorConstants.DCIM_MONITOR_DIR);
        dir.mkdirs();
        String xml = CameraCardStandIn.metadata("060A2B340101010501010D43130000000000000000000000000000000000P001", 250, 25,
                OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS), 7200);
        Files.write(new File(dir, "P0001.MP4").toPath(), CameraCardStandIn.mp4(xml, 250, 25));
        Files.write(new File(dir, "P0002.MP4").toPath(), CameraCardStandIn.mp4(null, 150, 30));
        for (File file : dir.listFiles()) {
            Mp4Header header = Mp4Header.read(new FileInputStream(file));
            String path = file.getAbsolutePath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DATE,
                    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'.000Z'").format(Instant.ofEpochMilli(file.lastModified()).atOffset(ZoneOffset.UTC)));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_CODEC_MIME_TYPE, header.codec);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(header.frames));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(header.millis()));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(header.width));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(header.height));
        }
        Robolectric.buildContentProvider(MediaStoreVideos.class).create("media");
    }

    /**
     * Android's media player is the host's: it plays an MP4 (a file, or a camera's clip over HTTP)
     * for the length its movie header gives; it decodes no picture.
     */
    static void playsMp4() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field field = DataSource.class.getDeclaredField("dataSource");
                field.setAccessible(true);
                String path = (String) field.get(source);
                InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
                return new ShadowMediaPlayer.MediaInfo((int) Mp4Header.read(in).millis(), 0);
            } catch (Exception e) {
                return new ShadowMediaPlayer.MediaInfo(0, 0);
            }
        });
    }

    /** What Android's media framework reads from an MP4's boxes: its length, frame count, picture size and codec. */
    static final class Mp4Header {
        long timescale = 1;
        long duration;
        long frames;
        int width;
        int height;
        String codec = "";

        long millis() {
            return duration * 1000 / timescale;
        }

        static Mp4Header read(InputStream stream) throws IOException {
            Mp4Header header = new Mp4Header();
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(stream))) {
                header.boxes(in, Long.MAX_VALUE);
            }
            return header;
        }

        /** Reads the boxes in length bytes, looking into the movie's containers (mdat, last, ends it). */
        private void boxes(DataInputStream in, long length) throws IOException {
            for (long read = 0; read + 8 <= length; ) {
                long size = in.readInt() & 0xFFFFFFFFL;
                byte[] type = new byte[4];
                in.readFully(type);
                String name = new String(type, StandardCharsets.US_ASCII);
                read += size;
                if (name.equals("mdat")) {
                    return;
                } else if (Arrays.asList("moov", "trak", "mdia", "minf", "stbl").contains(name)) {
                    boxes(in, size - 8);
                } else if (name.equals("mvhd")) {
                    in.skipBytes(12);
                    timescale = in.readInt();
                    duration = in.readInt() & 0xFFFFFFFFL;
                    in.skipBytes((int) size - 28);
                } else if (name.equals("tkhd")) {
                    in.skipBytes(20);
                    frames = in.readInt() & 0xFFFFFFFFL;
                    in.skipBytes(52);
                    width = in.readInt() >>> 16;
                    height = in.readInt() >>> 16;
                    in.skipBytes((int) size - 92);
                } else if (name.equals("stsd")) {
                    in.skipBytes(12);
                    in.readFully(type);
                    codec = new String(type, StandardCharsets.US_ASCII).equals("avc1") ? "video/avc" : "video/hevc";
                    in.skipBytes((int) size - 24);
                } else {
                    in.skipBytes((int) size - 8);
                }
            }
        }
    }

    /** The media store of the phone's videos: the files of the app's folder, by name, their ids their places in it. */
    public static final class MediaStoreVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "relative_path", "owner_package_name"});
            File dir = new File(Environment.getExternalStorageDirectory(), MonitorConstants.DCIM_MONITOR_DIR);
            String[] names = dir.list();
            for (int i = 0; names != null && args != null && args.length == 2 && i < names.length; i++) {
                if (names[i].equals(args[0]) && MonitorConstants.DCIM_MONITOR_DIR.equals(args[1])) {
                    cursor.addRow(new Object[]{i + 1, names[i], args[1], getContext().getPackageName()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /** A video (by its id) goes with its file, as the store deletes an item the app owns. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            File dir = new File(Environment.getExternalStorageDirectory(), MonitorConstants.DCIM_MONITOR_DIR);
            String[] names = dir.list();
            long id = ContentUris.parseId(uri);
            return names != null && id >= 1 && id <= names.length && new File(dir, names[(int) id - 1]).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A surface view's surface: each canvas the app locks draws a picture of the view's size, shown once posted. */
    @Implements(SurfaceView.class)
    public static class HostSurfaceView extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;
        private Bitmap drawing;
        volatile Bitmap shown;
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                drawing = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
                return new Canvas(drawing);
            }

            @Override
            public Canvas lockHardwareCanvas() {
                return lockCanvas();
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                shown = drawing;
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, view.getWidth(), view.getHeight());
            }
        };

        private boolean attachListened;

        /** As on a device, the surface is there while the view is in a window: the holder's callbacks hear so. */
        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            if (!attachListened && view != null) {
                attachListened = true;
                Runnable created = () -> new ArrayList<>(holder.getCallbacks()).forEach(callback -> {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.post(created);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        new ArrayList<>(holder.getCallbacks()).forEach(callback -> callback.surfaceDestroyed(holder));
                    }
                });
                if (view.isAttachedToWindow()) {
                    view.post(created);
                }
            }
            return holder;
        }

        /** As the platform's surface view below its window: it clears its place in the window. */
        @Implementation
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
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
