package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorPlayBackLandscapeLayout;

/**
 * One listener class serves all playback buttons, with ordinal picking the action. owner must
 * be set before the first click, or onClick throws NullPointerException. The advanced focus bar
 * panel's buttons (owner an AdvancedFocusBarController, MonitorController) share the class; their
 * kinds wait in ButtonClickListener.2.java (pending) and do nothing here.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public Object owner;
    public final int ordinal;

    public ButtonClickListener(int i) {
        this.ordinal = i;
    }

    @Override
    public final void onClick(View view) {
        if (!(this.owner instanceof MonitorPlayBackLayout)) {
            return;
        }
        MonitorPlayBackLayout layout = (MonitorPlayBackLayout) this.owner;
        // Ordinals 0 to 6 map to play, pause, stop, previous, next, rewind and fast-forward. Any
        // other value closes.
        switch (this.ordinal) {
            case 0: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPlayClicked();
                return;
            }
            case 1: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPauseClicked();
                return;
            }
            case 2: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onStopClicked();
                return;
            }
            case 3: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPreviousClicked();
                return;
            }
            case 4: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onNextClicked();
                return;
            }
            case 5: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onRewindClicked();
                return;
            }
            case 6: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onFastForwardClicked();
                return;
            }
            default: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onCloseClicked();
                return;
            }
        }
    }
}
