package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The analytics group's scheduler (Analytics.start3, kind 0): the scheduled tasks, guarded by lock,
 * the random source that spreads their start times and the single thread that runs them.
 */
public final class TaskScheduler {
    public final int kind;
    public Object lock;
    public ArrayList tasks;
    public SecureRandom random;
    public ScheduledExecutorService executor;

    public TaskScheduler(int kind) {
        this.kind = kind;
    }
}
