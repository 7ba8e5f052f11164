package unnamed;

/**
 * The OK button of a monitor confirmation dialog; action picks what it does: 1 deletes the user
 * base look of index kind (LutImportTask, BaseLookDelete: DELETE_USER_BASELOOK, the camera counting
 * from 1 as the LUT import does). The dialog closes afterwards.
 */
public final class ActionListener implements CancellableJob {
    public final int action;
    public int kind;
    public MonitorFragment owner;

    public ActionListener(int action) {
        this.action = action;
    }

    @Override
    public boolean perform() {
        CameraControlTask task = this.owner.exposureController2.manager.newControlTask();
        task.controlType = 67;
        task.longValue = this.kind + 1;
        task.send();
        return true;
    }
}
