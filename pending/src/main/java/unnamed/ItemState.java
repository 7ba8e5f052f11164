/*
 * Holds a value with a depth, an expanded flag and a child list; getRange reads the source's
 * timeline, so source must be set first.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemState implements RangedItem {
    public ArrayList children;

    public ItemOwner source;
    public int depth;
    public Object value;
    public boolean expanded;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Timeline getRange() {
        return source.timeline;
    }
}
