/*
 * Prepares a logging configuration file, veric.yaml, in a veric directory under the app's files
 * directory, creating the directory if needed. It copies one of three bundled YAML assets, chosen
 * by the effective log level, and stores that level in PreferenceStore under VERIC_CONFIG_FILE.
 * When the stored value already equals the current level, the copy is skipped. Each outcome,
 * including a missing directory or file, is reported through LOG.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class VericLogConfigurator {
    public static final Logger2 LOG = LoggerFactory.getLogger(VericLogConfigurator.class.getName());

    public static void configure(Context context) {
        File vericDirectory = new File(context.getFilesDir().getAbsolutePath(), "veric");
        // The result of mkdir is ignored; the exists() check below decides what happens.
        if (!vericDirectory.exists()) {
            vericDirectory.mkdir();
        }
        if (vericDirectory.exists()) {
            String string = AppConfig.getEffectiveLogLevel();
            // Rewrite the config only when the stored level is missing or differs.
            if (PreferenceStore.contains(PreferenceKey.VERIC_CONFIG_FILE) ? !((String)PreferenceStore.preferences.get(PreferenceKey.VERIC_CONFIG_FILE, "error")).equals(string) : true) {
                File veric = new File(vericDirectory.getAbsolutePath(), "veric.yaml");
                try {
                    String string2;
                    if (string.equals("debug")) {
                        string2 = "veric_debug.yaml";
                    } else if (string.equals("info")) {
                        string2 = "veric_info.yaml";
                    } else {
                        string2 = "veric_error.yaml";
                        // Any level other than debug or info is stored as "error". With "warn",
                        // for example, the check above then finds a difference on every later call
                        // and copies again.
                        string = "error";
                    }
                    try (InputStream inputStream = context.getResources().getAssets().open(string2);
                         FileOutputStream fileOutputStream = new FileOutputStream(veric, false)) {
                        byte[] arrby = new byte[1024];
                        while (true) {
                            int n;
                            // Copies in 1024-byte chunks until read returns 0 or -1.
                            if ((n = inputStream.read(arrby)) <= 0) break;
                            fileOutputStream.write(arrby, 0, n);
                        }
                        // Reached only after the whole copy succeeds, so a failed copy keeps the
                        // old preference and the next call tries again.
                        PreferenceStore.put(PreferenceKey.VERIC_CONFIG_FILE, string);
                    }
                } catch (IOException iOException2) {
                    LOG.error(iOException2.getMessage(), iOException2);
                }
                // Checks only that the file exists, whether it was written now or earlier.
                if (veric.exists()) {
                    LOG.info("[VERIC] VericLogConfig configure SUCCEEDED[Config created.]");
                } else {
                    LOG.warn("[VERIC] VericLogConfig configure FAILED[Config not created.]");
                }
            } else {
                LOG.info("[VERIC] VericLogConfig configure [No need to configure.]");
                if (new File(vericDirectory.getAbsolutePath(), "veric.yaml").exists()) {
                    LOG.info("[VERIC] VericLogConfig configure VERIFIED[Config exists.]");
                } else {
                    LOG.warn("[VERIC] VericLogConfig configure FAILED[But config does not exist.]");
                }
            }
        } else {
            LOG.warn("[VERIC] VericLogConfig configure FAILED[Directory create.]");
        }
    }
}
