package unnamed;

import android.view.View;

/**
 * One transport button of the clip player (MonitorPlayBackPresenter); kind is the button: 0 steps
 * back and 3 steps forward by a second, 1 and 4 skip to the clip's start and end, 2 plays or
 * pauses (the state machine's PLAY_PAUSE event).
 */
public final class PlayBackButtonClickListener implements View.OnClickListener {
    public final int kind;
    public MonitorPlayBackPresenter owner;

    public PlayBackButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlaybackController2 controller = this.owner.playbackController;
        switch (this.kind) {
            case 0:
                controller.stepPlayback(-1);
                return;
            case 1:
                // A step of as many seconds as the clip has frames reaches its start whatever the
                // frame rate; stepPlayback clamps it.
                controller.stepPlayback(-controller.cursor.endFrame);
                return;
            case 2:
                controller.stepper.sendEvent(2, null);
                return;
            case 3:
                controller.stepPlayback(1);
                return;
            default:
                controller.stepPlayback(controller.cursor.endFrame);
                return;
        }
    }
}
