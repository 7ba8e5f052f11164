/*
 * Checks that EulaLayout.loadRegion reads a region's text off the main thread and sets it only
 * when the main looper runs. The result is compared with the asset that readAsset reads straight
 * from the context.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.EulaFiles;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void regionTextIsReadInTheBackgroundAndShownOnTheMainThread() throws Exception {
        EulaLayout layout = new EulaLayout(context);
        TextView message = layout.findViewById(R.id.eula_message);
        // A marker text that must survive until the main looper runs.
        message.setText("before");

        layout.loadRegion("AT");
        EulaLayout.backgroundExecutor.submit(() -> { }).get();
        // The background work is done yet the text is unchanged, so the result is posted to the
        // main thread rather than set from the executor.
        assertEquals("before", message.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(readAsset(EulaFiles.getEulaFileName("AT")), message.getText().toString());
    }

    // Each line of the asset followed by a newline; no asset gives the empty text.
    private String readAsset(String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name)))) {
            // readLine drops each line's terminator, \n or \r\n, and the loop appends \n, so a
            // last line without a terminator still ends in a newline.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }
}
