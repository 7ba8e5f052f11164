package jp.co.draratro.playmemoriesmobile.proremote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host part of the start command: Robolectric plays Android. It creates the Application of the
 * manifest, starts the activity given by -Dstart.activity (as `am start -n` does), then taps the
 * views named in -Dstart.taps (id names, comma separated) in order, following each activity that is
 * started. For each screen it prints the visible texts and writes a PNG under -Dstart.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("start.out", "target/screens"));
        out.mkdirs();
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("start.activity"));
        Activity activity = launch(intent);
        int screen = 0;
        show(activity, new File(out, "screen" + screen++ + ".png"));
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            int id = activity.getResources().getIdentifier(tap.trim(), "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            System.out.println("tap " + tap + (view == null ? ": no such view" : ""));
            if (view != null) {
                view.performClick();
                ShadowLooper.idleMainLooper();
            }
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
            show(activity, new File(out, "screen" + screen++ + ".png"));
        }
    }

    /** Starts the activity; one that finishes at once for another (a startup gate) is followed. */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return activity.isFinishing() && next != null ? launch(next) : activity;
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
}
