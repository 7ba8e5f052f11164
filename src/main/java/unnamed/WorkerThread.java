package unnamed;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

/**
 * A camera search run on its own thread (NetworkAddressFinder starts one per search): it searches
 * on the named network interface, sending its request sendCount times, sendIntervalMillis apart,
 * adds what answers to results, and counts latch down when it ends. With stopped set, it ends as
 * soon as a round has found something.
 */
public abstract class WorkerThread extends Thread {
    public String interfaceName;
    public HashSet results;
    public CountDownLatch latch;
    public int sendCount;
    public long sendIntervalMillis;
    public boolean stopped;
}
