/*
 * Handles press and release on the forward and rewind views to step a clip seek. A press while the
 * seek mode is 1 sets mode 2 (forward) or 3 (rewind), starts the seek on the controller and takes
 * one step at once. A release while in mode 2 or 3 stops the seek, may disable both views at a
 * boundary, and then either shows a fixed image or commits the seek. stepSeek records the timecode
 * index it reached, and the release path checks that index.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class SeekTouchListener
implements View.OnTouchListener {
    public boolean canRepeat;
    public int currentIndex;
    public Handler repeatHandler;
    public int repeatDelay;
    public SeekState state;
    public boolean pressed;
    public UiActionRunnable navigator;

    /**
     * Steps one clip away from the transfer's current start clip and seeks the controller to that
     * clip's timecode. It does nothing when buildSource returns null.
     */
    public final void stepSeek() {
        SeekState seekState = this.state;
        Object session = seekState.session;
        int mode = StringUtils2.getMode(seekState.mode);
        if (mode != 1) {
            if (mode == 2) {
                TransferState transferState = (TransferState) session;
                int index = transferState.clipStart.index + 1;
                TimecodeSource source = transferState.buildSource();
                if (source != null) {
                    Timecode timecode = source.getTimecode(index);
                    seekState.controller.seekTo(timecode.getSeconds());
                    this.currentIndex = timecode.index;
                    return;
                }
            }
        } else {
            TransferState transferState = (TransferState) session;
            // Stepping back is clamped at 0, so index 3 gives 2 while index 0 gives -1 and is
            // raised to 0. Stepping forward has no clamp here.
            int index = transferState.clipStart.index - 1;
            if (index <= 0) {
                index = 0;
            }
            TimecodeSource source = transferState.buildSource();
            if (source != null) {
                Timecode timecode = source.getTimecode(index);
                seekState.controller.seekTo(timecode.getSeconds());
                this.currentIndex = timecode.index;
            }
        }
    }

    public final void stopSeek() {
        SeekState seekState = this.state;
        // Acts only while a seek is running (mode 2 or 3), so repeated releases cancel once.
        if (!StringUtils2.hasMode(seekState.mode, 3) && !StringUtils2.hasMode(seekState.mode, 2)) {
            return;
        }
        seekState.mode = 1;
        this.pressed = false;
        seekState.controller.cancelSeek();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SeekState seekState = this.state;
        View rewindView = seekState.rewindView;
        View forwardView = seekState.forwardView;
        if (StringUtils2.hasMode(seekState.mode, 1)) {
            // Action 0 is MotionEvent.ACTION_DOWN. Returning true here is the only case that
            // consumes the event, so the view goes on to receive the rest of the gesture.
            if (motionEvent.getAction() == 0) {
                view.setPressed(true);
                int id = view.getId();
                if (id == forwardView.getId()) {
                    seekState.mode = 2;
                } else if (id == rewindView.getId()) {
                    seekState.mode = 3;
                }
                this.canRepeat = seekState.controller.canSeek();
                // -1 marks that no step has landed yet, and stepSeek overwrites it right away when
                // a source exists.
                this.currentIndex = -1;
                seekState.controller.startSeek();
                this.repeatDelay = 200;
                this.stepSeek();
                return true;
            }
        } else if (motionEvent.getAction() == 1 && (StringUtils2.hasMode(seekState.mode, 3) || StringUtils2.hasMode(seekState.mode, 2))) {
            this.stopSeek();
            view.setPressed(false);
            if (seekState.controller.isAtBoundary()) {
                forwardView.setEnabled(false);
                rewindView.setEnabled(false);
            }
            if (this.canRepeat) {
                // When the last reached index is valid, the commit is skipped and a fixed drawable
                // is shown instead.
                if (SeekState.isValidIndex(seekState, this.currentIndex)) {
                    seekState.imageView.setImageResource(2131231336);
                    return false;
                }
                seekState.controller.commitSeek();
            }
        }
        return false;
    }
}
