/*
 * Every public method ends the caller's job by throwing; none returns normally, and the class has
 * no instances. Most take any number of message parts, which join concatenates into the exception
 * message. Many methods differ only in their name and throw the same exception type with the same
 * message, so a caller picks one by name alone. A few do not join parts: handle passes its message
 * as is and throws a checked exception, onError wraps a cause, failWithType appends a class name,
 * and the no-argument methods throw without a message.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Where the app's checks stop a job that cannot go on: each call throws, with the given parts of
 * the message joined. A missing view or a null value throws NullPointerException, a wrong argument
 * IllegalArgumentException, a state that cannot be IllegalStateException, a case that no branch
 * handles NoWhenBranchMatchedException.
 */
public final class ErrorHandler {

    /**
     * Private, so that only the static methods are used.
     */
    private ErrorHandler() {
    }

    /**
     * Appends each part's string form with no separator: the parts "id " and 7 give "id 7"; a null
     * part adds "null".
     */
    static String join(Object[] parts) {
        StringBuilder text = new StringBuilder();
        // A bare null argument arrives as a null array and yields an empty message instead of
        // failing here.
        if (parts != null) {
            for (Object part : parts) {
                text.append(part);
            }
        }
        return text.toString();
    }

    // A required view or value is null.

    public static void reportMissingView(Object... parts) {
        // The return type is void but the method always throws; the compiler cannot see that, so a
        // caller's code after the call still compiles.
        throw new NullPointerException(join(parts));
    }

    public static void reportMissing(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void failMissing(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void throwNullPointer(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void throwException(Object... parts) {
        // Despite its general name, this throws NullPointerException like the methods around it.
        throw new NullPointerException(join(parts));
    }

    public static void failNull(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void reportNull(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void reportNullArgument(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void failRequired(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    public static void failNonNull(Object... parts) {
        throw new NullPointerException(join(parts));
    }

    // A wrong argument.

    public static void failArgument(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    /** A value that cannot be read from a stored file. */
    public static void handle(String message) throws IOException {
        // Unlike the others, this throws a checked IOException, so callers must declare or catch
        // it; the message is used as given.
        throw new IOException(message);
    }

    public static void report(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void raise(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void throwIllegalArgument(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void onInvalidArgument(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void reportMismatch(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void warn(Object... parts) {
        // Throws rather than logging, so the caller's job stops here as with any other method of
        // this group.
        throw new IllegalArgumentException(join(parts));
    }

    public static void handleError(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    // A state the job cannot go on from.

    public static void fail(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void reportError(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void failUnexpected(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void reportUnexpected(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void failUnreachable(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void unreachable(Object... parts) {
        throw new IllegalStateException(join(parts));
    }

    public static void onError(String message, Throwable cause) {
        // The cause stays attached, so its stack trace shows under the wrapper's; the message is
        // not joined.
        throw new RuntimeException(message, cause);
    }

    public static void reportIndexOutOfBounds(Object... parts) {
        throw new IndexOutOfBoundsException(join(parts));
    }

    public static void failWithType(String message, Class<?> type) {
        // The fully qualified class name follows the message directly: "bad type " and
        // String.class give "bad type java.lang.String".
        throw new IllegalStateException(message + type.getName());
    }

    // No element left.

    public static void failNoSuchElement() {
        // Carries no message; the variants below take parts to describe what ran out.
        throw new NoSuchElementException();
    }

    public static void noSuchElement(Object... parts) {
        throw new NoSuchElementException(join(parts));
    }

    public static void reportNoSuchElement(Object... parts) {
        throw new NoSuchElementException(join(parts));
    }

    public static void throwNoSuchElement(Object... parts) {
        throw new NoSuchElementException(join(parts));
    }

    public static void noMoreElements(Object... parts) {
        throw new NoSuchElementException(join(parts));
    }

    // A value that no branch handles.

    public static void h() {
        // Throws the Kotlin runtime's exception for a when with no matching branch, always without
        // a message.
        throw new NoWhenBranchMatchedException();
    }

    public static void showErrorScreen() {
        throw new NoWhenBranchMatchedException();
    }

    public static void onUnexpectedValue() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnhandledCase() {
        throw new NoWhenBranchMatchedException();
    }

    public static void handleUnknown() {
        // The no-argument variants throw the same exception, so the name a caller uses changes
        // only the method shown in the stack trace.
        throw new NoWhenBranchMatchedException();
    }
}
