package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * The job-queue singleton: the import job list (JobQueue, kept in PreferenceKey.JOB_LIST_DATA),
 * the worker that runs it for the connected camera (JobTask) and the duplicate handling mode used
 * when a job's preference is not set.
 */
public final class JobController {

    /** Duplicate mode of a new import job while PreferenceKey.JOB_LIST_DUPLICATE_MODE is unset. */
    public static final JoblistDuplicateMode DEFAULT_DUPLICATE_MODE = JoblistDuplicateMode.RENAME;

    private static final JobController INSTANCE = new JobController();

    public final JobQueue jobQueue = new JobQueue();

    /** The running worker, one at a time; null when none runs. */
    public volatile JobTask worker;

    private JobController() {
    }

    public static JobController getInstance() {
        return INSTANCE;
    }

    /** Folder the import jobs write their files into. */
    public static File outputDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /** Stores the job list and tells the listeners. */
    public void commit() {
        synchronized (jobQueue) {
            jobQueue.save();
            jobQueue.onJobListChanged();
        }
    }

    /** Stops the worker and aborts every job that is waiting or transferring. */
    public void cancelAll() {
        JobTask task = worker;
        worker = null;
        if (task != null) {
            task.cancel();
        }
        synchronized (jobQueue) {
            for (JoblistData data : jobQueue.jobs) {
                if (JoblistStatus.WAIT.equals(data.getStatus()) || JoblistStatus.TRANSFERRING.equals(data.getStatus())) {
                    data.setStatus(JoblistStatus.ABORTED);
                }
            }
        }
        commit();
    }

    /**
     * The media already stored under a destination name of an OVER_WRITE job: the app needs write
     * access to them before the jobs replace them.
     */
    public List<Uri> buildJobs(List<JoblistData> jobs) {
        ArrayList<Uri> uris = new ArrayList<>();
        Context context = AppInitializer.appContext;
        if (context == null) {
            return uris;
        }
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        for (JoblistData job : jobs) {
            if (!JoblistDuplicateMode.OVER_WRITE.equals(job.getDuplicateMode())) {
                continue;
            }
            Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?", new String[]{job.getDestinationName() + ".%"}, null);
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            } finally {
                cursor.close();
            }
        }
        return uris;
    }
}
