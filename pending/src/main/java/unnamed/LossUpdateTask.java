package unnamed;

/**
 * Posted on the monitor controller's handler by the JPEG player's statistics timer
 * (ActionTimerTask 5) with the live view's draw rate: both layouts show it as the live view fps.
 */
public final class LossUpdateTask implements Runnable {
    public MonitorController controller;
    public double lossRate;

    @Override
    public final void run() {
        controller.primaryLayout.setLiveViewFps(lossRate);
        controller.secondaryLayout.setLiveViewFps(lossRate);
    }
}
