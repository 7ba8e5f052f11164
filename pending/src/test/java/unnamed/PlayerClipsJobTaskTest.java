package unnamed;

import static org.junit.Assert.assertEquals;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerClipsJobTaskTest {

    @Test
    public void queuedImportJobsDownloadAndFollowTheirDuplicateMode() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "C0001.MP4");
        Files.write(source.toPath(), "new".getBytes(StandardCharsets.UTF_8));
        File out = JobController.outputDir();
        out.mkdirs();
        File existing = new File(out, "C0001.MP4");
        Files.write(existing.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        PreferenceStore.put(PreferenceKey.JOB_LIST_DUPLICATE_MODE, JoblistDuplicateMode.RENAME);
        JoblistData renamed = importJob(source);
        PreferenceStore.put(PreferenceKey.JOB_LIST_DUPLICATE_MODE, JoblistDuplicateMode.CANCEL);
        JoblistData skipped = importJob(source);

        JobController controller = JobController.getInstance();
        controller.jobQueue.add(Arrays.asList(renamed, skipped));
        JobTask task = new JobTask(controller, RuntimeEnvironment.getApplication(), controller.jobQueue, "ILME-FX6", "0012");
        task.start();
        for (int i = 0; i < 100 && (!done(renamed) || !done(skipped)); i++) {
            Thread.sleep(50);
        }
        task.cancel();

        assertEquals(JoblistStatus.COMPLETED, renamed.getStatus());
        assertEquals("new", new String(Files.readAllBytes(new File(out, "C0001(1).MP4").toPath()), StandardCharsets.UTF_8));
        assertEquals(JoblistStatus.ABORTED, skipped.getStatus());
        assertEquals("old", new String(Files.readAllBytes(existing.toPath()), StandardCharsets.UTF_8));
    }

    private static boolean done(JoblistData job) {
        return !JoblistStatus.WAIT.equals(job.getStatus()) && !JoblistStatus.TRANSFERRING.equals(job.getStatus());
    }

    private static JoblistData importJob(File source) {
        ClipListBuilder camera = new ClipListBuilder() {
            @Override
            public String getSourcePath() {
                return "";
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isRecording() {
                return false;
            }
        };
        camera.projectName = "ILME-FX6";
        camera.projectPath = "0012";
        CameraDevice2 device = new CameraDevice2();
        device.usbDevice = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x054c, 1, 0, 0, 0, "maker", "camera", "1.0",
                new UsbConfiguration[0], "0012", false, false, false, false, false).build(new IUsbSerialReader.Default());
        ArrayList<String> uris = new ArrayList<>(Collections.singletonList(source.toURI().toString()));
        MediaClip clip = new MediaClip(0, null, "/PRIVATE/M4ROOT/CLIP/C0001.MP4", null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, new ArrayList<>(), uris, new String[0]) {
            @Override
            public boolean isDownloadable() {
                return true;
            }

            @Override
            public MediaClip copy() {
                return this;
            }

            @Override
            public String resolveUri(String uri) {
                return uri;
            }

            @Override
            public int getSortOrder() {
                return 0;
            }

            @Override
            public Pair3 getClipInfo() {
                return null;
            }

            @Override
            public boolean isLocal() {
                return false;
            }
        };
        return new JoblistData(camera, device, clip);
    }
}
