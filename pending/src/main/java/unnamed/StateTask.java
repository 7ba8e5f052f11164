/*
 * Runs one connection-screen action on viewModel, picked by mode, and returns Done.INSTANCE in
 * every case. viewModel must be set first, since each branch uses it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;

public final class StateTask implements Producer {
    public ConnectionViewModel viewModel;
    public final int mode;

    public StateTask(int i) {
        this.mode = i;
    }

    @Override
    public final Object produce() {
        int mode = this.mode;
        Done done = Done.INSTANCE;
        ConnectionViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                viewModel.connectState.update(ConnectState.CANCELLED);
                viewModel.close();
                return done;
            // Cases 1 and 3 clear the shared manager's connector map and refresh it before
            // launching a switch. They differ only in the callback code (5 or 4) and the last
            // launchSwitch argument (3 or 2).
            case 1: {
                ConnectionManager2 manager = ConnectionManager2.instance;
                manager.connectorInfoMap.reset();
                manager.refresh();
                SwitchCallback callback = new SwitchCallback(5);
                callback.viewModel = viewModel;
                // Orders the store of the callback's viewModel before the callback is handed to
                // launchSwitch.
                VarHandle.storeStoreFence();
                ConnectionViewModel.launchSwitch(viewModel, callback, 3);
                return done;
            }
            case 2: {
                // Records the creators app as not linked, then returns to the global menu before
                // closing.
                LinkedAppState state = LinkedAppState.NOT_LINK;
                PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, state);
                viewModel.menuScreen.update(MenuScreen.GLOBAL_MENU);
                viewModel.close();
                return done;
            }
            case 3: {
                ConnectionManager2 manager = ConnectionManager2.instance;
                manager.connectorInfoMap.reset();
                manager.refresh();
                SwitchCallback callback = new SwitchCallback(4);
                callback.viewModel = viewModel;
                VarHandle.storeStoreFence();
                ConnectionViewModel.launchSwitch(viewModel, callback, 2);
                return done;
            }
            default:
                viewModel.close();
                return done;
        }
    }
}
