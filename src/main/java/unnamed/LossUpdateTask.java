package unnamed;

/**
 * Posted on the monitor controller's handler by the players' statistics timers with the live
 * view's rate (ActionTimerTask 5: the JPEG player's draw rate; NetworkLossTask: the RTSP player's
 * frame rate): both layouts show it as the live view fps.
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
