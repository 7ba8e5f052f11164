/*
 * A view model with three LiveData fields that nothing here sets; construction is passed straight
 * to BaseViewModel.
 */
package unnamed;

import android.content.Context;

public final class ProviderHolder extends BaseViewModel {
    public androidx.lifecycle.MutableLiveData viewModelA;
    public androidx.lifecycle.MediatorLiveData viewModelB;
    public androidx.lifecycle.MutableLiveData viewModelC;

    public ProviderHolder(ConnectorDependencies connectorDependent, Context context) {
        super(connectorDependent, context);
    }
}
