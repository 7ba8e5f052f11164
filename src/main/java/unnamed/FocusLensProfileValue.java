package unnamed;

import java.util.LinkedList;

/**
 * A focus position table of the lens as DataCollector reads it: type 1 holds the conversion
 * tables (ListHolder of PositionPair), type 2 (the focus lens profile) the raw profile bytes.
 */
public final class FocusLensProfileValue {
    public int profileType;
    public LinkedList positionTables;
    public byte[] rawData;
}
