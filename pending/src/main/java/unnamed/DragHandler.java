/*
 * Updater whose update step ignores all four arguments and simply reports the inherited
 * keepRunning flag.
 */
package unnamed;

import android.view.View;

public final class DragHandler extends ViewPropertyUpdater {
    @Override
    public final boolean update(float totalMoveX, long totalMoveY, View totalMoveTime, ListenerAdapter listener) {
        return this.keepRunning;
    }
}
