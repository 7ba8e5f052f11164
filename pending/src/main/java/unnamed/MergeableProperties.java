/*
 * Merges another message's property entries into this one. It clones the initially shared empty
 * set once, on the first merge, and the copied flag skips the clone on later merges.
 */
package unnamed;

import java.util.Map;

public abstract class MergeableProperties extends AbstractMessage implements ExtendableMessage {
    public boolean copied;
    public ConfigHolder values = ConfigHolder.EMPTY;

    public final void mergeFrom(final PropertiesMessage other) {
        // Clone the shared set before the first change.
        if (!copied) {
            values = values.clone();
            copied = true;
        }
        ConfigHolder source = other.values;
        int i0 = 0;

        // The source store keeps entries in two places, an indexed list and an overflow
        // collection; both are added, list first, through addEntry.
        while (i0 < source.store.entries.size()) {
            values.addEntry((Map.Entry) source.store.entries.get(i0));
            i0++;
        }

        for (Map.Entry t : (Iterable<Map.Entry>) source.store.getOverflow()) {
            values.addEntry(t);
        }
    }
}
