/*
 * Passes 1 to its base exception and keeps its own code2, which getExitCode maps to an exit code.
 */
package unnamed;

/**
 * Exception whose exit code is derived from the given code.
 */
public final class ErrorCodeException2 extends ErrorCodeException3 {

    public final int code2;

    
    public ErrorCodeException2(final String str, final int i) {
        super(str, 1);
        this.code2 = i;
    }

    public ErrorCodeException2(final int i, final String str, final Throwable th) {
        super(1, str, th);
        this.code2 = i;
    }
    
    @Override
    public final int getExitCode() {
        // 0 gives 3, 1 gives 4, 2 gives 0, and any other value, negatives included, gives 1.
        switch (code2) {
            case 0:
                return 3;
            case 1:
                return 4;
            case 2:
                return 0;
            default:
                return 1;
        }
    }
}
