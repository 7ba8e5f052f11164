package unnamed;

/**
 * One item of an action-log record's contents list (ActionLogValueType.CONTENTS), checked by type like
 * the record's other values.
 */
public interface ValidatableValue extends ValidateErrorInfoProvider {
}
