/*
 * Outcome codes for processing: success or one of three error kinds.
 */
package unnamed;

public enum ProcessingStatus {
    OK,
    ERROR_UNKNOWN,
    ERROR_PROCESSING_RESULT,
    ERROR_MISSING_META;

    ProcessingStatus() {
    }
}
