package unnamed;

/**
 * Tokens and account of a sign-in, as AuthTokenStore.updateAuthInfo stores them. A null field
 * leaves the stored value as it is.
 */
public final class AuthInfo {
    public String accessToken;
    public String accessTokenTtl;
    public String refreshToken;
    public String refreshTokenTtl;
    public String userAccount;
    public String userAccountUserId;
}
