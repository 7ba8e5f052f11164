package unnamed;

/**
 * A nested dictionary value of an action-log record; RestrictedObjectBase copies its validation
 * errors into the record under the field's key.
 */
public interface DictionaryValue extends ValidateErrorInfoProvider {
}
