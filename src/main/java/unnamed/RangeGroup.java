package unnamed;

import java.util.LinkedList;

/** A group of a range list: its ranges, each a PositionPair (start, end). */
public final class RangeGroup {
    public LinkedList ranges;
}
