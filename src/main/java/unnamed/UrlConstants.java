package unnamed;

/**
 * The account pages that the account settings open outside China: the account's own page (the
 * My Page button) and the page that deletes the account (the unregister link). China opens its
 * account settings page instead.
 */
public final class UrlConstants {
    public static final String GLOBAL_URL = "https://account.example/mypage";
    public static final String OTHER_URL = "https://account.example/unregister";

    private UrlConstants() {
    }
}
