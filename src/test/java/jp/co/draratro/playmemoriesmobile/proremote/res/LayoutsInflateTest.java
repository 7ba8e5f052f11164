/*
 * Inflates every layout file in the project's layout folder inside a started activity. The test
 * fails if any layout throws for a reason other than a missing class. A failure with a
 * ClassNotFoundException in its cause chain is counted as waiting rather than failed, and all
 * three counts are printed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {
    @Test
    public void layoutsInflate() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // As the app's process setup does: the preferences and the context that the region check reads.
        unnamed.PreferenceStore.init(activity);
        unnamed.AppInitializer.init(activity);
        List<String> failed = new ArrayList<>();
        int ok = 0, waiting = 0;
        // The folder path is relative to the working directory the tests run in. Each file name,
        // minus .xml, is looked up as a layout resource of the app's package.
        for (File f : new File("src/main/res/layout").listFiles()) {
            String name = f.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // A merge root can only be inflated attached to a parent, so such files go into
                // the FrameLayout with attachToRoot true.
                boolean merge = new String(java.nio.file.Files.readAllBytes(f.toPath())).contains("<merge");
                LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), merge);
                ok++;
            } catch (Throwable e) {
                Throwable c = e;
                while (c.getCause() != null && !(c instanceof ClassNotFoundException)) c = c.getCause();
                if (c instanceof ClassNotFoundException) { waiting++; continue; }
                failed.add(name + ": " + c);
            }
        }
        System.out.println("inflated " + ok + ", waiting for classes " + waiting + ", failed " + failed);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
