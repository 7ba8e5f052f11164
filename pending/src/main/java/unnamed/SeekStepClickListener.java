/*
 * Handles a click for a PlayerController, with the action fixed at construction by direction.
 * Direction 0 asks the controller's range listener to toggle. Any other direction sets an in point
 * (direction 1) or an out point from the seek bar's current position. For frame rates of 50 or
 * more the position is first snapped to the required parity. The new point is then paired with the
 * other stored bound, and the pair is checked against the clip count. An accepted range is written
 * to the shared TransferState, the player pauses, the seek bar markers are redrawn and the range
 * listener is told. controller must be set before the first click.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

public final class SeekStepClickListener implements View.OnClickListener {
    public final int direction;
    public PlayerController controller;


    public SeekStepClickListener(int direction) {
        this.direction = direction;
    }


    @Override
    public final void onClick(View view) {
        int direction = this.direction;
        // limit stays 0 when the count text does not parse. No range is then accepted, because an
        // accepted pair always has an end of at least 1.
        int limit = 0;
        PlayerController controller = this.controller;
        switch (direction) {
            case 0: {
                controller.rangeListener.onToggle();
                break;
            }
            case 1: {
                Logger2 logger;
                PlayerSeekBar seekBar = controller.seekBar;
                logger = PlayerController.LOGGER;
                TransferState transferState = (TransferState) controller.state;
                // A force-stopped transfer ignores the click after logging a warning.
                if (transferState.forceStopped) {
                    logger.warn("isForceStop");
                    break;
                }
                int currentPosition = seekBar.getCurrentPosition();
                int rangeEnd = transferState.rangeEnd.value;
                int inPoint;
                // at a rate of 50 or more the in point is kept on an even index
                if (!(50.0 > ClipTime.toDouble(((ChunkClip) transferState.item).fps)) && currentPosition % 2 == 1) {
                    // For example, position 7 becomes in point 6.
                    inPoint = currentPosition - 1;
                } else {
                    inPoint = currentPosition;
                }
                // If the stored end is not past the new in point, the out point becomes in plus 1.
                // For example, in point 10 with rangeEnd 8 gives (10, 11).
                int outPoint = rangeEnd <= inPoint ? inPoint + 1 : rangeEnd;
                Pair pair2 = new Pair<>(inPoint, outPoint);
                logger.debug("index= in=" + pair2.first + " out=" + pair2.second + " currentPosition=" + currentPosition);
                // The pair needs a non-negative start that is below its end. The end must also be
                // below the count parsed from clipXml, so a count of 100 accepts ends up to 99.
                if ((Integer) pair2.first >= 0 && (Integer) pair2.first < (Integer) pair2.second) {
                    int end = (Integer) pair2.second;
                    String intString = transferState.clipXml.count;
                    try {
                        limit = Integer.parseInt(intString);
                    } catch (NumberFormatException e2) {
                    }
                    if (end < limit) {
                        transferState.setRange((Integer) pair2.first, (Integer) pair2.second);
                        // The markers and the listener use rangeStart and adjustedRangeEnd as read
                        // after setRange, not the pair computed above.
                        int shownEnd = transferState.adjustedRangeEnd.value;
                        // Playback is paused before the seek bar markers move.
                        controller.player.pause();
                        seekBar.inPosition = transferState.rangeStart.value;
                        seekBar.outPosition = shownEnd;
                        seekBar.refreshMarkers();
                        seekBar.refreshLayout();
                        seekBar.postInvalidate();
                        controller.rangeListener.onRangeChanged(transferState.rangeStart.value, shownEnd);
                    }
                }
                break;
            }
            // Any direction other than 0 and 1 sets the out point, following the same steps as the
            // in-point case.
            default: {
                Logger2 logger;
                PlayerSeekBar seekBar = controller.seekBar;
                logger = PlayerController.LOGGER;
                TransferState transferState = (TransferState) controller.state;
                if (transferState.forceStopped) {
                    logger.warn("isForceStop");
                    break;
                }
                int currentPosition = seekBar.getCurrentPosition();
                int rangeStart = transferState.rangeStart.value;
                int outPoint;
                // at a rate of 50 or more the out point is kept on an odd index
                if (!(50.0 > ClipTime.toDouble(((ChunkClip) transferState.item).fps)) && currentPosition % 2 == 0) {
                    // For example, position 4 becomes out point 5.
                    outPoint = currentPosition + 1;
                } else {
                    outPoint = currentPosition;
                }
                // An out point at or before the stored start pulls the in point to out minus 1.
                // Position 4 below 50 fps with rangeStart 6 gives (3, 4). Position 0 gives (-1,
                // 0), which the check below rejects.
                int inPoint = outPoint <= rangeStart ? outPoint - 1 : rangeStart;
                Pair pair2 = new Pair<>(inPoint, outPoint);
                logger.debug("index= in=" + pair2.first + " out=" + pair2.second + " currentPosition=" + currentPosition);
                if ((Integer) pair2.first >= 0 && (Integer) pair2.first < (Integer) pair2.second) {
                    int end = (Integer) pair2.second;
                    String intString2 = transferState.clipXml.count;
                    try {
                        limit = Integer.parseInt(intString2);
                    } catch (NumberFormatException e) {
                    }
                    if (end < limit) {
                        transferState.setRange((Integer) pair2.first, (Integer) pair2.second);
                        int shownEnd = transferState.adjustedRangeEnd.value;
                        controller.player.pause();
                        seekBar.inPosition = transferState.rangeStart.value;
                        seekBar.outPosition = shownEnd;
                        seekBar.refreshMarkers();
                        seekBar.refreshLayout();
                        seekBar.postInvalidate();
                        controller.rangeListener.onRangeChanged(transferState.rangeStart.value, shownEnd);
                    }
                }
                break;
            }
        }
    }

}
