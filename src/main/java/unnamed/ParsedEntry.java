/*
 * Holds one entry's id, name, value and tags in final fields; the constructor takes name before
 * id.
 */
package unnamed;

import java.util.Set;

public final class ParsedEntry {
    public final int id;
    public final String name;
    public final Set tags;
    public final String value;

    public ParsedEntry(String name, int id, String value, Set tags) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.tags = tags;
    }
}
