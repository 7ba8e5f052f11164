/*
 * Mutable holder whose public fields and private account are passed into a new ClientSettings each
 * time build is called.
 */
package unnamed;

import android.accounts.Account;

import javax.annotation.Nullable;

public final class ConnectionRequestBuilder
{
    public SignInSettings clientSettings;
    public OptionSet options;
    public String packageName;
    public String sessionId;
    @Nullable
    private Account account;

    public final ClientSettings build()
    {
        return new ClientSettings(this.account, this.options, this.packageName, this.sessionId,
        this.clientSettings);
    }

    /**
     * After this call, build passes a null account until the field is set again.
     */
    public final void clearAccount()
    {
        this.account = null;
    }
}
