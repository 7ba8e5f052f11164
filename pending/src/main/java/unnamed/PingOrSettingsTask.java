/*
 * Runs one of two jobs on a named task, chosen by constructor: with an HttpSession it writes a
 * ping frame and fails the session on IOException; with a SettingsFrame it stores the owner
 * session's settings snapshot in its stream state under that state's lock.
 */
package unnamed;

import java.io.IOException;

public final class PingOrSettingsTask extends FormattedTask {
    public final Object task;
    public final int type;

    public PingOrSettingsTask(HttpSession httpSession, Object[] objArr) {
        super("OkHttp %s ping", objArr);
        this.type = 0;
        this.task = httpSession;
    }

    @Override
    public final void runNamed() {
        switch (this.type) {
            case 0:
                HttpSession httpSession = (HttpSession) this.task;
                try {
                    httpSession.writer.writePing(2, 0, false);
                } catch (IOException e) {
                    httpSession.fail();
                }
                break;
            default:
                // owner is cast to HttpSession, so any other owner type throws ClassCastException.
                HttpSession httpSession2 = (HttpSession) ((SettingsFrame) this.task).owner;
                SessionState sessionState = httpSession2.stream;
                synchronized (sessionState.lock) {
                    sessionState.settings = httpSession2.snapshotSettings();
                }
                break;
        }
    }

    public PingOrSettingsTask(SettingsFrame settingsFrame, Object[] objArr) {
        super("OkHttp %s settings", objArr);
        this.type = 1;
        this.task = settingsFrame;
    }
}
