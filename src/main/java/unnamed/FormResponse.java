package unnamed;

/**
 * Answer to a token revoke (sign-out) request. The sign-out takes its outcome from the result
 * code alone, so the answer carries nothing that is read.
 */
public final class FormResponse {
}
