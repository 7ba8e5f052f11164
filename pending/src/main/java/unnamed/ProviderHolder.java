package unnamed;

import android.content.Context;

/**
 * Holds three view model slots, which the constructor leaves unset.
 */
public final class ProviderHolder extends BaseSession2 {
    public androidx.lifecycle.b viewModelA;
    public ConnectLoader viewModelB;
    public androidx.lifecycle.b viewModelC;

    public ProviderHolder(ConnectorDependencies connectorDependent, Context context) {
        super(connectorDependent, context);
    }
}
