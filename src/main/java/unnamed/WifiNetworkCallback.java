/*
 * Ties a network request's outcome to an AgreementManager. An available network is recorded with
 * its interface name and moves Connecting to Connected. A lost network clears that state and
 * disconnects. An unavailable one disconnects with a timeout error.
 */
package unnamed;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;


public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

	public final AgreementManager connection;
	public final Application application;

	public WifiNetworkCallback(AgreementManager connection, Application application) {
		super();
		this.connection = connection;
		this.application = application;
	}

	@Override
	public final void onAvailable(Network network) {
		final AgreementManager conn = connection;
		Assertions.logVerbose("onAvailable is called ssid=" + ((WifiConfig) conn.root).ssid);
		super.onAvailable(network);
		conn.agreementId = network;
		// Prefer the interface name of the new network over the default one
		String interfaceName = NetworkBinder.getNetworkInterfaceName();
		// If the service or the link properties are missing, the name from NetworkBinder is kept.
		ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
		if (connectivityManager != null) {
			LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
			if (linkProperties != null) {
				interfaceName = linkProperties.getInterfaceName();
			}
		}
		// Stores the interface name found above, not an SSID.
		WifiHandoverController.currentSsid = interfaceName;
		NetworkInterfaceMonitor.instance.refresh();
		// Only a connection still in progress is promoted; other states are left alone.
		if ((ConnectionState) conn.session == ConnectionState.Connecting) {
			conn.updateConnectionState(ConnectionState.Connected, ConnectionError.OK);
		}
	}

	@Override
	public final void onLost(Network network) {
		final AgreementManager conn = connection;
		Assertions.logVerbose("onLost is called ssid=" + ((WifiConfig) conn.root).ssid);
		super.onLost(network);
		ConnectionError error = null;
		conn.agreementId = null;
		WifiHandoverController.currentSsid = null;
		ConnectionState session = (ConnectionState) conn.session;
		// Losing a network while in no active state does nothing. During Disconnecting the loss is
		// reported as a user cancel; otherwise disconnect gets a null error.
		if (session != ConnectionState.Connecting && session != ConnectionState.Connected && session != ConnectionState.Disconnecting) {
			return;
		}
		if (session == ConnectionState.Disconnecting) {
			Assertions.logVerbose("user cancel");
			error = ConnectionError.UserCancel;
		}
		conn.disconnect(error);
	}

	@Override
	public final void onUnavailable() {
		final AgreementManager conn = connection;
		Assertions.logVerbose("onUnavailable is called ssid=" + ((WifiConfig) conn.root).ssid);
		super.onUnavailable();
		// No network could be provided, which is reported as a timeout.
		conn.disconnect(ConnectionError.TimeoutError);
	}
}
