/*
 * Abstract exception carrying an int value that getErrorCode maps to a fixed code.
 */
package unnamed;

public abstract class ErrorCodeException3 extends BaseCodeException {
    public final int value;

    public ErrorCodeException3(final String message, final int value) {
        super(message);
        this.value = value;
    }

    public ErrorCodeException3(final int value, final String message, final Throwable t) {
        super(message, t);
        this.value = value;
    }

    @Override
    public final int getErrorCode() {
        // Value 0 maps to 10; every other value, negatives included, maps to 12.
        switch (this.value) {
            default: {
                return 12;
            }
            case 0: {
                return 10;
            }
        }
    }

    @Override
    public int getRetryLimit() {
        return 0;
    }
}
