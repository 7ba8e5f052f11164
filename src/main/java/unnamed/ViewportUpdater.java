/*
 * Pushes offsetX and offsetY to every active BLE command of target's runner. It holds the runner's
 * monitor for the whole loop, so no code synchronized on that object runs mid-update. target must
 * be set before run.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 *
 * Passes the stored pair of values to every registered command.
 *
 */
public final class ViewportUpdater implements Runnable {

    public GattEventDispatcher target;
    public int offsetX;
    public int offsetY;

    @Override
    public final void run() {

        synchronized (target.runner) {

            Iterator<BleCommandBase> iterator =
                    ((Collection<BleCommandBase>) target.runner.active.values()).iterator();
            while (iterator.hasNext()) {
                BleCommandBase cmd = iterator.next();
                cmd.update(offsetX, offsetY);
            }
        }
    }
}
