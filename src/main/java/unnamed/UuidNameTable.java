/*
 * Looks up entries of a map from names to UUIDs by position, by name and by UUID. Each lookup
 * walks entrySet from the start, so every lookup is linear in the map size and positions are
 * counted in the map's iteration order. selectByUuid stores a found position in selectedIndex.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.UUID;

public final class UuidNameTable {
    public int counter;
    public AbstractMap entries;
    public int selectedIndex;
    public String name;

    /**
     * Returns the UUID at the given position, or null for an empty map, a negative position or one
     * past the end; a value that is not a UUID makes the cast throw ClassCastException.
     */
    public static UUID uuidAt(final UuidNameTable table, final int position) {
        final Map entries = table.entries;
        if (entries.size() > 0 && position >= 0) {
            int index = -1;
            for (final Object entry : entries.entrySet()) {
                ++index;
                if (position == index) {
                    return (UUID) ((Map.Entry) entry).getValue();
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 for a null name, an empty map or no matching key.
     */
    public final int indexOfName(final String name) {
        final Map entries = this.entries;
        if (entries.size() > 0 && name != null) {
            int index = -1;
            for (final Object entry : entries.entrySet()) {
                ++index;
                if (name.equals(((Map.Entry) entry).getKey())) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Unlike uuidAt, a miss here gives the empty string rather than null.
     */
    public final String nameAt(final int position) {
        final Map entries = this.entries;
        if (entries.size() > 0 && position >= 0) {
            int index = -1;
            for (final Object entry : entries.entrySet()) {
                ++index;
                if (position == index) {
                    return (String) ((Map.Entry) entry).getKey();
                }
            }
        }
        return "";
    }

    /**
     * Selects the position of the first entry whose value equals {@code uuid}; leaves the selection unchanged if none does.
     */
    public final void selectByUuid(final UUID uuid) {
        final Map entries = this.entries;
        if (entries.size() > 0 && uuid != null) {
            int index = -1;
            for (final Object entry : entries.entrySet()) {
                ++index;
                if (uuid.equals(((Map.Entry) entry).getValue())) {
                    selectedIndex = index;
                    break;
                }
            }
        }
    }
}
