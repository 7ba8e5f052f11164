/*
 * Collects ValidationError objects and provides static factories for four kinds of error: type
 * mismatch, undefined key, pattern mismatch and missing required property. Each factory sets the
 * type, the key and a message built from its arguments. copyErrors returns a new list of
 * per-element copies.
 */
package unnamed;

import java.util.ArrayList;

public final class ValidationErrors {
    public final ArrayList<ValidationError> errors = new ArrayList<>();

    /**
     * For example, key "age", classType "string" and allowed "integer" give the message "instance
     * classType (string) does not match any allowed primitive classType (allowed: integer)".
     */
    public static ValidationError typeMismatch(String key, String classType, String allowed) {
        ValidationError validationError = new ValidationError();
        validationError.setType(ValidationErrorType.type);
        validationError.setKey(key);
        validationError.setMessage("instance classType (" + classType + ") does not match any allowed primitive classType (allowed: " + allowed + ")");
        return validationError;
    }

    public static ValidationError notDefined(String key) {
        ValidationError validationError = new ValidationError();
        validationError.setType(ValidationErrorType.notDefined);
        validationError.setKey(key);
        validationError.setMessage("key (" + key + ") has not defined in ActionLogFormat");
        return validationError;
    }

    /**
     * The regex and the input are placed between quotes without any escaping.
     */
    public static ValidationError patternMismatch(String key, String regex, String input) {
        ValidationError validationError = new ValidationError();
        validationError.setType(ValidationErrorType.pattern);
        validationError.setKey(key);
        validationError.setMessage("regex \"" + regex + "\" does not match the input string \"" + input + "\"");
        return validationError;
    }

    public static ValidationError missingRequired(String key) {
        ValidationError validationError = new ValidationError();
        validationError.setType(ValidationErrorType.required);
        validationError.setKey(key);
        validationError.setMessage("object has missing required properties (" + key + ")");
        return validationError;
    }

    public final ArrayList<ValidationError> copyErrors() {
        ArrayList<ValidationError> arrayList = this.errors;
        // The list is presized to the source size, and each element is copied through
        // ValidationError's copy constructor, so adding to or removing from the result leaves
        // errors unchanged.
        ArrayList<ValidationError> copies = new ArrayList<>(arrayList.size());
        for (ValidationError validationError : arrayList) {
            copies.add(new ValidationError(validationError));
        }
        return copies;
    }
}
