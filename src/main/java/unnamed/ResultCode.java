package unnamed;

/**
 * Constant order fixes the ordinals, so inserting or reordering constants shifts them.
 */
public enum ResultCode {
    UNKNOWN,
    SUCCEEDED,
    CONNECTION_ERROR,
    CLIENT_ERROR,
    LIMIT_REACHED,
    NOT_FOUND,
    SERVER_ERROR,
    TOKEN_EXPIRED,
    CANCELED
}
