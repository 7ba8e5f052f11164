/*
 * Passes each reported connection status, and SUCCESS whenever readiness is queried, to the
 * handler held by the client info, so isReady always returns true.
 */
package unnamed;

public final class GmsRemoteListener extends ClientHolder
{
	public final com.google.android.gms.common.internal.a clientInfo;
	
	public GmsRemoteListener(final com.google.android.gms.common.internal.a clientInfo, final int code) {
	    super(clientInfo, code, null);
	    this.clientInfo = clientInfo;
	}
	
	@Override
	public final void handleResult(final ConnectionStatus status) {
	    this.clientInfo.i.i(status);
	    System.currentTimeMillis();
	}
	
	@Override
	public final boolean isReady() {
	    this.clientInfo.i.i(ConnectionStatus.SUCCESS);
	    return true;
	}
}
