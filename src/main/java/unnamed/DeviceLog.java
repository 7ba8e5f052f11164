package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own log on the device: one line per write, with the time, appended to
 * files/log/device.log. The log collection copies this folder along with the other logs. A line
 * that cannot be written is dropped; the app goes on.
 */
public final class DeviceLog {
    public static final String DIRECTORY = "log";
    public static final String FILE_NAME = "device.log";

    private static DeviceLog instance;

    public final File file;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private DeviceLog(File file) {
        this.file = file;
    }

    public static synchronized DeviceLog get(Context context) {
        if (instance == null) {
            File directory = new File(context.getApplicationContext().getFilesDir(), DIRECTORY);
            instance = new DeviceLog(new File(directory, FILE_NAME));
        }
        return instance;
    }

    public synchronized void write(String line) {
        File directory = file.getParentFile();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(timeFormat.format(new Date()) + " " + line + "\n");
        } catch (IOException e) {
            // Logging must never stop the app.
        }
    }
}
