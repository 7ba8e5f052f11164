/*
 * Pushes the player's current position to its tracker and reposts the player's position runnable
 * while status is 7. It dispatches the status only when the position has moved since the last run.
 */
package unnamed;

public final class PositionUpdater implements Runnable {
    public PlayerCore player;
    public long lastPositionUs;

    @Override
    public final void run() {
        PlayerCore player = this.player;
        player.positionTracker.updatePosition(player.getPositionUs());
        PlayerCore.logger.debug("mStatus = ".concat(CodeTables.stateName(player.status)));
        if (player.status == 7) {
            player.handler.postDelayed(player.positionRunnable, 10L);
        }
        long positionUs = player.getPositionUs();
        PlayerCore.logger.debug("positionUs = " + positionUs);
        PlayerCore.logger.debug("mLastPositionUs = " + this.lastPositionUs);
        // While lastPositionUs still holds its default 0, any nonzero position counts as a change
        // and dispatches.
        if (this.lastPositionUs != positionUs) {
            PlayerCore.logger.debug("mStatus = ".concat(CodeTables.stateName(player.status)));
            StatusDispatcher.dispatch(player.status);
            this.lastPositionUs = positionUs;
        }
    }
}
