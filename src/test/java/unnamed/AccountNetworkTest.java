/*
 * Drives NetworkUtils.hasActiveNetwork through Robolectric's ConnectivityManager shadow. Between
 * checks, the test replaces the capabilities attached to the active network, and finally switches
 * the default network off.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Whether the account service can be reached: only a cellular, Wi-Fi or Ethernet network counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountNetworkTest {

    @Test
    public void onlyAnInternetTransportCountsAsActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);

        // Bluetooth is a real transport of the active network, yet it must not count as a
        // reachable one.
        NetworkCapabilities bluetooth = ShadowNetworkCapabilities.newInstance();
        shadowOf(bluetooth).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        // The capabilities are attached to the network that the manager reports as active, so each
        // check sees the transport set just before it.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), bluetooth);
        assertFalse(NetworkUtils.hasActiveNetwork(context));

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        // Replacing Bluetooth with Wi-Fi on the same network is enough to turn the result to true.
        assertTrue(NetworkUtils.hasActiveNetwork(context));

        // The test marks the default network inactive and also clears the active network info,
        // while Wi-Fi capabilities stay set. Because both changes are made together, the test does
        // not separate which one makes the check return false.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.hasActiveNetwork(context));
    }
}
