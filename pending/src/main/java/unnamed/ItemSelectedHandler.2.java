package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * The rest of ItemSelectedHandler: the connector's network-type choice, written for a
 * ConnectorFragment and ConnectorViewModel that hold no such members (viewModel.connectorList,
 * setNetworkType, pendingLocationState) and that nothing builds this handler for.
 */
public final class ItemSelectedHandler implements OnItemActionListener {
    public final int kind;
    public BaseDeviceFragment target;

    @Override
    public final void onItemClicked(int index) {
        switch (this.kind) {
            default: {
                ConnectorFragment connectorFragment = (ConnectorFragment) this.target;
                ConnectorViewModel model = connectorFragment.viewModel;
                // A null viewModel throws.
                if (model == null) {
                    RuntimeChecks.throwUninitializedProperty("viewModel");
                    throw null;
                }
                model.setNetworkType((NetworkInterfaceType) model.connectorList.get(index));
                OverlayPopup popup = connectorFragment.pendingLocationState;
                // The popup is dismissed only after the network type has been set, and only if it
                // is present.
                if (popup != null) {
                    popup.dismiss(false);
                }
                return;
            }
        }
    }
}
