package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * The import job list, in run order, kept in PreferenceKey.JOB_LIST_DATA. Callers change it while
 * holding its lock and then call onJobListChanged(). A worker with nothing to do waits on latch.
 */
public final class JobQueue {

    public static final AppLogger logger = LoggerFactory.getLogger(JobQueue.class.getName());

    public final ArrayList<JoblistData> jobs = new ArrayList<>();

    /** Set by a waiting worker; counted down when there may be a job for it. */
    public CountDownLatch latch;

    private final List<JobListListener> listeners = new CopyOnWriteArrayList<>();

    JobQueue() {
        Serializable stored = PreferenceStore.instance.get(PreferenceKey.JOB_LIST_DATA, null);
        if (stored instanceof List) {
            for (Object data : (List<?>) stored) {
                jobs.add((JoblistData) data);
            }
        }
    }

    public void addListener(JobListListener listener) {
        listeners.add(listener);
    }

    public void removeListener(JobListListener listener) {
        listeners.remove(listener);
    }

    /** Appends the jobs, stores the list and wakes a waiting worker. */
    public synchronized void add(List<JoblistData> added) {
        jobs.addAll(added);
        save();
        wake();
        onJobListChanged();
    }

    /** Drops the jobs of the given keys. */
    public synchronized void remove(List<String> keys) {
        Iterator<JoblistData> iterator = jobs.iterator();
        while (iterator.hasNext()) {
            if (keys.contains(iterator.next().getKey())) {
                iterator.remove();
            }
        }
    }

    public synchronized JoblistData find(String key) {
        for (JoblistData data : jobs) {
            if (key.equals(data.getKey())) {
                return data;
            }
        }
        return null;
    }

    /** The first waiting import job of the given camera, or null. */
    public synchronized JoblistData next(String modelName, String serialNumber) {
        for (JoblistData data : jobs) {
            if (JobListType.IMPORT.equals(data.getJobListType()) && JoblistStatus.WAIT.equals(data.getStatus())
                    && modelName.equals(data.getDeviceModelName()) && serialNumber.equals(data.getDeviceSerialNumber())) {
                return data;
            }
        }
        return null;
    }

    synchronized void wake() {
        if (latch != null) {
            latch.countDown();
        }
    }

    synchronized void save() {
        PreferenceStore.put(PreferenceKey.JOB_LIST_DATA, new ArrayList<>(jobs));
    }

    /** Tells every listener that the import job list has changed. */
    public void onJobListChanged() {
        for (JobListListener listener : listeners) {
            listener.onJobListChanged(JobListType.IMPORT);
        }
    }
}
