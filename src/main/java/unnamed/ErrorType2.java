/*
 * Five error kinds as plain enum constants, with no fields or behaviour.
 */
package unnamed;

public enum ErrorType2 {
    SERVER_MAINTENANCE,
    CONNECT_ERROR,
    OTHER_ERROR,
    AUTH_ERROR,
    RE_SIGN_IN;
}
