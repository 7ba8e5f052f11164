package unnamed;

import org.json.JSONObject;

/**
 * The signed-in user's info (user info response): the account name shown on the account page,
 * the China region's account name, and the user id.
 */
public final class ErrorDetails {
    public final String accountName;
    public final String cnAccountName;
    public final String userId;

    public ErrorDetails(JSONObject json) {
        this.accountName = json.optString("account_name", null);
        this.cnAccountName = json.optString("cn_account_name", null);
        this.userId = json.optString("user_id", null);
    }
}
