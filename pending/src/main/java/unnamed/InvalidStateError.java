/*
 * CodedError whose getErrorType always returns 0; message and code pass unchanged to the
 * superclass.
 */
package unnamed;

public final class InvalidStateError extends CodedError {
    public InvalidStateError(String str, int i) {
        super(str, i);
    }

    @Override
    public final int getErrorType() {
        return 0;
    }
}
