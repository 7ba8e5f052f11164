/*
 * Static helpers over ConnectivityManager for the process-wide network binding and for checking
 * connectivity. unbindProcessNetwork clears any binding the process has. bindToNetworkType binds
 * the process to the network chosen by NetworkBinder. hasActiveNetwork reports whether the active
 * network uses cellular, Wi-Fi or Ethernet. Both binding methods change state for the whole
 * process, so unbindProcessNetwork undoes what bindToNetworkType set.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkUtils {

    public static final Logger LOG = LoggerFactory.getLogger(NetworkUtils.class.getName());

    public static void unbindProcessNetwork(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager.getBoundNetworkForProcess() != null) {

            // The unbind call sits inside the log message, so removing the message would also
            // remove the unbind. When no network is bound, nothing is called.
            String message = "bindProcessToNetwork null. result " + manager.bindProcessToNetwork(null);
            LOG.info(message);

        }

    }

    public static boolean hasActiveNetwork(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();

        if (network != null) {

            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);

            // The parentheses make the null check guard all three transport tests. A network with
            // only other transports counts as not active.
            if ((capabilities != null)
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {

                return true;

            }

        }

        return false;

    }

    public static boolean bindToNetworkType(Context context, int type) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The type argument plays no part in choosing the network; it only appears in the log.
        Network targetNetwork = NetworkBinder.findTargetNetwork(context);

        if (targetNetwork != null) {

            // bindProcessToNetwork runs while this message is built, and its boolean result is
            // only logged. So the method returns true whenever a target network was found.
            String message = "setNetwork type = " + type
                    + " bindProcessToNetwork = " + manager.bindProcessToNetwork(targetNetwork)
                    + ". " + targetNetwork;
            LOG.info(message);

            return true;

        }

        return false;

    }

}
