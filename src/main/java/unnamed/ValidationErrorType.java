package unnamed;

/**
 * Kinds of validation error; the names are what the log format calls them.
 */
public enum ValidationErrorType {
    type,
    notDefined,
    pattern,
    required,
    minimum,
    maximum,
    minLength,
    maxLength,
    minArraySize,
    maxArraySize,
    other
}
