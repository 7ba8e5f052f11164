package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;

/**
 * The answers of the connector screen's start-up confirmations (kotlin Function0); kind picks the
 * answer.
 * <ul>
 * <li>1: the linked app's camera is ready: connect it over Bluetooth (as SwitchCallback 5).</li>
 * <li>2: the linked app's connection is declined: the link is dropped and the usual search
 * runs.</li>
 * <li>3: the app was opened for an attached USB camera: search over USB (as SwitchCallback 4).</li>
 * <li>4: the USB camera is declined: the usual search runs.</li>
 * </ul>
 */
public final class ConnectorViewModelAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public ConnectorViewModel viewModel;

    public ConnectorViewModelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        ConnectorViewModel viewModel = this.viewModel;
        switch (kind) {
            case 1:
            case 3: {
                SwitchCallback callback = new SwitchCallback(kind == 1 ? 5 : 4);
                callback.setTarget(viewModel);
                callback.map(Boolean.TRUE);
                break;
            }
            case 2:
                PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK);
                viewModel.startSearch();
                break;
            default:
                viewModel.startSearch();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
