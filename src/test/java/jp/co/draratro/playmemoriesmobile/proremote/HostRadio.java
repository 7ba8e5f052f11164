package jp.co.draratro.playmemoriesmobile.proremote;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The phone's radio for the start host and the tests: Robolectric's Bluetooth and connectivity
 * shadows, answered by the camera stand-in's Bluetooth side (CameraBluetoothStandIn) over its line
 * protocol. {@link #start} turns the adapter on and puts the camera's advertisement into the LE
 * scanner's results; a GATT connection to the advertised device, its service discovery, reads and
 * writes are answered by the camera, from a thread of the radio after the call has returned, as a
 * device does (Robolectric's own GATT shadow answers inside the call). A Wi-Fi network request
 * joins the camera's Wi-Fi when the camera takes its SSID and passphrase: the request's callback
 * hears the network this machine reaches the camera on.
 */
public final class HostRadio {
    /** The radio's thread: the answers come from it, in order. */
    static final ExecutorService RADIO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "radio");
        thread.setDaemon(true);
        return thread;
    });
    static String host;
    static int port;
    static Socket socket;
    static BufferedReader in;
    static PrintStream out;

    private HostRadio() {
    }

    /**
     * Turns the phone's Bluetooth on and lets its LE scan find the camera whose Bluetooth side
     * answers at host:port.
     */
    public static void start(String host, int port) throws IOException {
        HostRadio.host = host;
        HostRadio.port = port;
        socket = null;
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        String[] advertisement = ask("adv").split(" ");
        BluetoothDevice device = adapter.getRemoteDevice(advertisement[0]);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(advertisement[1]);
        // The camera takes the connection: the link is up once connectGatt has returned.
        shadow.setGattConnectionInterceptor(gatt -> later(() -> callback(gatt).onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_CONNECTED)));
        ScanRecord record = ScanRecord.parseFromBytes(bytes(advertisement[2]));
        Shadows.shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, System.nanoTime()));
    }

    /** Sends one request line to the camera's Bluetooth side and returns its answer. */
    static synchronized String ask(String line) {
        try {
            if (socket == null) {
                socket = new Socket(host, port);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                out = new PrintStream(socket.getOutputStream(), true, "US-ASCII");
            }
            out.println(line);
            String answer = in.readLine();
            return answer == null ? "257" : answer;
        } catch (IOException e) {
            socket = null;
            return "257";
        }
    }

    static void later(Runnable answer) {
        RADIO.execute(answer);
    }

    static android.bluetooth.BluetoothGattCallback callback(BluetoothGatt gatt) {
        return ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback();
    }

    static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.equals("-") ? 0 : hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.length() == 0 ? "-" : text.toString();
    }

    /** The GATT client's link to the camera: each request is answered by the camera afterwards. */
    @Implements(BluetoothGatt.class)
    public static class HostGatt extends ShadowBluetoothGatt {
        @RealObject
        BluetoothGatt gatt;
        final List<BluetoothGattService> found = new ArrayList<>();

        @Implementation
        @Override
        protected boolean discoverServices() {
            later(() -> {
                List<BluetoothGattService> services = new ArrayList<>();
                for (String pair : ask("services").split(" ")) {
                    UUID serviceUuid = UUID.fromString(pair.substring(0, pair.indexOf('/')));
                    BluetoothGattService service = services.stream().filter(s -> s.getUuid().equals(serviceUuid)).findFirst().orElse(null);
                    if (service == null) {
                        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                        services.add(service);
                    }
                    BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(pair.substring(pair.indexOf('/') + 1)),
                            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                    characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                            BluetoothGattDescriptor.PERMISSION_WRITE));
                    service.addCharacteristic(characteristic);
                }
                synchronized (found) {
                    found.clear();
                    found.addAll(services);
                }
                callback(gatt).onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
            });
            return true;
        }

        @Implementation
        @Override
        protected List<BluetoothGattService> getServices() {
            synchronized (found) {
                return new ArrayList<>(found);
            }
        }

        @Implementation
        @Override
        protected BluetoothGattService getService(UUID uuid) {
            return getServices().stream().filter(s -> s.getUuid().equals(uuid)).findFirst().orElse(null);
        }

        @Implementation
        @Override
        protected boolean requestMtu(int mtu) {
            later(() -> callback(gatt).onMtuChanged(gatt, mtu, BluetoothGatt.GATT_SUCCESS));
            return true;
        }

        @Implementation
        @Override
        protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
            later(() -> {
                String[] answer = ask("read " + characteristic.getUuid()).split(" ");
                callback(gatt).onCharacteristicRead(gatt, characteristic, answer.length > 1 ? bytes(answer[1]) : new byte[0], Integer.parseInt(answer[0]));
            });
            return true;
        }

        @Implementation
        @Override
        protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
            later(() -> callback(gatt).onCharacteristicWrite(gatt, characteristic,
                    Integer.parseInt(ask("write " + characteristic.getUuid() + " " + hex(value)))));
            return BluetoothGatt.GATT_SUCCESS;
        }

        @Implementation
        @Override
        protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
            return true;
        }

        @Implementation
        @Override
        protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
            later(() -> callback(gatt).onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS));
            return BluetoothGatt.GATT_SUCCESS;
        }

        @Implementation
        @Override
        protected void disconnect() {
            later(() -> callback(gatt).onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED));
        }
    }

    /**
     * The phone's Wi-Fi: a request for a camera's network (a Wi-Fi network specifier) is answered
     * by the camera's Wi-Fi: it joins when the camera takes the SSID and passphrase, and the
     * callback hears this machine's network; otherwise it hears that none is available.
     */
    @Implements(ConnectivityManager.class)
    public static class HostConnectivity extends ShadowConnectivityManager {
        @RealObject
        ConnectivityManager manager;

        @Implementation
        @Override
        protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback, int timeoutMs) {
            super.requestNetwork(request, callback, timeoutMs);
            if (!(request.getNetworkSpecifier() instanceof WifiNetworkSpecifier) || host == null) {
                return;
            }
            WifiNetworkSpecifier specifier = (WifiNetworkSpecifier) request.getNetworkSpecifier();
            String ssid = specifier.ssidPatternMatcher.getPath();
            String passphrase = specifier.wifiConfiguration.preSharedKey.replace("\"", "");
            later(() -> {
                boolean joined = Boolean.parseBoolean(ask("join " + ssid + " " + passphrase));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (joined) {
                        callback.onAvailable(manager.getActiveNetwork());
                    } else {
                        callback.onUnavailable();
                    }
                });
            });
        }
    }
}
