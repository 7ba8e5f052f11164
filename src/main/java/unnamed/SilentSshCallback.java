/*
 * An SSH client callback whose empty onError ignores every error it receives.
 */
package unnamed;

import com.draratro.promobile.external.ssh.SshClient;

public final class SilentSshCallback extends SshClient.Callback {

    @Override
    public final void onError(SshClient.ErrorInfo errorInfo) {}

}
