/*
 * Handles a click on one dialog row for one of three settings, chosen by kind: 0 sets sLogGamma, 1
 * sets gammaCurve, and any other value sets lookName. Each click closes the dialog, writes the row
 * text into the look data, schedules hiding of the gamut and gamma focus, and reopens the option
 * dialog at selectedIndex. It then starts a camera control task with the matching option. The
 * clicked row n indexes both items and the option list, so the two must share the same order.
 */
package unnamed;

import java.util.List;

public final class ListItemSelectListener implements OnItemActionListener
{
    public ListItemSelectListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClicked(final int n) {
        // The three cases differ only in the look data field, the option list, the control type
        // (65, 66 or 67), and whether the task carries a string or the option object.
        switch (this.kind) {
            default: {
                final MonitorFragment monitorFragment = this.presenter;
                final SelectItemDialogPresenter touchFunctionDialog = monitorFragment.touchFunctionDialog;
                touchFunctionDialog.dismiss(false);
                // The control object from the layout is edited in place, before any task is
                // started.
                final BaseLookData lookData = (BaseLookData)monitorFragment.monitorLayoutController.primaryLayout.getControlByType(3);
                lookData.lookName = (String)this.items.get(n);
                monitorFragment.monitorLayoutController.scheduleHide(FocusType.GAMUT_GAMMA);
                monitorFragment.showOptionDialog(lookData, this.selectedIndex);
                final ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
                // A row outside the option list still changes the look data and the dialogs but
                // starts no task. The else branch only null-checks the updater.
                if (n >= 0) {
                    if (n < shootingStateUpdater.pictureProfileState.thirdOptions.values.size()) {
                        final ExposureValue exposureValue = (ExposureValue)shootingStateUpdater.pictureProfileState.thirdOptions.values.get(n);
                        final CameraControlTask task = shootingStateUpdater.manager.newControlTask();
                        task.controlType = 67;
                        // Unlike the other kinds, this one passes the option object itself as
                        // lookValue, with control type 67.
                        task.lookValue = exposureValue;
                        task.start();
                    }
                } else {
                    shootingStateUpdater.getClass();
                }
                break;
            }
            case 1: {
                final MonitorFragment monitorFragment = this.presenter;
                final SelectItemDialogPresenter touchFunctionDialog = monitorFragment.touchFunctionDialog;
                touchFunctionDialog.dismiss(false);
                final BaseLookData lookData = (BaseLookData)monitorFragment.monitorLayoutController.primaryLayout.getControlByType(3);
                lookData.gammaCurve = (String)this.items.get(n);
                monitorFragment.monitorLayoutController.scheduleHide(FocusType.GAMUT_GAMMA);
                monitorFragment.showOptionDialog(lookData, this.selectedIndex);
                final ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
                if (n >= 0) {
                    if (n < shootingStateUpdater.pictureProfileState.secondOptions.values.size()) {
                        final CineGammaMode cineGammaMode = (CineGammaMode)shootingStateUpdater.pictureProfileState.secondOptions.values.get(n);
                        final CameraControlTask task2 = shootingStateUpdater.manager.newControlTask();
                        // The mode is sent as its toString text, with control type 66.
                        final String value = cineGammaMode.toString();
                        task2.controlType = 66;
                        task2.stringValue = value;
                        task2.start();
                    }
                } else {
                    shootingStateUpdater.getClass();
                }
                break;
            }
            case 0: {
                final MonitorFragment monitorFragment = this.presenter;
                final SelectItemDialogPresenter touchFunctionDialog = monitorFragment.touchFunctionDialog;
                touchFunctionDialog.dismiss(false);
                final BaseLookData lookData = (BaseLookData)monitorFragment.monitorLayoutController.primaryLayout.getControlByType(3);
                lookData.sLogGamma = (String)this.items.get(n);
                monitorFragment.monitorLayoutController.scheduleHide(FocusType.GAMUT_GAMMA);
                monitorFragment.showOptionDialog(lookData, this.selectedIndex);
                final ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
                if (n >= 0) {
                    if (n < shootingStateUpdater.pictureProfileState.firstOptions.values.size()) {
                        final SLogGammaMode sLogGammaMode = (SLogGammaMode)shootingStateUpdater.pictureProfileState.firstOptions.values.get(n);
                        final CameraControlTask task3 = shootingStateUpdater.manager.newControlTask();
                        final String value = sLogGammaMode.toString();
                        // Control type 65 carries the mode's toString text.
                        task3.controlType = 65;
                        task3.stringValue = value;
                        task3.start();
                    }
                } else {
                    shootingStateUpdater.getClass();
                }
                break;
            }
        }
    }
    
    /**
     * The row passed to showOptionDialog when that dialog reopens.
     */
    public int selectedIndex;
    /**
     * Row texts, read at the clicked index.
     */
    public List items;
    public final int kind;
    public MonitorFragment presenter;
}
