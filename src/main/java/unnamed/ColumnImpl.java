package unnamed;

/**
 * A field of an action-log record (the records' column tables): its key, whether it is
 * required, and the pattern or the length bounds its value is checked against.
 */
public final class ColumnImpl extends ColumnSpec {
    public ColumnImpl(FieldName key, boolean required, String pattern, int minLength, int maxLength) {
        super(key, ActionLogValueType.STRING, required, pattern, minLength, maxLength, 0, 0, null);
    }

    /**
     * A standard variable's field (the launch event's install and update times, a screen's viewing
     * time): a long. typeCode is the analytics SDK's code for that value type; its callers pass 6.
     */
    public ColumnImpl(FieldName key, boolean required, int typeCode) {
        super(key, ActionLogValueType.LONG, required, null, 0, 0, 0, 0, null);
    }
}
