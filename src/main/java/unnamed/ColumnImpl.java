package unnamed;

/**
 * A string field of an action-log record (the records' column tables): its key, whether it is
 * required, and the pattern or the length bounds its value is checked against.
 */
public final class ColumnImpl extends ColumnSpec {
    public ColumnImpl(FieldName key, boolean required, String pattern, int minLength, int maxLength) {
        super(key, ValueType3.STRING, required, pattern, minLength, maxLength, 0, 0, null);
    }
}
