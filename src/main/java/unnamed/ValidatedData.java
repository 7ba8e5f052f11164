/*
 * Keeps a record's field values, a per-key column spec and per-key validation errors in three
 * maps. Registering a required spec seeds a missing-required error for its key, which stays until
 * removeFieldErrorInfo or setValidateErrorInfo clears it. Readers get copies: values in a new map,
 * errors rebuilt item by item. cloneObject builds a fresh instance of the same subclass and copies
 * values and errors into it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public abstract class ValidatedData implements Cloneable {

    private static final String TAG = "zs";

    private final Map<String, ColumnSpec> restrictionMap = new HashMap<>();
    private final Map<String, Object> fieldValue = new HashMap<>();
    private final Map<String, ValidationErrors> fieldErrorInfo = new HashMap<>();

    public ValidatedData(ColumnSpec[] restrictions) {
        addRestrictions(restrictions);
    }

    /**
     * Puts fresh ValidationErrors holding ValidationError copies into to. A null list in from
     * becomes an empty one, and keys already in to are overwritten.
     */
    public static void copyErrorInfo(Map<String, ValidationErrors> from, Map<String, ValidationErrors> to) {
        for (Map.Entry<String, ValidationErrors> entry : from.entrySet()) {
            String key = entry.getKey();
            ValidationErrors source = entry.getValue();
            ValidationErrors copy = new ValidationErrors();
            if (source != null) {
                for (ValidationError error : source.copyErrors()) {
                    ValidationError errCopy = new ValidationError(error);
                    copy.errors.add(errCopy);
                }
            }
            to.put(key, copy);
        }
    }

    /**
     * Gathers every error from all lists into one list under columnName, building each key from
     * prefix, "." and the old key. For example, lists of two errors and one error give a single
     * entry with three. An empty errorList returns an empty map, because the put happens inside
     * the loop.
     */
    public Map<String, ValidationErrors> addIndexToErrorDetailErrorKey(String columnName, String prefix, Map<String, ValidationErrors> errorList) {
        Map<String, ValidationErrors> formatErrorInfo = new HashMap<>();
        ValidationErrors errorList2 = new ValidationErrors();
        for (ValidationErrors source : errorList.values()) {
            for (ValidationError errorSaveData : source.copyErrors()) {
                ValidationError errorSaveData2 = new ValidationError();
                String errorKey = errorSaveData.getKey();
                errorSaveData2.setKey(LogUtils.appendPair(prefix, ".").append(errorKey).toString());
                ValidationErrorType errorType = errorSaveData.getType();
                errorSaveData2.setType(errorType);
                String errorMessage = errorSaveData.getMessage();
                errorSaveData2.setMessage(errorMessage);
                errorList2.errors.add(errorSaveData2);
            }
            formatErrorInfo.put(columnName, errorList2);
        }
        return formatErrorInfo;
    }

    public void addRestrictions(ColumnSpec[] restrictions) {
        if (null != restrictions) {
            for (ColumnSpec restriction : restrictions) {
                String key = restriction.key.getValue();
                // On a duplicate key the first spec is kept and later ones are ignored, so no
                // second missing-required error is added.
                if (!this.restrictionMap.containsKey(key)) {
                    this.restrictionMap.put(key, restriction);
                    if (restriction.required) {
                        putFieldErrorInfo(key, ValidationErrors.missingRequired(key));
                    }
                }
            }
        }
    }

    public ValidatedData cloneObject() {

        ValidatedData clone = null;

        try {
            Constructor constructor = getClass().getDeclaredConstructor();
            clone = (ValidatedData) constructor.newInstance();
            // The new instance's constructor may seed its own missing-required errors;
            // setValidateErrorInfo clears them, so the clone's errors match this object's. The
            // value map is new, but the value objects are shared.
            clone.setFieldValue(getFieldValue());
            clone.setValidateErrorInfo(getValidateErrorInfo());
        } catch (NoSuchMethodException e) {
            AppLogger.INSTANCE.error(TAG, "Cannot be instantiated", e);
        } catch (InstantiationException e) {
            AppLogger.INSTANCE.error(TAG, "Cannot be instantiated", e);
        } catch (IllegalAccessException e) {
            AppLogger.INSTANCE.error(TAG, "Cannot be instantiated", e);
        } catch (InvocationTargetException e) {
            // Errors and runtime exceptions thrown by the subclass constructor are rethrown
            // unwrapped. A checked cause is logged and null is returned, as for the other
            // failures.
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw ((Error) cause);
            } else if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            AppLogger.INSTANCE.error(TAG, "Cannot be instantiated", cause);
        }
        return clone;
    }

    public final Map<String, Object> getFieldValue() {
        return new HashMap<>(this.fieldValue);
    }

    /**
     * The cast is unchecked, so a wrong V surfaces as a ClassCastException where the caller uses
     * the value; an absent key gives null.
     */
    public final <V> V getObjectForKey(String key) {
        return (V) this.fieldValue.get(key);
    }

    public final ColumnSpec getRestriction(String key) {
        return this.restrictionMap.get(key);
    }

    public final Map<String, ValidationErrors> getValidateErrorInfo() {
        Map<String, ValidationErrors> results = new HashMap<>(this.fieldErrorInfo.size());
        copyErrorInfo(this.fieldErrorInfo, results);
        return results;
    }

    public final boolean isEmpty() {
        return this.fieldValue.isEmpty();
    }

    /**
     * Unlike addIndexToErrorDetailErrorKey, which returns a new map, this appends each rekeyed
     * error to this object's own list for columnName, after any errors already there.
     */
    public void mergeFormatErrorInfo(String columnName, String prefix, Map<String, ValidationErrors> errorList) {
        for (ValidationErrors source : errorList.values()) {
            for (ValidationError errorSaveData : source.copyErrors()) {
                ValidationError errorSaveData2 = new ValidationError();
                String errorKey = errorSaveData.getKey();
                errorSaveData2.setKey(LogUtils.appendPair(prefix, ".").append(errorKey).toString());
                ValidationErrorType errorType = errorSaveData.getType();
                errorSaveData2.setType(errorType);
                String errorMessage = errorSaveData.getMessage();
                errorSaveData2.setMessage(errorMessage);
                putFieldErrorInfo(columnName, errorSaveData2);
            }
        }
    }

    public void put(String key, Object value) {
        this.fieldValue.put(key, value);
    }

    /**
     * Appends to the key's existing list in place or starts a new list; putting an existing list
     * back changes nothing.
     */
    public void putFieldErrorInfo(String key, ValidationError errorSegment) {
        ValidationErrors errorSegmentList;
        if (this.fieldErrorInfo.containsKey(key)) {
            errorSegmentList = this.fieldErrorInfo.get(key);
            errorSegmentList.errors.add(errorSegment);
        } else {
            errorSegmentList = new ValidationErrors();
            errorSegmentList.errors.add(errorSegment);
        }
        this.fieldErrorInfo.put(key, errorSegmentList);
    }

    public void removeFieldErrorInfo(String key) {
        this.fieldErrorInfo.remove(key);
    }

    public void removeObject(String key) {
        this.fieldValue.remove(key);
    }

    public void setFieldValue(Map<String, Object> valueMap) {
        this.fieldValue.clear();
        for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            this.fieldValue.put(key, value);
        }
    }

    /**
     * Replaces all errors, including the constructor's missing-required ones, with copies built
     * from value, so later changes to value's lists do not reach this object.
     */
    public void setValidateErrorInfo(Map<String, ValidationErrors> value) {
        this.fieldErrorInfo.clear();
        copyErrorInfo(value, this.fieldErrorInfo);
    }
}
