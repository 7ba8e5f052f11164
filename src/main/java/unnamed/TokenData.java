package unnamed;

/**
 * Plain holder of token response fields. Each field stays null until assigned.
 */
public final class TokenData {

  public String tokenType;

  public String accessToken;

  public String scope;

  public String refreshToken;
}
