/*
 * Runs one step for one ListEntry, chosen by mode: 0 calls as3.a with the holder's items and the
 * entry's index, and any other value removes the entry from its owner. Assign owner and entry
 * before run.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntryTask implements Runnable {
    public final int mode;
    public EntryOwner owner;
    public ListEntry entry;

    public ListEntryTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList entries = this.owner.entries;
                ListEntry entry = this.entry;
                // Skips the call once the entry is no longer in the owner's list, such as after a
                // removal task for it has run.
                if (entries.contains(entry)) {
                    int position = entry.index;
                    as3.a(entry.holder.items, position);
                    return;
                }
                return;
            default:
                EntryOwner entryOwner = this.owner;
                ListEntry entry2 = this.entry;
                entryOwner.entries.remove(entry2);
                entryOwner.entryIndex.remove(entry2);
                return;
        }
    }
}
