/*
 * Gathers diagnostic logs into a fresh logWorks staging folder and packs them into a timestamped
 * zip in external storage. The order is: clear the staging folder, dump the logcat buffer into the
 * app folder, copy the app log folder and the veric log folder beside it, then zip the staging
 * folder. A failure while reading logcat is only logged, so the archive is still made from the
 * copied logs. Creating the external folder or the zip can fail with an exception. The result is
 * the zip's absolute path, or null when there is no external storage directory.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class LogArchiveTask extends BaseCameraTask {
    public static final Logger2 LOG = LoggerFactory.create(LogArchiveTask.class.getName());

    public LogArchiveTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    // Collects logcat output and the app and veric logs under logWorks, then zips them.
    @Override // unnamed.BaseCameraTask
    public final Object doInBackground() throws IOException {
        Context appContext = this.context;
        StorageDir rootDir = StorageDir.rootDir;
        // The staging folder is deleted and recreated, so files from an earlier run never end up
        // in the new zip.
        StorageDir.deleteRecursive(rootDir.resolve("logWorks"));
        rootDir.ensureDir("logWorks");
        FileOutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        try {
            ArrayList<String> commandList = new ArrayList<>();
            // -d dumps the current buffer and exits instead of following it, -v time adds a
            // timestamp to each line, and -s with *:* keeps every tag at every level.
            commandList.add("logcat");
            commandList.add("-d");
            commandList.add("-v");
            commandList.add("time");
            commandList.add("-s");
            commandList.add("*:*");
            InputStream inputStream = Runtime.getRuntime()
                    .exec(commandList.toArray(new String[commandList.size()])).getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 1024);
            String line = bufferedReader.readLine();
            outputStream = rootDir.openOutputStream("logWorks" + File.separator + "app" + File.separator + "Monitor_And_Control_logcat.log");
            while (line != null) {
                // readLine strips line endings, so each line is written back with a newline.
                byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
                outputStream.write(bytes, 0, bytes.length);
                line = bufferedReader.readLine();
            }
            bufferedReader.close();
            outputStream.flush();
        } catch (IOException e) {
            LOG.logException(e.getMessage(), e);
        } finally {
            IoUtil.closeQuietly(outputStream);
            IoUtil.closeQuietly(bufferedReader);
        }
        String separator = File.separator;
        String appLogPath = StringUtils2.append(new StringBuilder("logWorks"), separator, "app");
        // Copies the folder that holds DeviceLog's file into logWorks/app, beside the logcat dump.
        rootDir.copyTo(DeviceLog.get(appContext).file.getParentFile(), appLogPath);
        String vericLogPath = "logWorks" + separator + "veric";
        Logger2 vericLog = VericLogConfigurator.LOG;
        String absolutePath = appContext.getFilesDir().getAbsolutePath();
        String vericLogDir = "veric" + separator + "log";
        rootDir.copyTo(new File(absolutePath + separator + vericLogDir), vericLogPath);
        // The name is the year, month and day, an underscore, the hour, minute and second, then
        // _log; it is also the zip's file name.
        String timestamp = ByteStrings.formatDate(new Date(), "yyyyMMdd'_'HHmmss'_log'");
        StorageDir externalDir = StorageDir.externalDir;
        if (externalDir != null) {
            File logWorksDir = rootDir.resolve("logWorks");
            // An external folder that cannot be created aborts the task with FileCopyException.
            if (!externalDir.ensureDir("")) {
                throw new FileCopyException("error mkdir for createZip.");
            }
            File targetDir = externalDir.resolve("");
            // Deflated at the normal level, unencrypted; each entry's path is taken relative to logWorks.
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
            zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
            // Entry paths are stored relative to logWorks, so the zip holds app and veric at its
            // top level.
            zipParameters.setDefaultFolderPath(logWorksDir.isDirectory() ? logWorksDir.getAbsolutePath() : logWorksDir.getParentFile().getAbsolutePath());
            String zipPath = targetDir.getAbsoluteFile() + separator + timestamp + ".zip";
            ZipFile zipWriter = new ZipFile(new File(zipPath));
            try {
                ArrayList arrayList = new ArrayList<>();
                StorageDir.collectFiles(arrayList, logWorksDir);
                zipWriter.addFiles(arrayList, zipParameters);
            } catch (Throwable e) {
                try {
                    zipWriter.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            zipWriter.close();
            // MediaScanHelper.scanAndWait runs on the finished zip before its path is returned.
            MediaScanHelper.scanAndWait(appContext, zipPath);
            return zipPath;
        }
        AppLog.error("getExternalStorageController is null");
        return null;
    }
}
