package unnamed;

/**
 * Callback of an account request (AsyncRequest and its kinds). The typed results come through the
 * sub-interfaces (ResultCallback, ErrorListener, PaneListener); the hooks here are the ones every
 * request may raise, and a listener overrides those it needs.
 */
public interface Listener {
    /** The request has ended, whatever its result. */
    default void onComplete() {
    }

    /** The sign-in was cancelled by the user. */
    default void onAuthCancelled() {
    }

    /** The request's work has stopped. */
    default void onStop() {
    }

    /** The request is ready to be sent. */
    default void onReady() {
    }
}
