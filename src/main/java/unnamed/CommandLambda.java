package unnamed;

import java.util.function.Consumer;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The result of the clip flag command (MonitorController.onDialogRequest, kind 12): the busy flag
 * set for the request is released and a toast tells the outcome, by flag and by whether the camera
 * records (as the clip flag callback of DispatchAdapter does).
 */
public final class CommandLambda implements Consumer<Object> {
    public final int kind;
    public ShootingStateUpdater owner;
    public ClipFlagValue value;

    public CommandLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ShootingStateUpdater updater = this.owner;
        BackgroundTaskResult state = (BackgroundTaskResult) result;
        updater.zoomControlState.active = false;
        MonitorFragment fragment = updater.fragment;
        boolean succeeded = state.success && Boolean.TRUE.equals(state.data);
        if (!succeeded) {
            fragment.showMessage(value == ClipFlagValue.Clear ? R.string.controller_0214 : R.string.controller);
            return;
        }
        // The camera took the flag: the clip has it now, as the panel and the button show.
        updater.clipFlag = value;
        updater.showClipFlag();
        int[] messages = fragment.cameraState.isRecording()
                ? new int[]{R.string.controller_0215, R.string.controller_021e, R.string.controller_021b, R.string.controller_0218}
                : new int[]{R.string.controller_0213, R.string.controller_021d, R.string.controller_021a, R.string.controller_0217};
        int ordinal = value.ordinal();
        if (ordinal < messages.length) {
            fragment.showMessage(messages[ordinal]);
        }
    }
}
