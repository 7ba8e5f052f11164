/*
 * A mutable holder with no checks: each setter overwrites one field, each getter returns it, and a
 * field never set stays null.
 */
package unnamed;

/**
 * One validation error: its kind, the offending key and a message.
 */
public final class ValidationError {
    private ValidationErrorType type;
    private String key;
    private String message;

    public ValidationError() {}

    /**
     * Copies all three fields; they are Strings and an enum, so later setters on either object
     * leave the other unchanged.
     */
    public ValidationError(ValidationError other) {
        this.type = other.type;
        this.key = other.key;
        this.message = other.message;
    }

    public void setType(ValidationErrorType type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValidationErrorType getType() {
        return this.type;
    }

    public String getKey() {
        return this.key;
    }

    public String getMessage() {
        return this.message;
    }
}
