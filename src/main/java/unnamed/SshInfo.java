package unnamed;

/**
 * The camera's SSH state and the account the app signs in with, read over Bluetooth; the
 * strings are empty unless the state is ON.
 */
public final class SshInfo {
    public final SshOnOffState sshOnOff;
    public final String sshId;
    public final String sshPass;
    public final String sshFingerprint;

    public SshInfo(SshOnOffState sshOnOff, String sshId, String sshPass, String sshFingerprint) {
        this.sshOnOff = sshOnOff;
        this.sshId = sshId;
        this.sshPass = sshPass;
        this.sshFingerprint = sshFingerprint;
    }
}
