package unnamed;

/**
 * The restriction of one field of an action-log record (ValidatedData, RestrictedObjectBase): its
 * key and value type, whether it is required, and the bounds its value is checked against (a
 * string's pattern or length, a number's maximum, a list's size).
 */
public abstract class ColumnSpec {
    public final FieldName key;
    public final ActionLogValueType valueType;
    public final boolean required;
    public final String pattern;
    public final int minLength;
    public final int maxLength;
    public final int minItems;
    public final int maxItems;
    public final Number maximum;

    protected ColumnSpec(FieldName key, ActionLogValueType valueType, boolean required, String pattern, int minLength, int maxLength,
                         int minItems, int maxItems, Number maximum) {
        this.key = key;
        this.valueType = valueType;
        this.required = required;
        this.pattern = pattern;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.maximum = maximum;
    }
}
