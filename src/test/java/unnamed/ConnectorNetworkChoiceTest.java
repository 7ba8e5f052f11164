/*
 * Registers connected networks with Robolectric's ConnectivityManager shadow, each with a legacy
 * network type and one transport. The test then stores the search network preference and checks
 * which Network NetworkBinder.findTargetNetwork picks. Each test starts from an empty network
 * list, so only the networks it adds are visible.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectorNetworkChoiceTest {
    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cleared so networks from the shadow's default state do not compete with the ones each
        // test adds.
        shadowOf(connectivity).clearAllNetworks();
    }

    /**
     * Gives the network both a CONNECTED NetworkInfo of the given legacy type and capabilities
     * with the given transport, so it is consistent whichever of the two the lookup checks; ids
     * only need to differ within one test.
     */
    private Network addNetwork(int id, int networkType, int transport) {
        Network network = ShadowNetwork.newInstance(id);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).addNetwork(network, info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        return network;
    }

    /** A Wi-Fi search talks to the camera over the phone's Wi-Fi, not over its mobile data. */
    @Test
    public void wifiSearchUsesTheWifiNetwork() {
        // The mobile network is added first, so choosing Wi-Fi cannot come from simply taking the
        // first network.
        addNetwork(1, ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR);
        Network wifi = addNetwork(2, ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
        // The preference is set after the networks are added and is read when findTargetNetwork is
        // called.
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.WIFI);

        assertEquals(wifi, NetworkBinder.findTargetNetwork(app));
    }

    /** With a wired search and no wired network there is nothing to open the connection on. */
    @Test
    public void ethernetSearchWithoutEthernetFindsNoNetwork() {
        addNetwork(2, ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.ETHERNET);

        // The only network is Wi-Fi, which does not match an Ethernet search, so the result is
        // null.
        assertNull(NetworkBinder.findTargetNetwork(app));
        // The interface name is "eth0" for an Ethernet search even when no such network exists.
        assertEquals("eth0", NetworkBinder.getNetworkInterfaceName());
    }
}
