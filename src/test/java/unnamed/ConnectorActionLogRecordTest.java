/*
 * Builds a two-column record type and drives its setObject calls through each case its validation
 * reports: required, maxLength, maxArraySize, element type and undeclared key. One column is a
 * required string capped at 8 characters; the other is an optional string list capped at 8
 * characters and 2 items. Errors are read back per key from getValidateErrorInfo, whose entry for
 * a key disappears once that key validates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** An action-log record checks every field against its column's restriction as the field is set. */
public class ConnectorActionLogRecordTest {

    /**
     * getValue returns the constant's own name, so the tests address the columns by the keys
     * "MODEL_NAME" and "MODES".
     */
    enum Field implements FieldName {
        MODEL_NAME, MODES;

        @Override
        public String getValue() {
            return name();
        }
    }

    static final class Column extends ColumnSpec {
        Column(FieldName key, ActionLogValueType valueType, boolean required, int maxLength, int maxItems) {
            // Passes null and zeros for the spec arguments these tests do not exercise, and a
            // fixed 100 as the last one; only key, type, required flag, maximum length and maximum
            // item count vary.
            super(key, valueType, required, null, 0, maxLength, 0, maxItems, 100);
        }
    }

    static final class Record extends ActionElement {
        Record() {
            super(new ColumnSpec[] {
                    new Column(Field.MODEL_NAME, ActionLogValueType.STRING, true, 8, 0),
                    new Column(Field.MODES, ActionLogValueType.ARRAY_STRING, false, 8, 2)});
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * Throws NullPointerException when the key has no error entry, so callers use it only where an
     * error is expected.
     */
    private static List<ValidationError> errors(Record record, String key) {
        return record.getValidateErrorInfo().get(key).errors;
    }

    /** A required field starts in error; a valid value clears it, a too long one is kept but reported. */
    @Test
    public void requiredAndLengthChecks() {
        Record record = new Record();
        assertEquals(ValidationErrorType.required, errors(record, "MODEL_NAME").get(0).getType());

        record.setObject("MODEL_NAME", "ILME");
        assertFalse(record.getValidateErrorInfo().containsKey("MODEL_NAME"));
        assertEquals("ILME", record.getObjectForKey("MODEL_NAME"));

        record.setObject("MODEL_NAME", "NAME-TOO-LONG");
        assertEquals("NAME-TOO-LONG", record.getObjectForKey("MODEL_NAME"));
        List<ValidationError> lengthErrors = errors(record, "MODEL_NAME");
        assertEquals(1, lengthErrors.size());
        assertEquals(ValidationErrorType.maxLength, lengthErrors.get(0).getType());
    }

    /** List fields check each element's type and the list's size; other values for them, and undeclared keys, are flagged. */
    @Test
    public void listTypeAndUndeclaredFields() {
        Record record = new Record();

        // Three items against a limit of 2 make maxArraySize the first error.
        record.setObject("MODES", Arrays.asList("a", "b", "c"));
        assertEquals(ValidationErrorType.maxArraySize, errors(record, "MODES").get(0).getType());

        record.setObject("MODES", Arrays.asList("a", 5));
        List<ValidationError> typeErrors = errors(record, "MODES");
        assertEquals(1, typeErrors.size());
        assertEquals(ValidationErrorType.type, typeErrors.get(0).getType());
        // The error key names the offending element by index: the Integer 5 at position 1 gives
        // "MODES[1]", and the valid "a" adds no error.
        assertEquals("MODES[1]", typeErrors.get(0).getKey());

        // A list in a STRING column is a type error even though its one element is a string.
        record.setObject("MODEL_NAME", Arrays.asList("ILME"));
        assertEquals(ValidationErrorType.type, errors(record, "MODEL_NAME").get(0).getType());

        // An undeclared key is still stored, as the next assertion shows, and is flagged
        // notDefined.
        record.setObject("EXTRA", "x");
        assertEquals("x", record.getObjectForKey("EXTRA"));
        assertEquals(ValidationErrorType.notDefined, errors(record, "EXTRA").get(0).getType());
    }
}
