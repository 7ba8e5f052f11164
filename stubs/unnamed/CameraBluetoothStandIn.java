package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stand-in for the camera's Bluetooth LE side (part of the camera stand-in, a device that is not
 * rebuilt): what it advertises and the GATT services the app reads and writes, from the camera's
 * own state. It advertises its name and the manufacturer data that CameraState reads (company
 * 0x012D, product 3, protocol version 0x6500, on, paired once a phone paired, pairing, Wi-Fi
 * handover and smartphone remote control supported and on). Service 8000EE00 holds the pairing
 * characteristic EE01 (a write pairs); 8000CC00 holds the firmware version CC0A, the model CC0B,
 * the identifier CCA7, the support info CC0D, the Wi-Fi status CC09 (the access point is on),
 * the Wi-Fi SSID CC06, passphrase CC07 and BSSID CC0C (its Wi-Fi is the network the camera stand-in
 * serves on), the SSH info CC17 (SSH off) and the control points CCA0-CCA2 of the command flow.
 * <p>
 * The phone's radio is the start host's (its Robolectric shadows), which reaches this side over a
 * line protocol on the camera's address, port {@link #PORT}: "adv" answers the advertising address,
 * name and scan record; "services" the service and characteristic UUIDs; "read UUID" the status and
 * value; "write UUID HEX" the status; "join SSID PASSPHRASE" whether the Wi-Fi takes them. Values
 * are hex.
 */
public final class CameraBluetoothStandIn {
    /** The port of the line protocol, on the camera's address. */
    public static final int PORT = 60160;
    public static final String PAIRING_SERVICE = "8000ee00-ee00-ffff-ffff-ffffffffffff";
    public static final String CAMERA_SERVICE = "8000cc00-cc00-ffff-ffff-ffffffffffff";

    public final CameraStandIn camera;
    public String address = "00:11:22:33:44:A1";
    public String ssid = "DIRECT-A1-CAM", passphrase = "cameraA1pass", bssid = "02:11:22:33:44:A1";
    public volatile boolean paired;
    ServerSocket server;

    public CameraBluetoothStandIn(CameraStandIn camera) {
        this.camera = camera;
    }

    /** Serves the line protocol on the camera's address at port (0: a free one); returns the port. */
    public int serve(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(camera.address, port));
        CameraStandIn.thread("bluetooth", () -> {
            while (!camera.stopped) {
                Socket socket = server.accept();
                CameraStandIn.thread("bluetooth-link", () -> answer(socket));
            }
        });
        return server.getLocalPort();
    }

    void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
        PrintStream out = new PrintStream(socket.getOutputStream(), true, "US-ASCII");
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            out.println(ask(line));
        }
        socket.close();
    }

    /** The answer to one request line. */
    public synchronized String ask(String line) {
        String[] words = line.trim().split(" ");
        tell(line);
        switch (words[0]) {
            case "adv":
                return address + " " + camera.model + " " + hex(scanRecord());
            case "services":
                StringBuilder text = new StringBuilder();
                for (String uuid : characteristics().keySet()) {
                    text.append(uuid.startsWith("0000ee") ? PAIRING_SERVICE : CAMERA_SERVICE).append('/').append(uuid).append(' ');
                }
                return text.toString().trim();
            case "read":
                byte[] value = characteristics().get(words[1].toLowerCase());
                return value == null ? "257" : "0 " + hex(value);
            case "write":
                if (words[1].toLowerCase().startsWith("0000ee01")) {
                    paired = true;
                    return "0";
                }
                return characteristics().containsKey(words[1].toLowerCase()) ? "0" : "257";
            case "join":
                return String.valueOf(words.length == 3 && words[1].equals(ssid) && words[2].equals(passphrase));
            default:
                return "257";
        }
    }

    /** The advertisement: flags, the complete local name and the manufacturer data. */
    public byte[] scanRecord() {
        byte[] name = camera.model.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.writeBytes(new byte[] {2, 0x01, 0x06, (byte) (name.length + 1), 0x09});
        record.writeBytes(name);
        // Pairing (bit 2), Wi-Fi handover (bit 4) and smartphone remote control (bit 5).
        byte events = 0x04 | 0x10 | 0x20;
        record.writeBytes(new byte[] {12, (byte) 0xFF, 0x2D, 0x01, 0x03, 0x00, 0x65, 0x00, 0, 0,
                (byte) (paired ? 3 : 1), events, events});
        return record.toByteArray();
    }

    /** Each characteristic's value by its UUID, from the camera's state. */
    Map<String, byte[]> characteristics() {
        Map<String, byte[]> values = new LinkedHashMap<>();
        values.put("0000ee01-0000-1000-8000-00805f9b34fb", new byte[0]);
        values.put(uuid("cc0a"), camera.firmware.getBytes(StandardCharsets.US_ASCII));
        values.put(uuid("cc0b"), camera.model.getBytes(StandardCharsets.US_ASCII));
        byte[] identifier = new byte[67];
        Arrays.fill(identifier, 3, 67, (byte) '0');
        identifier[0] = 0x42;
        byte[] serial = camera.serial.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(serial, 0, identifier, 67 - serial.length, serial.length);
        values.put(uuid("cca7"), identifier);
        // Support info: records of type (two bytes) and enabled flag after the first byte: media
        // info (0), SSH info (8), access point connection (10).
        values.put(uuid("cc0d"), new byte[] {9, 0, 0, 1, 0, 8, 1, 0, 10, 1});
        // Wi-Fi status record 1: the access point is on (1), no error (0).
        values.put(uuid("cc09"), new byte[] {4, 0, 1, 1, 0});
        values.put(uuid("cc06"), prefixed(ssid));
        values.put(uuid("cc07"), prefixed(passphrase));
        values.put(uuid("cc0c"), bssid.getBytes(StandardCharsets.US_ASCII));
        // SSH info: type 0, SSH off (1).
        values.put(uuid("cc17"), new byte[] {3, 0, 0, 1});
        return values;
    }

    static String uuid(String id) {
        return "0000" + id + "-0000-1000-8000-00805f9b34fb";
    }

    /** A Wi-Fi text as the camera sends it: a length byte and two type bytes before the text. */
    static byte[] prefixed(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        byte[] value = new byte[bytes.length + 3];
        value[0] = (byte) (bytes.length + 2);
        System.arraycopy(bytes, 0, value, 3, bytes.length);
        return value;
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.length() == 0 ? "-" : text.toString();
    }

    void tell(String line) {
        if (camera.log != null) {
            camera.log.println("camera: bluetooth " + line);
        }
    }
}
