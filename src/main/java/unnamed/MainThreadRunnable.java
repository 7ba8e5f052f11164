package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * The monitor screen's work posted to the main thread; kind picks the job, owner is the screen:
 * 0 a snapshot was taken (snapshots wait until the player is ready again), 1 the streaming overlay,
 * 2 and 3 redraw the focus and the framing frame, 4 the player's state decides whether a snapshot
 * can be taken, 5 the aspect labels follow a new stream size.
 */
public final class MainThreadRunnable implements Runnable {
    public final int kind;
    public MonitorScreenLayout owner;

    public MainThreadRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                MonitorScreenLayout.resetSnapshot(owner);
                return;
            case 1:
                MonitorScreenLayout.updateStreamingView(owner);
                return;
            case 2:
                owner.focusFrame.invalidate();
                return;
            case 3:
                owner.framingFrame.invalidate();
                return;
            case 4:
                MonitorScreenLayout.updateSnapshotState(owner);
                return;
            default:
                owner.updateAspectLabels();
        }
    }
}
