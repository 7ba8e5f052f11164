/*
 * Applies a new integer state to a shared ConnectionState3 while holding that object's lock, so
 * concurrent callers cannot interleave their updates. A change to any state other than 0, 1 or 8
 * also sets the mode, records the transition with its elapsed time, zeroes the running counters
 * and empties the pending queue.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 状態の変更を {@link ConnectionState3} に反映するホルダー。
 */
public final class StateHolder3 {

    /** 状態の反映先。 */
    public ConnectionState3 state;

    /**
     * 現在の状態を設定し、必要に応じて計測値をリセットする。
     *
     * @param newState 新しい状態
     */
    public final void setState(int newState) {

        ConnectionState3 connectionState = this.state;
        synchronized(connectionState) {
            // Once the state has left 0, every later change is ignored unless allowReset is set.
            if(connectionState.state != 0 && !connectionState.allowReset) {
                return;
            }
            if(connectionState.state != newState) {
                connectionState.state = newState;
                if(newState != 1 && newState != 0 && newState != 8) {
                    connectionState.mode = connectionState.toMode(newState);
                    long now = SystemClock.elapsedRealtime();
                    // While transitions is 0 the duration is 0; otherwise it is the milliseconds
                    // since lastChangeMs, cast to int, e.g. a change at 5000 and then at 7500
                    // gives 2500.
                    int durationMs = connectionState.transitions > 0 ? (int)(now - connectionState.lastChangeMs) : 0;
                    connectionState.recordTransition(durationMs, connectionState.accumulatedMs, connectionState.mode);
                    connectionState.lastChangeMs = now;
                    connectionState.accumulatedMs = 0L;
                    connectionState.errorCount = 0L;
                    connectionState.sampleCount = 0L;
                    PendingQueue pendingQueue = connectionState.pendingQueue;
                    pendingQueue.items.clear();
                    pendingQueue.lastIndex = -1;
                    pendingQueue.nextIndex = 0;
                    pendingQueue.total = 0;
                }

            }


        }

    }

}
