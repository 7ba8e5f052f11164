/*
 * Checks that, with preferences freshly initialized, VericLogConfigurator.configure copies a
 * config to veric/veric.yaml under the files directory, and that the copied text sets level:
 * error.
 */
package jp.co.draratro.playmemoriesmobile.proremote.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.PreferenceStore;
import unnamed.VericLogConfigurator;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VericAssetsTest {
    @Test
    public void configureCopiesThePackagedConfigOfTheLogLevel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Preferences are initialized before configure runs; the test ties the copied config to
        // the log level.
        PreferenceStore.init(context);
        VericLogConfigurator.configure(context);
        File copied = new File(context.getFilesDir(), "veric/veric.yaml");
        assertTrue(copied.exists());
        assertTrue(new String(Files.readAllBytes(copied.toPath()), "UTF-8").contains("level: error"));
    }
}
