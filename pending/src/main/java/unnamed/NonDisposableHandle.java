/*
 * Shared no-op handle reached through INSTANCE. execute does nothing, handleFailure always returns
 * false, getParent returns null and toString gives a fixed name.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ErrorAwareParent {
    public static final NonDisposableHandle INSTANCE;

    static {
        INSTANCE = new NonDisposableHandle();
    }

    @Override
    public final boolean handleFailure(Throwable cause) {
        return false;
    }

    @Override
    public final void execute() {
    }

    @Override
    public final Job2 getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
