package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 *
 * Passes the stored pair of values to every registered command.
 *
 */
public final class ViewportUpdater implements Runnable {

    public EmojiCompatConfig target;
    public int offsetX;
    public int offsetY;

    @Override
    public final void run() {

        // The iteration runs under the registry lock. Code that changes active must hold the same
        // lock, or the iteration can fail partway through.
        synchronized ((BleCommandRegistry) target.registry) {

            Iterator<BleCommandBase> iterator =
                    ((Collection<BleCommandBase>) ((BleCommandRegistry) target.registry).active.values()).iterator();
            while (iterator.hasNext()) {
                BleCommandBase cmd = iterator.next();
                cmd.update(offsetX, offsetY);
            }
        }
    }
}
