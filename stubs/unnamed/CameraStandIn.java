package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * STAND-IN: a plain stand-in for a Wi-Fi camera (a device, not rebuilt), a small program of its
 * own. It answers as a camera does, from its own state: the SSDP search (a unicast 200 OK whose
 * LOCATION is its device description), the device description and its DigitalImaging SCPD over
 * HTTP, PTP/IP on the code's remote-control port with its command and event channels (the session
 * start, the probe, the property descriptions, property sets and controls, which change its state
 * and are told by a property change event), and a motion JPEG live view at its LiveViewUrl
 * property. The codes are the program's own constants (PtpOperationCode, CameraPropertyCode, ...).
 * Start it with {@link #start()} (tests) or as a program: {@code CameraStandIn [address] [--refuse]};
 * --refuse answers the session start (OpenSession) with a refusal (GeneralError).
 * --qr: its description offers the QR sign-in (X_SSH_QRSetupSupport) and it refuses the first
 * session start as a camera that holds a session already (SessionAlreadyOpen: the code's refused
 * sign-in, code 3); it prints its sign-in QR code's text (qrCode()).
 * Other parts (the memory card's) join through {@link #parts}: an operation this camera does not
 * know is handed to them, and they may add pages to {@link #http}.
 * As a USB camera (the start host's -Dstart.usbCamera=true plays the phone's USB port) it answers
 * PTP-over-USB containers with the same logic (usbReceive): each operation's data and response
 * containers go to its bulk IN endpoint, its events to its interrupt endpoint, and the live view
 * object (GetObject of 0xFFFFC002) is one live view frame.
 */
public class CameraStandIn {
    /** The remote-control port the code gives a Wi-Fi camera (DeviceCommunicationModule). */
    public static final int PTP_PORT = 60152;
    public static final String SERVICE = "urn:schemas-sony-com:service:DigitalImaging:1";

    /** A part of the camera that answers operations the camera itself does not know. */
    public interface Part {
        /** Answers the operation (its data out, if any, in data), or returns null when it is not this part's. */
        Answer answer(int operation, int[] params, byte[] data);
    }

    /** An operation's answer: its response code, the data sent before it (or null) and the response parameters. */
    public static final class Answer {
        public final int code;
        public final byte[] data;
        public final int[] params;

        public Answer(int code, byte[] data, int... params) {
            this.code = code;
            this.data = data;
            this.params = params;
        }
    }

    public final InetAddress address;
    public final int ptpPort;
    public String model = "CAM-A1", name = "Camera", serial = "SN0001", firmware = "1.00", udn = "uuid:00000000-0000-1000-8000-0000000000a1";
    /** Operations this camera refuses, with the response code it answers them with. */
    public final Map<Integer, Integer> refusals = new ConcurrentHashMap<>();
    /** An Init Fail reason for every initiator (0: the initiator is accepted). */
    public volatile int initFailReason;
    /** A hung camera: it takes every packet and answers none. */
    public volatile boolean hung;
    /** The name the last initiator gave in its Init Command Request. */
    public volatile String initiator;
    /** Its properties: code -> {value type, current value, settable (1) or not (0)}. */
    public final Map<Integer, long[]> properties = new LinkedHashMap<>();
    /** The values a property may take (its enumerated form), where it has one: code -> values. */
    public final Map<Integer, long[]> enumerations = new LinkedHashMap<>();
    /** Its string properties (value type STR): code -> value. */
    public final Map<Integer, String> strings = new LinkedHashMap<>();
    /** Its display string lists: list type -> (value -> text); the values are UINT16. */
    public final Map<Integer, Map<Integer, String>> displayLists = new LinkedHashMap<>();
    /** Operations each with its code and params, in the order the camera took them. */
    public final List<int[]> operations = new CopyOnWriteArrayList<>();
    public final List<Part> parts = new CopyOnWriteArrayList<>();
    /** The memory card (CameraCardStandIn.attach), or none. */
    public CameraCardStandIn card;
    /** The server type its description gives ("Pro Camera Remote Control": a pro camera, on port 8080). */
    public String serverType = "Control with Smartphone";
    /** Whether its description offers the QR sign-in; its sign-in (user, password), which its QR code carries. */
    public boolean qrSetup;
    public String user = "admin", password = "a1-pass";
    /** How many more session starts it refuses as a camera holding a session already (a refused sign-in). */
    public volatile int loginRefusals;
    public HttpServer http;
    /** Where it tells what it answers (the program's output), or null. */
    public java.io.PrintStream log;
    /** Whether the live view serves frames (LiveViewStatus). */
    final LinkedHashSet<Integer> changed = new LinkedHashSet<>();
    ServerSocket ptp;
    MulticastSocket ssdp;
    volatile OutputStream events;
    volatile boolean sessionOpen;
    final List<Socket> sockets = new CopyOnWriteArrayList<>();
    volatile boolean stopped;
    /** The MovieRecButton's last press, released as a toggle of the recording. */
    boolean recPressed;

    public CameraStandIn(InetAddress address, int ptpPort) {
        this.address = address;
        this.ptpPort = ptpPort;
        property(CameraPropertyCode.LiveViewStatus, ValueType.UINT8, 1, false);
        property(CameraPropertyCode.MovieRecordingState, ValueType.UINT8, 0, false);
        property(CameraPropertyCode.ShutterSpeed, ValueType.UINT32, 0x0001003C, true);
        property(CameraPropertyCode.FNumber, ValueType.UINT16, 280, true);
        property(CameraPropertyCode.ISOSensitivity, ValueType.UINT32, 800, true);
        property(CameraPropertyCode.WhiteBalance, ValueType.UINT16, 4, true);
        enumerated(CameraPropertyCode.IrisModeSetting, ValueType.UINT8, 2, 1, 2); // its iris mode, 1 Auto, 2 Manual (now)
        // The monitor header's lists: the exposure program modes (1 manual, 2 program, 3 aperture
        // and 4 shutter priority; manual now), the touch operations (1 off, 3 touch focus, 4 touch
        // tracking; touch focus now) and the live view image quality (1 low, 2 high; low now).
        property(CameraPropertyCode.ExposureProgramMode, ValueType.UINT16, 1, true);
        enumerations.put(CameraPropertyCode.ExposureProgramMode.code, new long[]{1, 2, 3, 4});
        property(CameraPropertyCode.TouchOperation, ValueType.UINT16, 3, true);
        enumerations.put(CameraPropertyCode.TouchOperation.code, new long[]{1, 3, 4});
        property(CameraPropertyCode.LiveviewImageQuality, ValueType.UINT8, 1, true);
        enumerations.put(CameraPropertyCode.LiveviewImageQuality.code, new long[]{1, 2});
        property(CameraPropertyCode.ExposureBiasCompensation, ValueType.INT16, 0, true);
        // The values of its exposure settings (their enumerated form): compensation in 1/1000 EV,
        // f-numbers x100, ISO, and shutter speeds 1/n (n in the low word, 1 in the high word).
        enumerations.put(CameraPropertyCode.ExposureBiasCompensation.code, new long[]{-1000, -700, -300, 0, 300, 700, 1000});
        enumerations.put(CameraPropertyCode.FNumber.code, new long[]{280, 400, 560, 800});
        enumerations.put(CameraPropertyCode.ISOSensitivity.code, new long[]{400, 800, 1600, 3200});
        enumerations.put(CameraPropertyCode.ShutterSpeed.code, new long[]{0x0001001E, 0x0001003C, 0x0001007D, 0x000100FA});
        panelProperties();
        zoomFocusProperties();
        lookAndStreamProperties();
        otherSettingsProperties();
        framingProperties();
        rateProperties();
    }

    /**
     * The look and the stream the monitor's Gamut/Gamma and Stream buttons read and set, each
     * settable with its values: the base look (BaseLookValue, by the gamma code its look outputs:
     * 3 S-CineTone, 8 ITU709, 11 S-Log3, 12 HLG; S-CineTone now) and the stream setting it streams
     * to (TargetStreamingDestinationSelect 1 or 2; 1 now), whose protocol is RTMP (StreamProtocol 1).
     * It keeps the stream setting it is told and streams nothing.
     */
    final void lookAndStreamProperties() {
        enumerated(CameraPropertyCode.BaseLookValue, ValueType.UINT16, 3, 3, 8, 11, 12);
        enumerated(CameraPropertyCode.TargetStreamingDestinationSelect, ValueType.UINT8, 1, 1, 2);
        property(CameraPropertyCode.StreamProtocol, ValueType.UINT8, 1, false);
    }

    /**
     * Its framing, settable: the camera's framing on (OnOffCode: 1 off, 2 on) and its
     * framing mode (FramingModeValue: 1 auto, 2 touch kick, 3 and 4 the time sequences; auto now),
     * its e-framing command version (1; it takes e-framing commands, eFraming), its framing
     * (transition) speed, 1 to 8 (4 now), its auto framing crop size (FramingScaleValue: 1 low,
     * 2 mid, 3 high; mid now) and its auto framing speed, 1 to 5 (3 now); the framing dialog's
     * settings: its HDMI crop (on now) and its recording crop (off now; OnOffCode), its tracking
     * start mode (TrackingStartValue: 1 auto, 2 manual; auto now) and its production effect
     * (ProductionEffectValue: 1 off, 2 and 3 the interval zooms of 15 and 30 s; off now).
     */
    final void framingProperties() {
        enumerated(CameraPropertyCode.CameraEframing, ValueType.UINT8, OnOffCode.On.code, OnOffCode.Off.code, OnOffCode.On.code);
        enumerated(CameraPropertyCode.EframingModeAuto, ValueType.UINT8, FramingModeValue.Auto.code, FramingModeValue.Auto.code,
                FramingModeValue.TouchKick.code, FramingModeValue.TimeSequenceA.code, FramingModeValue.TimeSequenceB.code);
        property(CameraPropertyCode.EframingCommandVersion, ValueType.UINT8, 1, false);
        property(CameraPropertyCode.EframingSpeedPTZ, ValueType.UINT8, 4, true);
        ranges.put(CameraPropertyCode.EframingSpeedPTZ.code, new long[]{1, 8});
        enumerated(CameraPropertyCode.EframingScaleAuto, ValueType.UINT8, FramingScaleValue.Mid.code, FramingScaleValue.Low.code,
                FramingScaleValue.Mid.code, FramingScaleValue.High.code);
        enumerated(CameraPropertyCode.EframingSpeedAuto, ValueType.UINT8, 3, 1, 2, 3, 4, 5);
        enumerated(CameraPropertyCode.EframingHDMICrop, ValueType.UINT8, OnOffCode.On.code, OnOffCode.Off.code, OnOffCode.On.code);
        enumerated(CameraPropertyCode.EframingRecordingImageCrop, ValueType.UINT8, OnOffCode.Off.code, OnOffCode.Off.code, OnOffCode.On.code);
        enumerated(CameraPropertyCode.EframingTrackingStartMode, ValueType.UINT8, TrackingStartValue.Auto.code, TrackingStartValue.Auto.code,
                TrackingStartValue.Manual.code);
        enumerated(CameraPropertyCode.EframingProductionEffect, ValueType.UINT8, ProductionEffectValue.Off.code, ProductionEffectValue.Off.code,
                ProductionEffectValue.IntervalZoomInOut15sec.code, ProductionEffectValue.IntervalZoomInOut30sec.code);
    }

    // ---- Its e-framing (SDIO_ExecuteEFraming) ----

    /** Whether its framing is paused (held at its position) or running; its framed rectangle now. */
    public volatile boolean framingPaused;
    public volatile int[] framed = new int[0];

    /**
     * An e-framing command, after its 16-byte header (length, command version, 8 reserved): the
     * two denominators, the framing type (EframingType: 1 Auto restarts the framing, 2 Single
     * frames the rectangle, 3 PTZ moves it by the step, 4 HoldCurrentPosition pauses it), the
     * relative flag, the frame count and each frame (its rectangle: centre x and y, width, height).
     */
    Answer eFraming(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        in.position(16);
        int across = in.getInt(), down = in.getInt(), type = in.get();
        in.position(in.position() + 3);
        int frames = in.getInt();
        in.position(in.position() + 4);
        int[] rectangle = new int[0];
        if (frames > 0) {
            in.position(in.position() + 16);
            rectangle = new int[]{in.getInt(), in.getInt(), in.getInt(), in.getInt()};
        }
        if (type == EframingType.Auto.code || type == EframingType.HoldCurrentPosition.code) {
            framingPaused = type == EframingType.HoldCurrentPosition.code;
            tell("framing " + (framingPaused ? "paused" : "running"));
        } else if (type == EframingType.Single.code && rectangle.length == 4) {
            framed = rectangle;
            tell(String.format("framing Single centre %d,%d size %dx%d of %dx%d", rectangle[0], rectangle[1], rectangle[2], rectangle[3], across, down));
        } else if (type == EframingType.PTZ.code && rectangle.length == 4) {
            tell(String.format("framing PTZ step %d,%d", rectangle[0], rectangle[1]));
        } else {
            return new Answer(PtpResponseCode.ParameterNotSupported.code, null);
        }
        return new Answer(PtpResponseCode.OK.code, null);
    }

    /**
     * The monitor's other settings, each settable with its values, in the codes the
     * program's own tables send and parse: position key (1 camera, 2 app priority), auto power off
     * temperature (1 standard, 2 high), exposure control type (1 P/A/S/M, 2 flexible), DRO (1 off,
     * 9 auto), metering (5 multi, 6 centre weighted, 4 centre spot), movie shooting mode (0x401
     * custom, 0x301 Cine EI, 0x501 flexible ISO) and its gamut (2 S-Gamut3.Cine/S-Log3, 1
     * S-Gamut3/S-Log3); its AE lock indication (1 off, 2 on) follows the AE lock button.
     */
    final void otherSettingsProperties() {
        enumerated(CameraPropertyCode.PositionKeySetting, ValueType.UINT8, 1, 1, 2);
        enumerated(CameraPropertyCode.AutoPowerOFFTemperature, ValueType.UINT8, 1, 1, 2);
        enumerated(CameraPropertyCode.ExposureCtrlType, ValueType.UINT8, 1, 1, 2);
        enumerated(CameraPropertyCode.DynamicRangeOptimizer, ValueType.UINT8, 1, 1, 9);
        enumerated(CameraPropertyCode.ExposureMeteringMode, ValueType.UINT16, 5, 5, 6, 4);
        enumerated(CameraPropertyCode.MovieShootingMode, ValueType.UINT16, 0x401, 0x401, 0x301, 0x501);
        enumerated(CameraPropertyCode.MovieShootingModeColorGamut, ValueType.UINT8, 2, 2, 1);
        property(CameraPropertyCode.AELockIndication, ValueType.UINT8, OnOffCode.Off.code, false);
    }

    /**
     * The settings of the monitor's FPS, ND and image stabilization buttons, each settable with
     * its values: the S&Q frame rate in frames per second (30, 60, 120 or 240; 60 now), the ND
     * filter value as the factor's denominator (1/4 to 1/128; 1/4 now) with its mode (1 Auto, 2
     * Manual; Manual now) and the movie steady shot
     * (StabilizationMode's codes 1 Off, 2 Standard, 3 Active; Standard now) with its level
     * (LevelMode's codes 1 Off, 2 Low, 3 High; Off now).
     */
    final void rateProperties() {
        enumerated(CameraPropertyCode.SANDQFrameRate, ValueType.UINT16, 60, 30, 60, 120, 240);
        enumerated(CameraPropertyCode.NDFilterValue, ValueType.UINT32, 4, 4, 8, 16, 32, 64, 128);
        enumerated(CameraPropertyCode.NDFilterModeSetting, ValueType.UINT16, 2, 1, 2);
        enumerated(CameraPropertyCode.ImageStabilizationSteadyShotMovie, ValueType.UINT8, 2, 1, 2, 3);
        enumerated(CameraPropertyCode.ImageStabilizationLevelMovie, ValueType.UINT8, 1, 1, 2, 3);
    }

    /**
     * The settings the monitor's panels read and set, each settable with its values (the
     * codes the program's own tables send and parse): the recording formats (movie file format
     * XAVC S 4K, XAVC S HD or XAVC HS 4K; frame rate 60p, 50p, 25p or 24p; record setting 50p or
     * 25p 50M), and the positions the panels' controls move (zoom scale, focus position, colour
     * temperature).
     */
    final void panelProperties() {
        enumerated(CameraPropertyCode.FileFormatMovie, ValueType.UINT16, 8, 8, 9, 11);
        enumerated(CameraPropertyCode.RecordingFrameRateSetting, ValueType.UINT8, 6, 3, 4, 6, 7);
        enumerated(CameraPropertyCode.RecordingSettingMovie, ValueType.UINT16, 5, 4, 5);
        enumerations.put(CameraPropertyCode.WhiteBalance.code, new long[]{2, 4, 6, 0x8012}); // white balance: auto, daylight, tungsten, colour temperature
        positioned(CameraPropertyCode.ZoomScale, 10, 10, 40);
        positioned(CameraPropertyCode.FocusPositionCurrentValue, 5000, 0, 10000);
        // The colour temperature, settable in steps of 100 K.
        property(CameraPropertyCode.ColorTemperature, ValueType.UINT16, 5600, true);
        ranges.put(CameraPropertyCode.ColorTemperature.code, new long[]{2500, 9900, 100});
    }

    /**
     * The zoom and focus that the monitor's Zoom and Focus buttons read and set: the zoom operation
     * enabled (ZoomOperationEnableStatus 1), the zoom setting (1 optical zoom only, 3 clear image
     * zoom, 4 digital zoom; optical now), the focus mode (1 manual, 4 continuous AF; manual now)
     * and the follow focus position (0 to 10000, settable, its range told in its description),
     * which a set moves the focus to (FocusPositionCurrentValue).
     */
    final void zoomFocusProperties() {
        property(CameraPropertyCode.ZoomOperationEnableStatus, ValueType.UINT8, 1, false);
        enumerated(CameraPropertyCode.ZoomSetting, ValueType.UINT8, 1, 1, 3, 4);
        enumerated(CameraPropertyCode.FocusMode, ValueType.UINT16, 1, 1, 4);
        property(CameraPropertyCode.FollowFocusPositionSetting, ValueType.UINT16, 5000, true);
        ranges.put(CameraPropertyCode.FollowFocusPositionSetting.code, new long[]{0, 10000});
    }

    /**
     * Its gain in dB (GainUnitSetting 2; GaindBValue 0-18 dB, 6 dB now) or as an exposure
     * index (ExposureIndex 400-3200, 800 now) in place of the ISO, its gain control setting Manual
     * (1 Auto, 2 Manual); each settable (`--db`, `--ei`).
     */
    public final void gainIn(boolean db) {
        enumerated(CameraPropertyCode.GainControlSetting, ValueType.UINT8, 2, 1, 2);
        if (db) {
            property(CameraPropertyCode.GainUnitSetting, ValueType.UINT8, 2, false);
            enumerated(CameraPropertyCode.GaindBValue, ValueType.INT16, 6, 0, 3, 6, 9, 12, 18);
        } else {
            enumerated(CameraPropertyCode.ExposureIndex, ValueType.UINT16, 800, 400, 800, 1600, 3200);
        }
    }

    /** The ranges of the positions its controls move: code -> {lowest, highest[, step]}. */
    public final Map<Integer, long[]> ranges = new ConcurrentHashMap<>();

    /** A position the camera reports (UINT16) and its controls move within the range. */
    final void positioned(CameraPropertyCode code, long value, long lowest, long highest) {
        property(code, ValueType.UINT16, value, false);
        ranges.put(code.code, new long[]{lowest, highest});
    }

    /** A settable property with its value now and the values it may take. */
    final synchronized void enumerated(CameraPropertyCode code, ValueType type, long value, long... values) {
        property(code, type, value, true);
        enumerations.put(code.code, values);
    }

    /** Sets a property's value type, value and whether it is settable. */
    public final synchronized void property(CameraPropertyCode code, ValueType type, long value, boolean settable) {
        properties.put(code.code, new long[]{type.code, value, settable ? 1 : 0});
    }

    /** The value of a property now. */
    public final synchronized long value(CameraPropertyCode code) {
        return properties.get(code.code)[1];
    }

    /** Changes properties (code, value pairs) as the camera's own dial would, and tells the session. */
    public final void change(long... codeValue) {
        synchronized (this) {
            for (int i = 0; i < codeValue.length; i += 2) {
                properties.get((int) codeValue[i])[1] = codeValue[i + 1];
                changed.add((int) codeValue[i]);
            }
        }
        event(PtpEventCode.SDIE_ObjectPropChanged.code, (int) codeValue[0]);
    }

    /** Opens the PTP/IP port, the HTTP server (description, SCPD, live view) and, with ssdp, the SSDP listener. */
    public final CameraStandIn start(boolean withSsdp) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, 0), 0);
        http.createContext("/dd.xml", exchange -> send(exchange, "text/xml", description().getBytes(StandardCharsets.UTF_8)));
        http.createContext("/DigitalImagingDesc.xml", exchange -> send(exchange, "text/xml", scpd().getBytes(StandardCharsets.UTF_8)));
        http.createContext("/liveview", this::liveView);
        http.start();
        strings.put(CameraPropertyCode.LiveViewUrl.code, baseUrl() + "/liveview");
        ptp = new ServerSocket();
        ptp.setReuseAddress(true);
        ptp.bind(new InetSocketAddress(address, ptpPort));
        thread("ptp", () -> {
            while (!stopped) {
                Socket socket = ptp.accept();
                sockets.add(socket);
                thread("channel", () -> channel(socket));
            }
        });
        if (withSsdp) {
            ssdp = new MulticastSocket(1900);
            ssdp.joinGroup(new InetSocketAddress("239.255.255.250", 1900), NetworkInterface.getByInetAddress(address));
            thread("ssdp", this::answerSearches);
        }
        return this;
    }

    public final void stop() {
        stopped = true;
        closeQuietly(ptp);
        closeQuietly(ssdp);
        for (Socket socket : sockets) {
            closeQuietly(socket);
        }
        if (http != null) {
            http.stop(0);
        }
        if (card != null) {
            card.stop();
        }
    }

    public final String baseUrl() {
        return "http://" + address.getHostAddress() + ":" + http.getAddress().getPort();
    }

    // ---- SSDP and HTTP ----

    void answerSearches() throws IOException {
        byte[] buffer = new byte[2048];
        while (!stopped) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            ssdp.receive(request);
            String text = new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8);
            if (text.startsWith("M-SEARCH") && (text.contains(SERVICE) || text.contains("ssdp:all"))) {
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + baseUrl() + "/dd.xml\r\n"
                        + "SERVER: CameraStandIn UPnP/1.0\r\nST: " + SERVICE + "\r\nUSN: " + udn + "::" + SERVICE + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                tell("answered the search of " + request.getSocketAddress());
            }
        }
    }

    String description() {
        return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType><friendlyName>" + name + "</friendlyName>"
                + "<modelName>" + model + "</modelName><UDN>" + udn + "</UDN><serviceList><service><serviceType>" + SERVICE + "</serviceType>"
                + "<serviceId>urn:schemas-sony-com:serviceId:DigitalImaging</serviceId><SCPDURL>/DigitalImagingDesc.xml</SCPDURL>"
                + "</service></serviceList></device></root>";
    }

    String scpd() {
        return "<?xml version=\"1.0\"?>\n<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\" xmlns:av=\"urn:schemas-sony-com:av\">"
                + "<av:X_DigitalImagingDeviceInfo><av:X_DeviceInfo><av:X_ModelName>" + model + "</av:X_ModelName>"
                + "<av:X_SerialVersion>" + serial + "</av:X_SerialVersion><av:X_FirmwareVersion>" + firmware + "</av:X_FirmwareVersion>"
                + "<av:X_ServerType>" + serverType + "</av:X_ServerType></av:X_DeviceInfo>"
                + "<av:X_PTP_Information><av:X_PTP_RemoteControlSupport>Enable</av:X_PTP_RemoteControlSupport></av:X_PTP_Information>"
                + (qrSetup ? "<av:X_ConnectionInfo><av:X_SSH_QRSetupSupport>Enable</av:X_SSH_QRSetupSupport></av:X_ConnectionInfo>" : "")
                + "</av:X_DigitalImagingDeviceInfo></scpd>";
    }

    /** The text of its sign-in QR code, in the form QrCodeDecoder reads: CONNECT:M:"model";S:"serial";U:"user";P:"password"; */
    public final String qrCode() {
        return "CONNECT:M:\"" + model + "\";S:\"" + serial + "\";U:\"" + user + "\";P:\"" + password + "\";";
    }

    void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        tell("sent " + exchange.getRequestURI() + " to " + exchange.getRemoteAddress());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The live view: frames while the live view status is on (16-byte header, the JPEG, an empty focal frame info). */
    void liveView(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int frame = 0; !stopped && value(CameraPropertyCode.LiveViewStatus) == 1; frame++) {
                out.write(liveViewFrame(frame));
                out.flush();
                Thread.sleep(200);
            }
        } catch (IOException | InterruptedException gone) {
            // the viewer left
        }
    }

    /** One live view frame: the 16-byte header, the JPEG and an empty focal frame info. */
    byte[] liveViewFrame(int frame) throws IOException {
        byte[] jpeg = picture(frame);
        byte[] focalFrameInfo = new byte[128];
        ByteBuffer data = ByteBuffer.allocate(16 + jpeg.length + focalFrameInfo.length).order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(16).putInt(jpeg.length).putInt(16 + jpeg.length).putInt(focalFrameInfo.length).put(jpeg).put(focalFrameInfo);
        return data.array();
    }

    /**
     * A plain picture: a grey ramp from black on the left to white on the right (every level, for
     * the monitor's zebra and false colour), with a bar that moves across it and turns red while
     * recording.
     */
    byte[] picture(int frame) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.BLACK, 320, 0, Color.WHITE));
        g.fillRect(0, 0, 320, 180);
        g.setColor(value(CameraPropertyCode.MovieRecordingState) == 1 ? Color.RED : Color.LIGHT_GRAY);
        g.fillRect((frame * 8) % 320, 60, 40, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    // ---- PTP/IP ----

    /** One connection: the command channel (Init Command Request) or the event channel (Init Event Request). */
    void channel(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        ByteBuffer first = read(in);
        int type = first.getInt(4);
        if (type == PacketType.InitCommandRequestPacket.code) {
            // the initiator's GUID, then its name up to the terminator, then its version
            initiator = new String(first.array(), 24, first.capacity() - 24 - 6, StandardCharsets.UTF_16LE);
            while (hung && !stopped) {
                read(in);
            }
            if (initFailReason != 0) {
                write(out, PacketType.InitFailPacket, packet(4).putInt(initFailReason));
                socket.close();
                return;
            }
            // one initiator at a time: a new command channel starts with no session open
            sessionOpen = false;
            byte[] nameBytes = (name + "\0").getBytes(StandardCharsets.UTF_16LE);
            write(out, PacketType.InitCommandAck, packet(4 + 16 + nameBytes.length + 4).putInt(1).put(new byte[16]).put(nameBytes).putInt(65536));
            commands(in, out);
        } else if (type == PacketType.InitEventRequestPacket.code) {
            write(out, PacketType.InitEventAckPacket, packet(0));
            events = out;
            while (!stopped) {
                ByteBuffer next = read(in);
                if (next.getInt(4) == PacketType.ProbeRequestPacket.code && !hung) {
                    write(out, PacketType.ProbeResponsePacket, packet(0));
                }
            }
        }
    }

    /** The command channel: each operation request (with its data out, if any) gets its answer. */
    void commands(DataInputStream in, OutputStream out) throws IOException {
        while (!stopped) {
            ByteBuffer request = read(in);
            if (request.getInt(4) != PacketType.OperationRequestPacket.code || hung) {
                continue;
            }
            request.position(8);
            int phase = request.getInt();
            int operation = request.getShort() & 0xFFFF;
            int transaction = request.getInt();
            int[] params = new int[request.remaining() / 4];
            for (int i = 0; i < params.length; i++) {
                params[i] = request.getInt();
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (phase == DataPhase.DataOutPhase.code) {
                for (int type = 0; type != PacketType.EndDataPacket.code; ) {
                    ByteBuffer packet = read(in);
                    type = packet.getInt(4);
                    if (type == PacketType.DataPacket.code || type == PacketType.EndDataPacket.code) {
                        data.write(packet.array(), 12, packet.capacity() - 12);
                    }
                }
            }
            // the answer is out before the changed state can be read (the USB side queues it the same way)
            synchronized (this) {
                Answer answer = take(operation, params, data.toByteArray());
                if (answer.data != null) {
                    write(out, PacketType.StartDataPacket, packet(12).putInt(transaction).putLong(answer.data.length));
                    write(out, PacketType.EndDataPacket, packet(4 + answer.data.length).putInt(transaction).put(answer.data));
                }
                ByteBuffer response = packet(6 + 4 * answer.params.length).putShort((short) answer.code).putInt(transaction);
                for (int param : answer.params) {
                    response.putInt(param);
                }
                write(out, PacketType.OperationResponsePacket, response);
            }
        }
    }

    /** Takes one operation (whichever the transport): notes it, answers it and tells the answer. */
    Answer take(int operation, int[] params, byte[] data) {
        int[] taken = new int[params.length + 1];
        taken[0] = operation;
        System.arraycopy(params, 0, taken, 1, params.length);
        operations.add(taken);
        Answer answer = answer(operation, params, data);
        tell(String.format("operation 0x%04x %s %s: 0x%04x", operation, java.util.Arrays.toString(params), java.util.Arrays.toString(data), answer.code));
        return answer;
    }

    /** The camera's answer to one operation, from its state. */
    Answer answer(int operation, int[] params, byte[] data) {
        int ok = PtpResponseCode.OK.code;
        Integer refused = refusals.get(operation);
        if (refused != null) {
            return new Answer(refused, null);
        }
        if (operation == PtpOperationCode.OpenSession.code) {
            if (loginRefusals > 0) {
                loginRefusals--;
                return new Answer(PtpResponseCode.SessionAlreadyOpen.code, null);
            }
            if (sessionOpen) {
                return new Answer(PtpResponseCode.SessionAlreadyOpen.code, null);
            }
            sessionOpen = true;
            return new Answer(ok, null);
        } else if (operation == PtpOperationCode.CloseSession.code) {
            sessionOpen = false;
            return new Answer(ok, null);
        } else if (operation == PtpOperationCode.SDIO_Connect.code) {
            return new Answer(ok, null);
        } else if (operation == PtpOperationCode.SDIO_GetExtDeviceInfo.code) {
            return new Answer(ok, extDeviceInfo());
        } else if (operation == PtpOperationCode.GetDeviceInfo.code) {
            return new Answer(ok, deviceInfo());
        } else if (operation == PtpOperationCode.SDIO_GetDisplayStringList.code) {
            return new Answer(ok, displayStrings());
        } else if (operation == PtpOperationCode.SDIO_GetAllExtDevicePropInfo.code) {
            return new Answer(ok, propertyDescriptions(params.length > 0 && params[0] == 1));
        } else if (operation == PtpOperationCode.SDIO_SetExtDevicePropValue.code) {
            long[] property;
            synchronized (this) {
                property = properties.get(params[0]);
            }
            if (property == null || property[2] == 0) {
                return new Answer(PtpResponseCode.AccessDenied.code, null);
            }
            ByteBuffer value = ByteBuffer.wrap(java.util.Arrays.copyOf(data, 8)).order(ByteOrder.LITTLE_ENDIAN);
            change(params[0], data.length == 1 ? value.get() & 0xFF : data.length == 2 ? value.getShort() & 0xFFFF : value.getInt() & 0xFFFFFFFFL);
            if (params[0] == CameraPropertyCode.FollowFocusPositionSetting.code) {
                change(CameraPropertyCode.FocusPositionCurrentValue.code, value(CameraPropertyCode.FollowFocusPositionSetting)); // the lens moves there
            }
            return new Answer(ok, null);
        } else if (operation == PtpOperationCode.SDIO_ControlDevice.code) {
            return control(params[0], data);
        } else if (operation == PtpOperationCode.SDIO_ExecuteEFraming.code) {
            return eFraming(data);
        }
        for (Part part : parts) {
            Answer answer = part.answer(operation, params, data);
            if (answer != null) {
                return answer;
            }
        }
        return new Answer(PtpResponseCode.OperationNotSupported.code, null);
    }

    /** A control: the movie REC button toggles the recording once released; the clip flag is taken and its result told. */
    Answer control(int control, byte[] data) {
        if (control == SdiControlCode.MovieRecButton.code && data.length > 0) {
            if (data[0] == DirectionCode.Down.getValue()) {
                recPressed = true;
            } else if (data[0] == DirectionCode.Up.getValue() && recPressed) {
                recPressed = false;
                change(CameraPropertyCode.MovieRecordingState.code, 1 - value(CameraPropertyCode.MovieRecordingState));
            }
            return new Answer(PtpResponseCode.OK.code, null);
        }
        if (control == SdiControlCode.SetClipFlag.code) {
            clipFlag = signed(data); // the flag is kept; the recording goes on as it was
            tell("clip flag " + clipFlag);
            event(PtpEventCode.SDIE_OperationResults.code, control, 1, 0);
            return new Answer(PtpResponseCode.OK.code, null);
        }
        Answer taken = panelControl(control, signed(data));
        if (taken != null) {
            return taken;
        }
        return new Answer(PtpResponseCode.OperationNotSupported.code, null);
    }

    // ---- The camera controls of the monitor's panels (their own codes, SdiControlCode) ----

    /** The controls this camera takes beside the REC button and the clip flag (its extended device info lists them). */
    public final List<SdiControlCode> controls = new CopyOnWriteArrayList<>(List.of(SdiControlCode.MovieRecButton, SdiControlCode.MovieRecButtonToggle,
            SdiControlCode.AELButton, SdiControlCode.AWBLButton, SdiControlCode.WhiteBalanceInitialization, SdiControlCode.ZoomOperation,
            SdiControlCode.FocusOperation, SdiControlCode.NearFar, SdiControlCode.FocusStepNear, SdiControlCode.FocusStepFar,
            SdiControlCode.ColorTemperatureStep, SdiControlCode.SetClipFlag));
    /** The last clip flag set (ClipFlagValue's ordinal), the AE lock and AWB lock buttons' hold (pressed: locked). */
    public volatile long clipFlag;
    public volatile boolean aeLocked, awbLocked;

    /** A control's value: the little-endian signed number of its payload's width. */
    static long signed(byte[] data) {
        ByteBuffer value = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        return data.length >= 4 ? value.getInt() : data.length == 2 ? value.getShort() : data.length == 1 ? value.get() : 0;
    }

    /**
     * One of the panels' controls, acted on as a camera does: the AE and AWB lock buttons hold while
     * pressed, the REC toggle button starts or stops the recording on its press, zoom and focus move
     * their position by the step (zoom: Plus/Minus keep moving a step a press, Stop stops), the
     * colour temperature step moves the colour temperature; each change is told by a property
     * change event. Null for a control it does not take.
     */
    Answer panelControl(int control, long value) {
        SdiControlCode code = SdiControlCode.fromCode(control);
        if (!controls.contains(code)) {
            return null;
        }
        boolean down = value == DirectionCode.Down.getValue();
        switch (code) {
            case MovieRecButtonToggle:
                if (down) {
                    change(CameraPropertyCode.MovieRecordingState.code, 1 - value(CameraPropertyCode.MovieRecordingState));
                }
                break;
            case AELButton:
                aeLocked = down;
                tell("AE lock " + (aeLocked ? "on" : "off"));
                change(CameraPropertyCode.AELockIndication.code, (aeLocked ? OnOffCode.On : OnOffCode.Off).code);
                break;
            case AWBLButton:
                awbLocked = down;
                tell("AWB lock " + (awbLocked ? "on" : "off"));
                break;
            case ZoomOperation:
                step(CameraPropertyCode.ZoomScale, value * 10);
                break;
            case FocusOperation:
                step(CameraPropertyCode.FocusPositionCurrentValue, value);
                break;
            case NearFar:
            case FocusStepNear:
            case FocusStepFar:
                step(CameraPropertyCode.FocusPositionCurrentValue, code == SdiControlCode.FocusStepNear ? -100 : code == SdiControlCode.FocusStepFar ? 100 : value * 100);
                break;
            case ColorTemperatureStep:
                step(CameraPropertyCode.ColorTemperature, value * 100);
                break;
            default:
                break;
        }
        return new Answer(PtpResponseCode.OK.code, null);
    }

    /** Moves a position the camera has by the step, within its range, and tells the change. */
    void step(CameraPropertyCode code, long step) {
        long[] property;
        synchronized (this) {
            property = properties.get(code.code);
        }
        if (property == null || step == 0) {
            return;
        }
        long[] range = ranges.get(code.code);
        long next = property[1] + step;
        if (range != null) {
            next = Math.max(range[0], Math.min(range[1], next));
        }
        change(code.code, next);
    }

    /** The extended device info: its version, the properties it holds and the controls it takes. */
    synchronized byte[] extDeviceInfo() {
        List<Integer> cardCodes = card != null ? card.propertyCodes() : List.of();
        ByteBuffer info = ByteBuffer.allocate(16 + 2 * (properties.size() + strings.size() + cardCodes.size() + 2)).order(ByteOrder.LITTLE_ENDIAN); // its own properties' codes and the card's
        info.putShort((short) 300).putInt(properties.size() + strings.size() + cardCodes.size()); // its own properties and the card's
        for (int code : properties.keySet()) {
            info.putShort((short) code);
        }
        for (int code : cardCodes) {
            info.putShort((short) code);
        }
        for (int code : strings.keySet()) {
            info.putShort((short) code);
        }
        info = ByteBuffer.allocate(info.position() + 4 + 2 * controls.size()).order(ByteOrder.LITTLE_ENDIAN).put(info.array(), 0, info.position());
        info.putInt(controls.size()); // the controls it takes
        for (SdiControlCode control : controls) {
            info.putShort((short) control.code);
        }
        return java.util.Arrays.copyOf(info.array(), info.position());
    }

    /** The PTP device info dataset: the operations it answers, its maker, model, firmware and serial. */
    byte[] deviceInfo() {
        List<Integer> supported = new ArrayList<>();
        for (PtpOperationCode code : new PtpOperationCode[]{PtpOperationCode.GetDeviceInfo, PtpOperationCode.OpenSession, PtpOperationCode.CloseSession,
                PtpOperationCode.SDIO_Connect, PtpOperationCode.SDIO_GetExtDeviceInfo, PtpOperationCode.SDIO_SetExtDevicePropValue,
                PtpOperationCode.SDIO_ControlDevice, PtpOperationCode.SDIO_GetAllExtDevicePropInfo, PtpOperationCode.SDIO_GetDisplayStringList}) {
            supported.add(code.code);
        }
        if (card != null) {
            supported.addAll(card.operations());
        }
        ByteBuffer info = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort((short) 100).putInt(0x11).putShort((short) 100);
        string(info, "");
        info.putShort((short) 0).putInt(supported.size());
        for (int code : supported) {
            info.putShort((short) code);
        }
        for (int list = 0; list < 4; list++) {
            info.putInt(0);
        }
        string(info, "Stand-in");
        string(info, model);
        string(info, firmware);
        string(info, serial);
        return java.util.Arrays.copyOf(info.array(), info.position());
    }

    /** The display string lists: at offset 8, the lists' count, then each list's type, value type (UINT16) and entries. */
    synchronized byte[] displayStrings() {
        ByteBuffer lists = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        lists.putInt(8).putInt(0).putShort((short) displayLists.size()).putShort((short) 0);
        for (Map.Entry<Integer, Map<Integer, String>> list : displayLists.entrySet()) {
            lists.putInt(list.getKey()).putShort((short) ValueType.UINT16.code).putShort((short) list.getValue().size());
            for (Map.Entry<Integer, String> entry : list.getValue().entrySet()) {
                byte[] text = (entry.getValue() + "\0").getBytes(StandardCharsets.UTF_8);
                lists.putShort((short) (int) entry.getKey()).putShort((short) text.length).put(text);
            }
        }
        lists.putInt(4, lists.position() - 8);
        return java.util.Arrays.copyOf(lists.array(), lists.position());
    }

    /** The property descriptions: all, or only those changed since they were last read; each entry as DataCollector reads it. */
    synchronized byte[] propertyDescriptions(boolean changedOnly) {
        List<Integer> codes = new ArrayList<>(changedOnly ? changed : properties.keySet());
        if (!changedOnly) {
            codes.addAll(strings.keySet());
        }
        changed.clear();
        List<byte[]> entries = new ArrayList<>();
        for (int code : codes) {
            ByteBuffer entry = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
            long[] property = properties.get(code);
            if (property == null) {
                entry.putShort((short) code).putShort((short) ValueType.STR.code).put((byte) FormFlag.Get.code).put((byte) 1);
                string(entry, strings.get(code));
                string(entry, strings.get(code));
            } else {
                entry.putShort((short) code).putShort((short) property[0]).put((byte) (property[2] == 1 ? FormFlag.GetSet.code : FormFlag.Get.code)).put((byte) 1);
                value(entry, property[0], property[1]);
                value(entry, property[0], property[1]);
                long[] values = enumerations.get(code);
                if (values != null) {
                    // the enumerated form: the supported values, then the settable ones
                    entry.put((byte) FormType.Enumeration.code);
                    for (int list = 0; list < 2; list++) {
                        entry.putShort((short) values.length);
                        for (long value : values) {
                            value(entry, property[0], value);
                        }
                    }
                    entries.add(java.util.Arrays.copyOf(entry.array(), entry.position()));
                    continue;
                }
                long[] range = property[2] == 1 ? ranges.get(code) : null;
                if (range != null) {
                    // the range form of a settable position: its lowest, highest and step (1 unless given)
                    entry.put((byte) FormType.Range.code);
                    value(entry, property[0], range[0]);
                    value(entry, property[0], range[1]);
                    value(entry, property[0], range.length > 2 ? range[2] : 1);
                    entries.add(java.util.Arrays.copyOf(entry.array(), entry.position()));
                    continue;
                }
            }
            entries.add(java.util.Arrays.copyOf(entry.array(), entry.put((byte) 0).position()));
        }
        if (card != null) {
            entries.addAll(card.properties());
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(entries.size()).array());
        for (byte[] entry : entries) {
            data.writeBytes(entry);
        }
        return data.toByteArray();
    }

    /** Tells the session an event on the event channel (once it is open). */
    public final void event(int code, int... params) {
        if (usb) { // on the interrupt endpoint of a phone attached over USB
            ByteBuffer values = ByteBuffer.allocate(4 * params.length).order(ByteOrder.LITTLE_ENDIAN);
            for (int param : params) {
                values.putInt(param);
            }
            usbInterrupt.add(usbContainer(ResponseFlag.EVENT_BLOCK.code, code, 0, values.array()));
        }
        OutputStream out = events;
        if (out == null) {
            return;
        }
        ByteBuffer event = packet(6 + 4 * params.length).putShort((short) code).putInt(0);
        for (int param : params) {
            event.putInt(param);
        }
        try {
            write(out, PacketType.EventPacket, event);
        } catch (IOException gone) {
            events = null;
        }
    }

    static void value(ByteBuffer buffer, long type, long value) {
        if (type == ValueType.UINT8.code) {
            buffer.put((byte) value);
        } else if (type == ValueType.UINT16.code || type == ValueType.INT16.code) {
            buffer.putShort((short) value);
        } else {
            buffer.putInt((int) value);
        }
    }

    void tell(String line) {
        if (log != null) {
            log.println("camera: " + line);
        }
    }

    static void string(ByteBuffer buffer, String text) {
        if (text.isEmpty()) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) (text.length() + 1)).put((text + "\0").getBytes(StandardCharsets.UTF_16LE));
    }

    static ByteBuffer packet(int bodyLength) {
        return ByteBuffer.allocate(8 + bodyLength).order(ByteOrder.LITTLE_ENDIAN).putInt(8 + bodyLength).putInt(0);
    }

    static void write(OutputStream out, PacketType type, ByteBuffer packet) throws IOException {
        packet.putInt(4, type.code);
        synchronized (out) {
            out.write(packet.array());
            out.flush();
        }
    }

    /** Reads one PTP/IP packet whole (its header included). */
    static ByteBuffer read(DataInputStream in) throws IOException {
        int length = Integer.reverseBytes(in.readInt());
        byte[] packet = new byte[length];
        ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN).putInt(length);
        in.readFully(packet, 4, length - 4);
        return ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
    }

    interface Job {
        void run() throws Exception;
    }

    static void thread(String name, Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Exception ended) {
                // the channel or socket closed
            }
        }, "camera-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    static void closeQuietly(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // closing
        }
    }

    // ---- PTP over USB: the camera as a USB device; the start host plays the phone's port ----

    /** The operations whose command container the phone follows with a data container. */
    static final java.util.Set<Integer> USB_DATA_OUT = java.util.Set.of(PtpOperationCode.SDIO_SetExtDevicePropValue.code,
            PtpOperationCode.SDIO_ControlDevice.code, PtpOperationCode.SDIO_ControlFtpJobList.code,
            PtpOperationCode.SDIO_ExecuteEFraming.code);
    /** The containers the camera sends on its bulk IN endpoint, and on its interrupt endpoint (events). */
    public final java.util.concurrent.BlockingQueue<byte[]> usbBulkIn = new java.util.concurrent.LinkedBlockingQueue<>(),
            usbInterrupt = new java.util.concurrent.LinkedBlockingQueue<>();
    /** Set once a phone talks to the camera over USB: its events then go to the interrupt endpoint. */
    public volatile boolean usb;
    final ByteArrayOutputStream usbReceived = new ByteArrayOutputStream();
    /** A command that waits for its data container. */
    ByteBuffer usbCommand;
    int liveViewFrames;

    /** Bytes the phone sent on the bulk OUT endpoint: each whole container is taken in turn. */
    public final synchronized void usbReceive(byte[] bytes, int offset, int length) {
        usb = true;
        usbReceived.write(bytes, offset, length);
        ByteBuffer all = ByteBuffer.wrap(usbReceived.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        while (all.remaining() >= 12 && all.remaining() >= all.getInt(all.position())) {
            int containerLength = all.getInt(all.position());
            ByteBuffer container = all.slice().order(ByteOrder.LITTLE_ENDIAN);
            container.limit(containerLength);
            all.position(all.position() + containerLength);
            int type = container.getShort(4) & 0xFFFF;
            if (type == ResponseFlag.COMMAND_BLOCK.code && USB_DATA_OUT.contains(container.getShort(6) & 0xFFFF)) {
                usbCommand = container;
            } else if (type == ResponseFlag.COMMAND_BLOCK.code) {
                usbAnswer(container, new byte[0]);
            } else if (type == ResponseFlag.DATA_BLOCK.code && usbCommand != null) {
                byte[] data = new byte[containerLength - 12];
                container.position(12);
                container.get(data);
                ByteBuffer command = usbCommand;
                usbCommand = null;
                usbAnswer(command, data);
            }
        }
        usbReceived.reset();
        usbReceived.write(all.array(), all.position(), all.remaining());
    }

    /** Answers a command container: the data container (if the answer has data), then the response container. */
    void usbAnswer(ByteBuffer command, byte[] data) {
        int operation = command.getShort(6) & 0xFFFF;
        int transaction = command.getInt(8);
        int[] params = new int[(command.limit() - 12) / 4];
        for (int i = 0; i < params.length; i++) {
            params[i] = command.getInt(12 + 4 * i);
        }
        Answer answer;
        if (operation == PtpOperationCode.GetObject.code && params.length > 0 && params[0] == CaptureTarget.LiveView.code) {
            // The PTP live view: one frame a request, while the live view status is on.
            answer = liveViewObject();
        } else {
            answer = take(operation, params, data);
        }
        if (answer.data != null) {
            usbBulkIn.add(usbContainer(ResponseFlag.DATA_BLOCK.code, operation, transaction, answer.data));
        }
        ByteBuffer values = ByteBuffer.allocate(4 * answer.params.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int param : answer.params) {
            values.putInt(param);
        }
        usbBulkIn.add(usbContainer(ResponseFlag.RESPONSE_BLOCK.code, answer.code, transaction, values.array()));
    }

    Answer liveViewObject() {
        if (value(CameraPropertyCode.LiveViewStatus) != 1) {
            return new Answer(PtpResponseCode.AccessDenied.code, null);
        }
        try {
            Thread.sleep(200);
            return new Answer(PtpResponseCode.OK.code, liveViewFrame(liveViewFrames++));
        } catch (IOException | InterruptedException failed) {
            return new Answer(PtpResponseCode.GeneralError.code, null);
        }
    }

    /** A PTP-over-USB container: length, type, code, transaction id, then the payload. */
    static byte[] usbContainer(int type, int code, int transaction, byte[] payload) {
        return ByteBuffer.allocate(12 + payload.length).order(ByteOrder.LITTLE_ENDIAN).putInt(12 + payload.length)
                .putShort((short) type).putShort((short) code).putInt(transaction).put(payload).array();
    }

    /**
     * As a program: CameraStandIn [address] [--refuse] [--pro] [--qr]; it serves until it is stopped.
     * --pro: a pro camera (its server type, on port 8080) with its memory card (CameraCardStandIn).
     */
    public static void main(String[] args) throws Exception {
        InetAddress address = InetAddress.getLoopbackAddress();
        boolean refuse = false;
        boolean pro = false;
        boolean qr = false;
        String gain = null;
        for (String arg : args) {
            if (arg.equals("--refuse")) {
                refuse = true;
            } else if (arg.equals("--qr")) {
                qr = true;
            } else if (arg.equals("--db") || arg.equals("--ei")) {
                gain = arg;
            } else if (arg.equals("--pro")) {
                pro = true;
            } else {
                address = InetAddress.getByName(arg);
            }
        }
        CameraStandIn camera = new CameraStandIn(address, pro ? 8080 : PTP_PORT); // a pro camera's port
        if (pro) {
            camera.serverType = "Pro Camera Remote Control";
            new CameraCardStandIn(address, 2000).attach(camera); // a job's fifth each 2 s, so the job list sees it go on
        }
        if (gain != null) {
            camera.gainIn(gain.equals("--db"));
        }
        if (refuse) {
            camera.refusals.put(PtpOperationCode.OpenSession.code, PtpResponseCode.GeneralError.code);
        }
        if (qr) {
            camera.qrSetup = true;
            camera.loginRefusals = 1;
            System.out.println("camera stand-in QR code: " + camera.qrCode());
        }
        camera.log = System.out;
        camera.start(!address.isLoopbackAddress());
        new CameraBluetoothStandIn(camera).serve(CameraBluetoothStandIn.PORT); // its Bluetooth side
        System.out.println("camera stand-in " + camera.model + " at " + camera.baseUrl() + "/dd.xml, PTP/IP port " + camera.ptpPort + (refuse ? ", refusing the session" : ""));
        Thread.currentThread().join();
    }
}
