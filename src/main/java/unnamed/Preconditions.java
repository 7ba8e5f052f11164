package unnamed;

/**
 * The name the list adapters and bindings (CompositeAdapter, MonitorAssistViewBinding) use for
 * ErrorHandler's stops: a required view missing from an inflated layout, and a case no branch
 * handles.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void fail(String message) {
        ErrorHandler.throwNullPointer(message);
    }

    public static void unreachable() {
        ErrorHandler.h();
    }
}
