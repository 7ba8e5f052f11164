/*
 * Listens for monitor list events for one layout at a fixed index given at construction. Only
 * onReset has an effect: index 0 selects the other-settings item on the layout's presenter, and
 * any other index selects the recording-format item. onLevelChanged does nothing for any index.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

public abstract class MonitorSettingsNavigator implements MonitorListSelectListener {
    public final int index;
    public final MonitorLayout layout;

    public MonitorSettingsNavigator(MonitorLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    private void selectIndex(int index) {
        switch (index) {
            case 0: {

            }
        }
    }

    @Override
    public final void onLevelChanged(int level) {
        switch (index) {
            case 0: {
                break;
            }
            case 1: {
            }
        }
    }

    private void resetIndex(int index) {
        switch (index) {
            case 0: {

            }
        }
    }

    @Override
    public final void onReset() {
        // Every index except 0, including negative ones, takes the default branch.
        int idx = this.index;
        switch (idx) {
            case 0: {
                MonitorSettingsPresenter presenter = this.layout.presenter;
                presenter.selectControlItem(ControlItemKind.OTHER_SETTINGS);
                return;
            }
            default: {
                MonitorSettingsPresenter presenter = this.layout.presenter;
                presenter.selectControlItem(ControlItemKind.REC_FORMAT);
            }
        }
    }
}
