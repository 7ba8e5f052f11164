package unnamed;

import java.util.List;

/**
 * The value type of an action-log field (ColumnSpec.valueType) and the Java type its value, or
 * each element of a list value, must have.
 */
public enum ActionLogValueType {
    STRING(String.class),
    BOOLEAN(Boolean.class),
    INTEGER(Integer.class),
    LONG(Long.class),
    DOUBLE(Double.class),
    ARRAY_STRING(String.class),
    ARRAY_INTEGER(Integer.class),
    ARRAY_LONG(Long.class),
    ARRAY_DOUBLE(Double.class),
    ARRAY_DICTIONARY(DictionaryValue.class),
    DICTIONARY(DictionaryValue.class),
    CONTENT_INFO(DataSource.class),
    CONTENTS(ValidatableValue.class),
    /** A list of nested records, of which only the size is checked. */
    ARRAY_OBJECT(List.class);

    public final Class<?> matchedJavaType;

    ActionLogValueType(Class<?> matchedJavaType) {
        this.matchedJavaType = matchedJavaType;
    }
}
