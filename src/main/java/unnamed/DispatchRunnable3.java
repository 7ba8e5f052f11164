package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

/**
 * A Runnable that hands a result over to the thread it is posted to, where kind picks the
 * receiver: kind 9 shows the agreement text that DispatchRunnable4 (kind 9, in target) read on the
 * background thread in its EulaLayout. target and payload hold the kind's arguments.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public Object target;
    public Object payload;

    public DispatchRunnable3(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9:
                EulaLayout layout = (EulaLayout) ((DispatchRunnable4) this.target).owner;
                layout.messageView.setText((String) this.payload);
                return;
        }
    }
}
