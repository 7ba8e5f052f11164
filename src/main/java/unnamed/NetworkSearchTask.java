package unnamed;

import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Starts the continuous search for cameras on the network (StopDeviceSearchTask ends it): a new
 * timer runs one SSDP discovery pass (CacheRefreshTask) after another, and each pass hands the
 * cameras found to resultHandler. A search already running is replaced, so its passes stop.
 */
public final class NetworkSearchTask extends BackgroundTask {
    /** The pause between two passes; each pass itself waits for answers (3 requests of 1 s). */
    public static final long PASS_INTERVAL_MS = 1000L;
    public ValueMapper2 resultHandler;

    public NetworkSearchTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        MediaUtils.getTagFor(DeviceDiscovery.INSTANCE).info("start continuous device search");
        Timer previous = DeviceDiscovery.timer;
        if (previous != null) {
            previous.cancel();
        }
        Timer timer = new Timer();
        DeviceDiscovery.timer = timer;
        // The first pass of a search may stop as soon as a camera answers (see ParseContext).
        DeviceDiscovery.running = true;
        timer.schedule(new CacheRefreshTask(timer, resultHandler), 0L, PASS_INTERVAL_MS);
        return Boolean.TRUE;
    }
}
