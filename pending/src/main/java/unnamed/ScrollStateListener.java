/*
 * Remembers whether the list really moved. Once scrolling reaches state 0 after such movement, it
 * has the snap helper snap to its target view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerScrollListener {
    public boolean scrolled;
    public CenterSnapHelper idleHandler;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Zero deltas on both axes do not count as movement.
        if (i == 0 && i2 == 0) {
            return;
        }
        this.scrolled = true;
    }

    @Override
    public final void onScrollStateChanged(int i) {
        // Clearing the flag before snapping means each run of movement snaps only once.
        if (i == 0 && this.scrolled) {
            this.scrolled = false;
            this.idleHandler.snapToTargetView();
        }
    }
}
