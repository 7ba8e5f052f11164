package unnamed;

/**
 * The account server's base URL outside China: the sign-in page, the token and the terms requests
 * all go below it. The config's "sonyAccount"/"authBaseUrl" points it elsewhere (as the China
 * requests read their hosts from the config).
 */
public final class ApiEndpoints {
    public static final String DEFAULT_AUTH_BASE_URL = "https://api.account.example";

    private ApiEndpoints() {
    }

    public static String getAuthBaseUrl() {
        AppConfig appConfig = AppConfig.instance;
        if (appConfig == null) {
            return DEFAULT_AUTH_BASE_URL;
        }
        return AppConfig.getString(appConfig.json, new String[] {"sonyAccount", "authBaseUrl"}, DEFAULT_AUTH_BASE_URL);
    }
}
