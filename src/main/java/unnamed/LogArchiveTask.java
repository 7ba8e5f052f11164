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

/**
 * Runs in the background and returns the zip path, or null when readScreenshot storage is absent.
 */
public final class LogArchiveTask extends BaseCameraTask {
    public static final Logger2 LOG = LoggerFactory.create(LogArchiveTask.class.getName());

    public LogArchiveTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    // Collects logcat output and the app and veric logs under logWorks, then zips them.
    @Override // unnamed.BaseCameraTask
    public final Object doInBackground() throws IOException {
        Context appContext = this.context;
        StorageDir dir4 = StorageDir.rootDir;
        // Removes the previous run's files so the archive holds only this collection.
        StorageDir.deleteRecursive(dir4.resolve("logWorks"));
        dir4.ensureDir("logWorks");
        FileOutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        try {
            ArrayList<String> commandList = new ArrayList<>();
            // -d dumps the buffer and exits, so readLine reaches the end instead of blocking. -v
            // time prefixes each line with a timestamp, and -s *:* keeps every tag.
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
            // The file is created only after the first read, so a failed exec leaves no logcat
            // file.
            outputStream = dir4.openOutputStream("logWorks" + File.separator + "app" + File.separator + "Monitor_And_Control_logcat.log");
            while (line != null) {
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
        dir4.copyTo(DeviceLog.get(appContext).file.getParentFile(), appLogPath);
        String vericLogPath = "logWorks" + separator + "veric";
        Logger2 vericLog = VericLogConfigurator.LOG;
        String absolutePath = appContext.getFilesDir().getAbsolutePath();
        String vericLogDir = "veric" + separator + "log";
        dir4.copyTo(new File(absolutePath + separator + vericLogDir), vericLogPath);
        Logger3 dateLog = ByteStrings.logger;
        // The name carries the time to the second, so two runs within one second target the same
        // file.
        String strG = ByteStrings.formatDate(new Date(), "yyyyMMdd'_'HHmmss'_log'");
        StorageDir dir9 = StorageDir.externalDir;
        if (dir9 != null) {
            File fileResolve3 = dir4.resolve("logWorks");
            // Failing to create the target directory throws instead of returning null.
            if (!dir9.ensureDir("")) {
                throw new FileCopyException("error mkdir for createZip.");
            }
            File fileResolve4 = dir9.resolve("");
            // Deflated at the normal level, unencrypted; each entry's path is taken relative to logWorks.
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
            zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
            zipParameters.setDefaultFolderPath(fileResolve3.isDirectory() ? fileResolve3.getAbsolutePath() : fileResolve3.getParentFile().getAbsolutePath());
            String str3 = fileResolve4.getAbsoluteFile() + separator + strG + ".zip";
            File file4 = new File(str3);
            ZipFile zipWriter = new ZipFile(file4);
            try {
                ArrayList arrayList = new ArrayList<>();
                StorageDir.collectFiles(arrayList, fileResolve3);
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
            // Waits for the media scan before the path is returned.
            MediaScanHelper.scanAndWait(appContext, str3);
            return str3;
        }
        AppLog.error("getExternalStorageController is null");
        return null;
    }
}
