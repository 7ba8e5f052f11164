package unnamed;

/**
 * One item of an action-log record's contents list (ValueType3.CONTENTS), checked by type like
 * the record's other values.
 */
public interface ValidatableValue extends ValidateErrorInfoProvider {
}
