package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.invoke.VarHandle;

// The rest of StateTransitionTask: in run()'s default kind, the progress dialog of a task whose
// mode code is 3 (BackgroundTask.mode 4), moved unchanged from the mode switch after case 2. No
// task sets mode 4 (BackgroundTask starts at 1; DeleteLocalClipsTask, DeviceNameTask and
// DisconnectTask set 2, and no other file sets a BackgroundTask's mode), and FrameOverlayPresenter
// has no getText(int) or completed (the first commit had a ProgressDialogPresenter here, which no
// file holds): it goes back into the switch when a task shows this dialog.
final class StateTransitionTask {
    public final void run() {
                        BackgroundTask backgroundTask3 = this.target;
                        switch (StringUtils2.codeOf(backgroundTask3.mode)) {
                            case 3:
                                FrameOverlayPresenter presenter3 = backgroundTask3.owner.createContextMenu().createBlankPanel();
                                String message = presenter3.getText(0);
                                TextView textView = (TextView) presenter3.touchTarget.findViewById(2131298079);
                                textView.setText(message);
                                textView.setVisibility(0);
                                View rootView = presenter3.touchTarget;
                                rootView.findViewById(2131298081).setVisibility(0);
                                // A dialog that has not completed starts from zero progress, shown
                                // as 0 / 0.
                                if (!presenter3.completed) {
                                    ((ProgressBar) rootView.findViewById(2131298080)).setProgress(0);
                                    ((TextView) rootView.findViewById(2131298082)).setText("0 / 0");
                                }
                                PlayerBridge operationCallback = new PlayerBridge(11);
                                operationCallback.target = backgroundTask3;
                                VarHandle.storeStoreFence();
                                final View m = (Button) presenter3.touchTarget.findViewById(2131298072);
                                m.setVisibility(0);
                                m.setOnClickListener(new ViewActionListener(presenter3, operationCallback));
                                presenter3.show();
                                backgroundTask3.listener = presenter3;
                                presenter3.parentLayout.getHandler();
                                break;
                        }
    }

    public BackgroundTask target;
}
