package unnamed;

/** A field of an action-log record: getValue is the name the record stores it under. */
public interface FieldName {
    String getValue();
}
