/*
 * Typed setters that store values in a field map and check them against per-field ColumnSpec
 * restrictions. A setter looks up the field's restriction and clears the old value and errors. It
 * then records any required, type, range, length, pattern or array-size error through
 * putFieldErrorInfo. Apart from the nested-object setter, every setter then stores the value even
 * when it failed, so a bad value sits beside its error. A field with no restriction gets a
 * notDefined error. Nested RestrictedObjectBase values, whether direct or inside lists, are stored
 * as HashMap copies of their field values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class RestrictedObjectBase extends ValidatedData {
    private static final String TAG = "e5";
    /**
     * Nested objects keyed by their getPart value. A second nested object with the same part
     * replaces the first.
     */
    private Map<ElementKind, RestrictedObjectBase> mActionLogObjectMap = new HashMap<>();

    public RestrictedObjectBase(ColumnSpec[] restrictions) {
        super(restrictions);
    }

    @Override
    public RestrictedObjectBase cloneObject() {
        return (RestrictedObjectBase) super.cloneObject();
    }

    /**
     * Every setter calls this first, so errors from an earlier value of the field do not outlive
     * it.
     */
    public void removeObjectAndFieldErrorInfo(String fieldName) {
        removeObject(fieldName);
        removeFieldErrorInfo(fieldName);
    }

    public final RestrictedObjectBase setObject(String fieldName, String value) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            // This runs before the null test, so a null value in a required field yields a
            // missing-required error and is still stored.
            checkRequired(restrictionInfo, value);
            // The length and pattern checks run only when the declared type is STRING. Otherwise
            // the single error is the type mismatch.
            if (value != null && checkType(value, restrictionInfo, ActionLogValueType.STRING, fieldName)) {
                checkStringLength(value, restrictionInfo, fieldName);
            }
        } else {
            // An undefined field is not rejected: the error is recorded and the value is still
            // stored just below.
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, value);
        return this;
    }

    /**
     * The FieldName overloads just unwrap the name and go through the String versions.
     */
    public final RestrictedObjectBase setObject(FieldName fieldName, Boolean value) {
        return setObject(fieldName.getValue(), value);
    }

    public final RestrictedObjectBase setObject(String fieldName, Boolean value) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            checkRequired(restrictionInfo, value);
            if (value != null) {
                checkType(value, restrictionInfo, ActionLogValueType.BOOLEAN, fieldName);
            }
        } else {
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, value);
        return this;
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, Integer value) {
        return setObject(fieldName.getValue(), value);
    }

    public final RestrictedObjectBase setObject(String fieldName, Integer value) {
        setNumberValue(fieldName, ActionLogValueType.INTEGER, value);
        return this;
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, Long value) {
        return setObject(fieldName.getValue(), value);
    }

    public final RestrictedObjectBase setObject(String fieldName, Long value) {
        setNumberValue(fieldName, ActionLogValueType.LONG, value);
        return this;
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, Double value) {
        return setObject(fieldName.getValue(), value);
    }

    public final RestrictedObjectBase setObject(String fieldName, Double value) {
        setNumberValue(fieldName, ActionLogValueType.DOUBLE, value);
        return this;
    }

    /**
     * Shared by the Integer, Long and Double setters. valueType is the type the caller implies,
     * and checkType demands that it equal the declared type. So an Integer sent to a field
     * declared LONG is a mismatch even though both are Numbers.
     */
    public final void setNumberValue(String fieldName, ActionLogValueType valueType, Number number) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            checkRequired(restrictionInfo, number);
            if (number != null && checkType(number, restrictionInfo, valueType, fieldName)) {
                checkNumericRange(number, restrictionInfo, fieldName);
            }
        } else {
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, number);
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, List<?> list) {
        return setObject(fieldName.getValue(), list);
    }

    public final RestrictedObjectBase setObject(String fieldName, List<?> list) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            // The declared type, not the list's contents, picks the branch below.
            ActionLogValueType valueType = restrictionInfo.valueType;
            FieldName name = restrictionInfo.key;
            checkRequired(restrictionInfo, list);
            if (list != null) {
                switch (valueType) {
                    case ARRAY_STRING: {
                        String keyName = name.getValue();
                        // i counts only non-null elements. For ["a", null, "b"] the paths are
                        // key[0] and key[1]; the null is neither checked nor counted, but
                        // list.size() at the bounds check still counts it as 3.
                        int i = 0;
                        for (Object element : list) {
                            if (element != null) {
                                String path = keyName + "[" + i + "]";
                                if (checkType(element, restrictionInfo, ActionLogValueType.ARRAY_STRING, path)) {
                                    // Error paths use the restriction's key name, not the
                                    // fieldName argument.
                                    checkStringLength((String) element, restrictionInfo, keyName + "[" + i + "]");
                                }
                                i++;
                            }
                        }
                        checkArrayBounds(keyName, restrictionInfo, list.size());
                        break;
                    }
                    case ARRAY_INTEGER:
                        validateNumberList(restrictionInfo, ActionLogValueType.ARRAY_INTEGER, list);
                        break;
                    case ARRAY_LONG:
                        validateNumberList(restrictionInfo, ActionLogValueType.ARRAY_LONG, list);
                        break;
                    case ARRAY_DOUBLE:
                        validateNumberList(restrictionInfo, ActionLogValueType.ARRAY_DOUBLE, list);
                        break;
                    case ARRAY_DICTIONARY:
                        validateContentsList(restrictionInfo, ActionLogValueType.ARRAY_DICTIONARY, list);
                        break;
                    case CONTENTS:
                        validateContentsList(restrictionInfo, ActionLogValueType.CONTENTS, list);
                        break;
                    // For ARRAY_OBJECT only the element count is checked; the elements themselves
                    // are not validated.
                    case ARRAY_OBJECT:
                        checkArrayBounds(name.getValue(), restrictionInfo, list.size());
                        break;
                    // A scalar declared type receiving a list records a mismatch that names the
                    // list's class, for example ArrayList, against the declared Java type.
                    default:
                        putFieldErrorInfo(name.getValue(), ValidationErrors.typeMismatch(fieldName, list.getClass().getSimpleName(), valueType.matchedJavaType.getSimpleName()));
                        break;
                }
            }
        } else {
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, list);
        return this;
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, String value) {
        return setObject(fieldName.getValue(), value);
    }

    /**
     * Each non-null element must be an instance of the declared type, and the declared type must
     * equal expectedType. Indexes in the paths advance only for non-null elements. Nulls are
     * counted by the size bound at the end.
     */
    public final void validateContentsList(ColumnSpec restrictionInfo, ActionLogValueType expectedType, List<?> list) {
        String fieldName = restrictionInfo.key.getValue();
        int index = 0;
        Iterator<?> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                String path = fieldName + "[" + index + "]";
                checkType(next, restrictionInfo, expectedType, path);
                if (checkType(next, restrictionInfo, expectedType, path)) {
                    ValidatableValue validatableValue = (ValidatableValue) next;
                }
                index++;
            }
        }
        checkArrayBounds(fieldName, restrictionInfo, list.size());
    }

    /**
     * Same pattern as the contents list, plus a range check on each element that passes the type
     * check. With maximum 100, the list [5, null, 200] gives one maximum error at path key[1].
     */
    public final void validateNumberList(ColumnSpec restrictionInfo, ActionLogValueType expectedType, List<?> list) {
        int index = 0;
        String fieldName = restrictionInfo.key.getValue();
        for (Object next : list) {
            if (next != null) {
                if (checkType(next, restrictionInfo, expectedType, fieldName + "[" + index + "]")) {
                    checkNumericRange((Number) next, restrictionInfo, fieldName + "[" + index + "]");
                }
                index++;
            }
        }
        checkArrayBounds(fieldName, restrictionInfo, list.size());
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, DictionaryValue dictionaryValue) {
        return setObject(fieldName.getValue(), dictionaryValue);
    }

    /**
     * The dictionary's own validation errors are merged under the field's key, but only when the
     * type check passes. A mistyped value reports just the mismatch.
     */
    public final RestrictedObjectBase setObject(String fieldName, DictionaryValue dictionaryValue) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            checkRequired(restrictionInfo, dictionaryValue);
            if (dictionaryValue != null) {
                String inputKey = restrictionInfo.key.getValue();
                if (checkType(dictionaryValue, restrictionInfo, ActionLogValueType.DICTIONARY, inputKey)) {
                    mergeFormatErrorInfo(inputKey, inputKey, dictionaryValue.getValidateErrorInfo());
                }
            }
        } else {
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, dictionaryValue);
        return this;
    }

    public final RestrictedObjectBase setObject(FieldName fieldName, DataSource dataSource) {
        return setObject(fieldName.getValue(), dataSource);
    }

    /**
     * Same flow as the dictionary setter, with the CONTENT_INFO type and the data source's own
     * errors merged in.
     */
    public final RestrictedObjectBase setObject(String fieldName, DataSource dataSource) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            checkRequired(restrictionInfo, dataSource);
            if (dataSource != null) {
                String inputKey = restrictionInfo.key.getValue();
                if (checkType(dataSource, restrictionInfo, ActionLogValueType.CONTENT_INFO, inputKey)) {
                    mergeFormatErrorInfo(inputKey, inputKey, dataSource.getValidateErrorInfo());
                }
            }
        } else {
            putFieldErrorInfo(fieldName, ValidationErrors.notDefined(fieldName));
        }
        putValue(fieldName, dataSource);
        return this;
    }

    /**
     * Unlike the other setters, this one is not final, records no notDefined error for an unknown
     * field, and stores nothing for a null or empty object. Because the removal step still runs,
     * setting null clears any previous value.
     */
    public RestrictedObjectBase setObject(String fieldName, RestrictedObjectBase apiModelBase) {
        ColumnSpec restrictionInfo = getRestriction(fieldName);
        removeObjectAndFieldErrorInfo(fieldName);
        if (restrictionInfo != null) {
            checkRequired(restrictionInfo, apiModelBase);
        }
        if (!(apiModelBase == null || apiModelBase.isEmpty())) {
            // The registration is keyed by the nested object's part, not by fieldName.
            this.mActionLogObjectMap.put(apiModelBase.getPart(), apiModelBase);
            putValue(fieldName, apiModelBase);
        }
        return this;
    }

    /**
     * Nested objects become HashMap copies of getFieldValue taken at this moment. Later changes to
     * the nested object are not seen in this map. Inside lists, only direct elements are
     * converted.
     */
    public final void putValue(String fieldName, Object fieldValue) {
        if (fieldValue instanceof List) {
            List list = new ArrayList();
            for (Object element : (List) fieldValue) {
                if (element instanceof RestrictedObjectBase) {
                    element = new HashMap(((RestrictedObjectBase) element).getFieldValue());
                }
                list.add(element);
            }
            put(fieldName, list);
            return;
        }
        if (fieldValue instanceof RestrictedObjectBase) {
            fieldValue = new HashMap(((RestrictedObjectBase) fieldValue).getFieldValue());
        }
        put(fieldName, fieldValue);
    }

    /**
     * Supplies the key under which this object is registered when nested into another.
     */
    public abstract ElementKind getPart();

    public final void checkRequired(ColumnSpec restrictionInfo, Object value) {
        boolean required = restrictionInfo.required;
        FieldName key = restrictionInfo.key;
        // A missing value in a field that is not required is not an error. The error goes under
        // the restriction's key.
        if (required && value == null) {
            putFieldErrorInfo(key.getValue(), ValidationErrors.missingRequired(key.getValue()));
        }
    }

    /**
     * Passes only when the declared type equals the expected one and value is an instance of its
     * Java type. value must be non-null, since its class name goes into the error.
     */
    public final boolean checkType(Object value, ColumnSpec restrictionInfo, ActionLogValueType expectedValueType, String fieldName) {
        ActionLogValueType restrictValueType = restrictionInfo.valueType;
        if (restrictValueType == expectedValueType && restrictValueType.matchedJavaType.isInstance(value)) {
            return true;
        }
        // The message names the path passed in, such as key[2], while the error is filed under the
        // restriction's key.
        putFieldErrorInfo(restrictionInfo.key.getValue(), ValidationErrors.typeMismatch(fieldName, value.getClass().getSimpleName(), restrictValueType.matchedJavaType.getSimpleName()));
        return false;
    }

    // the lower bound is always zero; only the maximum comes from the restriction
    public final void checkNumericRange(Number number, ColumnSpec restrictionInfo, String path) {
        Number minimum = 0;
        Number maximum = restrictionInfo.maximum;
        FieldName key = restrictionInfo.key;
        // Both bounds compare doubleValue, and the else-if records at most one error. With maximum
        // 100: -1 fails the minimum, 100 passes, and 101 fails the maximum.
        if (minimum.doubleValue() > number.doubleValue()) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.minimum);
            errorInfo.setKey(path);
            errorInfo.setMessage("numeric instance is lower than the required minimum (minimum: " + minimum.toString() + ", found: " + number.toString() + ")");
            putFieldErrorInfo(key.getValue(), errorInfo);
        } else if (maximum.doubleValue() < number.doubleValue()) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.maximum);
            errorInfo.setKey(path);
            errorInfo.setMessage("numeric instance is greater than the required maximum (maximum: " + maximum.toString() + ", found: " + number.toString() + ")");
            putFieldErrorInfo(key.getValue(), errorInfo);
        }
    }

    public final void checkArrayBounds(String path, ColumnSpec restrictionInfo, int size) {
        int minItems = restrictionInfo.minItems;
        int maxItems = restrictionInfo.maxItems;
        // Bounds are inclusive. With minItems 1 and maxItems 3, sizes 1 to 3 pass, 0 gives
        // minArraySize and 4 gives maxArraySize.
        if (minItems > size) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.minArraySize);
            errorInfo.setKey(path);
            errorInfo.setMessage("array is too small: must have at least " + minItems + " elements but instance has " + size + " elements");
            // Filed under the path argument; the callers pass the restriction key's name.
            putFieldErrorInfo(path, errorInfo);
        } else if (maxItems < size) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.maxArraySize);
            errorInfo.setKey(path);
            errorInfo.setMessage("array is too large: must have at most " + maxItems + " elements but instance has " + size + " elements");
            putFieldErrorInfo(path, errorInfo);
        }
    }

    // a pattern, when present, replaces the length checks
    public final void checkStringLength(String value, ColumnSpec restrictionInfo, String path) {
        String pattern = restrictionInfo.pattern;
        int maxLength = restrictionInfo.maxLength;
        int minLength = restrictionInfo.minLength;
        FieldName key = restrictionInfo.key;
        // Pattern.matches requires the whole string to match, not just a substring.
        if (pattern != null) {
            try {
                if (!Pattern.matches(pattern, value)) {
                    putFieldErrorInfo(key.getValue(), ValidationErrors.patternMismatch(path, pattern, value));
                }
            } catch (PatternSyntaxException e) {
                String message1 = e.getLocalizedMessage();
                AppLogger.instance.log(TAG, message1);
                ValidationError errorInfo = new ValidationError();
                errorInfo.setType(ValidationErrorType.other);
                errorInfo.setKey(path);
                errorInfo.setMessage(message1);
                putFieldErrorInfo(key.getValue(), errorInfo);
            }
        } else if (minLength > value.length()) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.minLength);
            errorInfo.setKey(path);
            errorInfo.setMessage("string (" + value + ") is too short (length: " + value.length() + ", minimum allowed: " + minLength + ")");
            putFieldErrorInfo(key.getValue(), errorInfo);
        } else if (maxLength < value.length()) {
            ValidationError errorInfo = new ValidationError();
            errorInfo.setType(ValidationErrorType.maxLength);
            errorInfo.setKey(path);
            errorInfo.setMessage("string (" + value + ") is too long (length: " + value.length() + ", maximum allowed: " + maxLength + ")");
            putFieldErrorInfo(key.getValue(), errorInfo);
        }
    }
}
