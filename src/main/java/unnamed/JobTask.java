/*
 * Runs on its own thread, one per camera given by model name and serial number. Under the queue's
 * lock it takes the camera's next waiting job and marks it transferring. It downloads outside the
 * lock, then writes the result back under the lock and commits. When no job is left it installs a
 * fresh latch and blocks until JobQueue.add wakes it or cancel interrupts it.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistErrorDetail;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * The worker of one connected camera: runs its waiting import jobs one after another, each
 * downloading each of the clip's URIs into JobController.outputDir() as the job's
 * destination name with the URI's extension, and
 * waits on the queue's latch while none is left.
 */
public final class JobTask extends Thread {

    public final JobController controller;
    public final Context context;
    public final JobQueue queue;
    public final String modelName;
    public final String serialNumber;

    /** Set to stop the job that is transferring; the task goes on with the next one. */
    public volatile boolean abortRequested;

    /**
     * Read at each loop start and before each buffer write; volatile, so a cancel from another
     * thread is seen.
     */
    private volatile boolean cancelled;

    public JobTask(JobController controller, Context context, JobQueue queue, String modelName, String serialNumber) {
        this.controller = controller;
        this.context = context;
        this.queue = queue;
        this.modelName = modelName;
        this.serialNumber = serialNumber;
    }

    /** Ends the task after the current read. */
    public void cancel() {
        cancelled = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!cancelled) {
            JoblistData job;
            CountDownLatch wait = null;
            synchronized (queue) {
                job = queue.next(modelName, serialNumber);
                if (job == null) {
                    // The latch is installed while the queue lock is still held. A JobQueue.add,
                    // which takes the same lock, therefore either runs before next() and is found,
                    // or runs after and counts this latch down; no wake-up is lost.
                    wait = new CountDownLatch(1);
                    queue.latch = wait;
                } else {
                    job.setStatus(JoblistStatus.TRANSFERRING);
                    // A job run again (the job list's start) starts from 0%, not at its last run's progress.
                    job.setTransferredPercent(0);
                    queue.onJobListChanged();
                }
            }
            if (job == null) {
                try {
                    wait.await();
                } catch (InterruptedException e) {
                    // An interrupt from cancel ends the thread here without touching any job.
                    return;
                }
                continue;
            }
            // Cleared per job, so an abort meant for the previous job does not stop this one.
            abortRequested = false;
            JoblistStatus result = run(job);
            synchronized (queue) {
                // A job aborted or reset meanwhile keeps the status it was given.
                if (JoblistStatus.TRANSFERRING.equals(job.getStatus())) {
                    job.setStatus(result);
                }
            }
            controller.commit();
        }
    }

    private JoblistStatus run(JoblistData job) {
        File dir = JobController.outputDir();
        String name = job.getDestinationName();
        // A clash is when any one of the job's URIs maps to an existing file under the destination
        // name.
        if (exists(dir, name, job.getUriList())) {
            JoblistDuplicateMode mode = job.getDuplicateMode();
            if (JoblistDuplicateMode.CANCEL.equals(mode)) {
                JobQueue.logger.info("skipped, " + name + " exists");
                return JoblistStatus.ABORTED;
            }
            // Modes other than CANCEL and OVER_WRITE take the first free numbered name. For
            // example, if "clip" and "clip(1)" are taken, the name becomes "clip(2)". OVER_WRITE
            // keeps the name and replaces the files.
            if (!JoblistDuplicateMode.OVER_WRITE.equals(mode)) {
                int i = 1;
                while (exists(dir, name + "(" + i + ")", job.getUriList())) {
                    i++;
                }
                name = name + "(" + i + ")";
            }
        }
        dir.mkdirs();
        List<File> written = new ArrayList<>();
        try {
            copy(job, dir, name, written);
        } catch (IOException e) {
            JobQueue.logger.warn("job " + job.getKey() + " failed: " + e);
            delete(written);
            // A failure with no usable space left on the folder's volume is reported as storage
            // full.
            job.setErrorDetailType(dir.getUsableSpace() <= 0 ? JoblistErrorDetail.StorageFull : JoblistErrorDetail.Unknown);
            return JoblistStatus.FAILED;
        }
        // copy returns early once the job is stopped, so the partly written files are removed
        // here.
        if (stopped(job)) {
            delete(written);
            return JoblistStatus.ABORTED;
        }
        return JoblistStatus.COMPLETED;
    }

    private boolean stopped(JoblistData job) {
        return cancelled || abortRequested || !JoblistStatus.TRANSFERRING.equals(job.getStatus());
    }

    /** The file of one URI: the job's name with the extension of the URI's last segment. */
    private static File target(File dir, String name, String uri) {
        String segment = uri.substring(uri.lastIndexOf('/') + 1);
        int dot = segment.lastIndexOf('.');
        return new File(dir, dot < 0 ? name : name + segment.substring(dot));
    }

    private static boolean exists(File dir, String name, List<String> uris) {
        for (String uri : uris) {
            if (target(dir, name, uri).exists()) {
                return true;
            }
        }
        return false;
    }

    private static void delete(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /** Downloads each of the job's URIs into its file under dir. */
    private void copy(JoblistData job, File dir, String name, List<File> written) throws IOException {
        long start = System.currentTimeMillis();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        for (String uri : job.getUriList()) {
            URLConnection connection = new URL(uri).openConnection();
            if (job.getUsername() != null) {
                String credentials = job.getUsername() + ":" + job.getPassword();
                connection.setRequestProperty("Authorization",
                        "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            // The total grows one URI at a time: bytes already done plus this URI's length, with
            // an unknown length (-1) counted as 0. For example, after a 100-byte first URI, a
            // 50-byte second one sets the total to 150.
            job.setUINT64TotalBytes(done + Math.max(connection.getContentLengthLong(), 0));
            File file = target(dir, name, uri);
            // Recorded before opening, so a file left half-written by a failure or stop can be
            // deleted.
            written.add(file);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Checked before each write, so an abort or a status change by another thread
                    // stops within one 64 KiB buffer.
                    if (stopped(job)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    job.setUINT64TransferredBytes(done);
                    long total = job.getUINT64TotalBytes();
                    // For example, 75 of 150 bytes gives 50; while the total is still 0 the
                    // percent stays 0.
                    job.setTransferredPercent(total > 0 ? (int) (done * 100 / total) : 0);
                    long millis = System.currentTimeMillis() - start;
                    if (millis > 0) {
                        // Bytes times 8 over 1000 gives kilobits, and kilobits per millisecond
                        // equal megabits per second. For example, 2,000,000 bytes in 1000 ms gives
                        // 16.
                        job.setMbps((int) (done * 8 / 1000 / millis));
                    }
                }
            }
        }
    }
}
