/*
 * Exception with a message and optional cause, whose getCode always returns 2.
 */
package unnamed;

public final class CodedException extends BaseCodedException {
    @Override
    public final int getCode() {
        return 2;
    }

    public CodedException(final String s) {
        super(s);
    }

    public CodedException(final String s, final Throwable t) {
        super(s, t);
    }
}
