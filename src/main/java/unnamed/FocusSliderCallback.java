package unnamed;

/**
 * The callbacks of the AF slider popup that MonitorFragment.showAfOptions opens for
 * AF_TRANSITION_SPEED and AF_SUBJ_SHIFT_SENS. As the slider's position strategy it sends the value
 * index the user chose through the monitor session's request for its item; as the popup's dismiss
 * presenter it lets the fragment build a new popup next time and unmarks the item, as the AF
 * option list's dismiss does (AdvancedFocusItem kind 17).
 */
public final class FocusSliderCallback implements PositionStrategy, OverlayPresenter {
    public MonitorFragment fragment;
    public ControlItem item;

    @Override
    public void applyProgress(int progress) {
        ShootingStateUpdater updater = this.fragment.exposureController2;
        if (this.item == ControlItem.AF_TRANSITION_SPEED) {
            updater.setPresetIndex(progress);
        } else if (this.item == ControlItem.AF_SUBJ_SHIFT_SENS) {
            updater.setAfSubjectShiftSensitivity(progress);
        }
    }

    @Override
    public void handleDismiss(boolean animate) {
        this.fragment.exposureController = null;
        this.fragment.monitorLayoutController.setBarControl(this.item, false);
    }
}
