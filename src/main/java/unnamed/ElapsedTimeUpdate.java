package unnamed;

/**
 * Posted on the monitor screen each second by the local stream recording's timer (ActionTimerTask
 * 7) with the elapsed recording time: both layouts show it in their recording time label.
 */
public final class ElapsedTimeUpdate implements Runnable {
    public MonitorFragment fragment;
    public boolean visible;
    public String text;

    @Override
    public final void run() {
        MonitorController controller = fragment.monitorLayoutController;
        controller.primaryLayout.setRecTimeCode(visible, text);
        controller.secondaryLayout.setRecTimeCode(visible, text);
    }
}
