package unnamed;

/**
 * Action-log event "Monitor": the main screen sends it when the monitor is opened (status Start)
 * or left (End), with the connection method, the high-resolution input state and, unless only
 * that input is there, the connected camera's model name and serial number.
 */
public final class MonitorLogEvent extends ActionElement {
    public static final ColumnSpec[] DEFAULT_VALUE = {
            new ColumnImpl(LogKey.STATUS, true, null, 0, 200),
            new ColumnImpl(LogKey.MODEL_NAME, false, null, 0, 200),
            new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, false, null, 0, 200),
            new ColumnImpl(LogKey.CONNECTION_METHOD, false, null, 0, 200),
            new ColumnImpl(LogKey.HIGH_RES_STATUS, true, null, 0, 200)
    };

    /** The form cloneObject builds the copy with (the action-log service keeps a copy of each event). */
    public MonitorLogEvent() {
        this(DEFAULT_VALUE);
    }

    public MonitorLogEvent(ColumnSpec[] columns) {
        super(columns);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** The type numbers of the connection group: Connect 38010, this event, RemoteControlFunction 38012. */
    @Override
    public final int getType() {
        return 38011;
    }

    @Override
    public final String getName() {
        return "Monitor";
    }
}
