/*
 * Stand-in for the camera's memory card, part of the camera stand-in (a device, not rebuilt): slot A
 * holds a small set of clips that this class writes itself when it starts (an MP4 with its metadata
 * XML inside, the metadata XML beside it, a thumbnail JPEG), and serves them over HTTP as the
 * camera's card server does: the clip index (PRIVATE/M4ROOT/MEDIAPRO.XML, which the media slot's
 * ProfileUrl property names), the metadata XML and the clip bytes. The index also lists a clip whose
 * file the card does not hold (its URL answers 404). Slot B holds no card (its ProfileUrl is empty).
 * It also keeps the camera's FTP job list: the FTP servers (SelectFTPServerID's values), the jobs
 * the app adds (SDIO_ControlFtpJobList Add), suspends, resumes and deletes, and the list it answers
 * (SDIO_GetFtpJobList); the camera "sends" each job's clip to its server by counting the clip
 * file's bytes on, a chunk a tick, and a new job list sync id (SyncIDForFTPJobList) tells the app.
 * The camera stand-in starts it, lists its properties and operations and hands their requests here.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class CameraCardStandIn implements CameraStandIn.Part {
    /** The card's clips: name, frame rate, frames, written on the card (false: listed in the index only). */
    private static final Object[][] CLIPS = {{"C0001", 25, 600, true}, {"C0002", 50, 100, true}, {"C0003", 25, 250, false}};
    /** The bytes of one second of a clip's essence (the MP4's mdat). */
    private static final int BYTES_A_SECOND = 32 * 1024;
    /** The job list protocol version the camera speaks (entries with their own size). */
    private static final int JOB_LIST_VERSION = 101;
    /** The FTP job list's status codes, as the app reads them. */
    static final int WAIT = 0x100, TRANSFERRING = 0x200, COMPLETED = 0x400, ABORTED = 0x800, FAILED = 0x10000;
    /** The card's size and the rate the camera records at (100 Mbps), for the remaining shooting time. */
    private static final long CARD_BYTES = 64_000_000_000L, RECORDING_BYTES_A_SECOND = 100_000_000 / 8;
    /** The camera's FTP servers (SelectFTPServerID's values); the first is selected. */
    private static final long[] FTP_SERVERS = {1, 2};

    /** One FTP job of the camera's list. */
    static final class Job {
        long id;
        long serverId;
        int slotId;
        int status = WAIT;
        long size;
        long transferred;
        String clip;
        String directory;
    }

    public final File dir;
    /** The clip index URL of slot A (slot B's is empty). */
    public final String profileUrl;
    /** What the card's server was last asked with: the Authorization header of a clip download. */
    public volatile String lastAuthorization;
    /** Told when the job list changes (the camera then sends a property change event). */
    public volatile Runnable changed;
    final List<Job> jobs = new ArrayList<>();
    long syncId = 1;
    private long nextJobId = 1;
    private final HttpServer server;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor();

    /** Writes the card's clips and serves them on address, on a free port; the camera sends its FTP jobs a step each tick and a clip's bytes a fifth each tick after the first (none: 0). */
    public CameraCardStandIn(InetAddress address, long tickMillis) throws IOException {
        dir = Files.createTempDirectory("camera-card").toFile();
        File root = new File(dir, "A/PRIVATE/M4ROOT");
        new File(root, "Clip").mkdirs();
        new File(root, "Thmbnl").mkdirs();
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        StringBuilder index = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MediaProfile>\n  <Contents>\n");
        for (int i = 0; i < CLIPS.length; i++) {
            String name = (String) CLIPS[i][0];
            int fps = (Integer) CLIPS[i][1];
            int frames = (Integer) CLIPS[i][2];
            String umid = umid(name);
            String xml = metadata(umid, frames, fps, now.minusMinutes(10L * (CLIPS.length - i)), 3600 * i);
            if ((Boolean) CLIPS[i][3]) {
                Files.write(new File(root, "Clip/" + name + ".MP4").toPath(), mp4(xml, frames, fps));
                Files.write(new File(root, "Clip/" + name + "M01.XML").toPath(), xml.getBytes(StandardCharsets.UTF_8));
                Files.write(new File(root, "Thmbnl/" + name + "T01.JPG").toPath(), thumbnail(i));
                new File(root, "Sub").mkdirs();
                Files.write(new File(root, "Sub/" + name + "S03.MP4").toPath(), mp4(xml, frames, fps));
            }
            index.append("    <Material uri=\"./Clip/").append(name).append(".MP4\" type=\"MP4\" videoType=\"AVC_3840_2160_HP@L51\" fps=\"")
                    .append(fps).append("p\" dur=\"").append(frames).append("\" ch=\"2\" audioType=\"LPCM16\" umid=\"").append(umid)
                    .append("\" status=\"OK\">\n      <Proxy uri=\"./Sub/").append(name).append("S03.MP4\" type=\"MP4\" videoType=\"AVC_Proxy_1280_720_HP@L31\" fps=\"")
                    .append(fps).append("p\" dur=\"").append(frames).append("\" ch=\"2\" audioType=\"LPCM16\" umid=\"").append(umid).append("\" status=\"OK\"/>\n")
                    .append("      <RelevantInfo uri=\"./Clip/").append(name).append("M01.XML\" type=\"XML\"/>\n")
                    .append("      <RelevantInfo uri=\"./Thmbnl/").append(name).append("T01.JPG\" type=\"JPG\"/>\n    </Material>\n");
        }
        index.append("  </Contents>\n</MediaProfile>\n");
        Files.write(new File(root, "MEDIAPRO.XML").toPath(), index.toString().getBytes(StandardCharsets.UTF_8));

        server = HttpServer.create(new InetSocketAddress(address, 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath());
            if (exchange.getRequestURI().getPath().startsWith("/A/PRIVATE/M4ROOT/Clip/")) {
                lastAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
            }
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath());
            exchange.sendResponseHeaders(found ? 200 : 404, found ? file.length() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found && tickMillis > 0 && file.getName().endsWith(".MP4")) {
                    // Over the camera's Wi-Fi a clip comes as an FTP job goes: its first fifth (its header) at once, then a fifth a tick.
                    byte[] bytes = Files.readAllBytes(file.toPath());
                    for (int i = 0; i < 5; i++) {
                        out.write(bytes, bytes.length * i / 5, bytes.length * (i + 1) / 5 - bytes.length * i / 5);
                        out.flush();
                        try {
                            Thread.sleep(i < 4 ? tickMillis : 0);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                } else if (found) {
                    Files.copy(file.toPath(), out);
                }
            }
        });
        if (tickMillis > 0) {
            server.setExecutor(Executors.newCachedThreadPool());
        }
        server.start();
        profileUrl = "http://" + address.getHostAddress() + ":" + server.getAddress().getPort() + "/A/PRIVATE/M4ROOT/MEDIAPRO.XML";
        if (tickMillis > 0) {
            sender.scheduleWithFixedDelay(this::send, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
        }
    }

    public void stop() {
        sender.shutdownNow();
        server.stop(0);
    }

    /** The operations the card answers, for the camera's device info. */
    public List<Integer> operations() {
        return List.of(PtpOperationCode.SDIO_GetFtpJobList.code, PtpOperationCode.SDIO_ControlFtpJobList.code);
    }

    /**
     * Puts the card into the camera: the camera lists the card's properties and operations, hands
     * the card's operations here, and tells a change of the job list as a property change.
     */
    public CameraCardStandIn attach(CameraStandIn camera) {
        camera.card = this;
        camera.parts.add(this);
        changed = () -> camera.event(PtpEventCode.SDIE_ObjectPropChanged.code, CameraPropertyCode.SyncIDForFTPJobList.code);
        return this;
    }

    /**
     * The card's properties, each in the form of the camera's property descriptions reply
     * (SDIO_GetAllExtDevicePropInfo): the two media slots' status, remaining time and clip index
     * URL, the FTP servers and the job list's sync id.
     */
    public synchronized List<byte[]> properties() {
        long used;
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            used = files.mapToLong(path -> path.toFile().length()).sum();
        } catch (IOException e) {
            used = 0;
        }
        long seconds = (CARD_BYTES - used) / RECORDING_BYTES_A_SECOND;
        List<byte[]> entries = new ArrayList<>();
        entries.add(property(CameraPropertyCode.MediaSLOT1Status, ValueType.UINT8, 1));
        entries.add(property(CameraPropertyCode.MediaSLOT1RemainingShootingTime, ValueType.UINT32, seconds));
        entries.add(text(CameraPropertyCode.MediaSLOT1ProfileUrl, profileUrl));
        entries.add(property(CameraPropertyCode.MediaSLOT2Status, ValueType.UINT8, 0));
        entries.add(property(CameraPropertyCode.MediaSLOT2RemainingShootingTime, ValueType.UINT32, 0));
        entries.add(text(CameraPropertyCode.MediaSLOT2ProfileUrl, ""));
        entries.add(property(CameraPropertyCode.SyncIDForFTPJobList, ValueType.UINT32, syncId));
        ByteBuffer servers = header(CameraPropertyCode.SelectFTPServerID, ValueType.UINT8, 1, FTP_SERVERS[0]).put((byte) 2);
        for (int list = 0; list < 2; list++) {
            servers.putShort((short) FTP_SERVERS.length);
            for (long id : FTP_SERVERS) {
                servers.put((byte) id);
            }
        }
        entries.add(bytes(servers));
        return entries;
    }

    /** The codes of the card's properties, for the camera's extended device info. */
    public List<Integer> propertyCodes() {
        List<Integer> codes = new ArrayList<>();
        for (byte[] entry : properties()) {
            codes.add((entry[0] & 0xff) | (entry[1] & 0xff) << 8);
        }
        return codes;
    }

    /** Answers a card operation (the job list, or a control of its jobs), or null for another operation. */
    @Override
    public synchronized CameraStandIn.Answer answer(int op, int[] params, byte[] data) {
        if (op == PtpOperationCode.SDIO_GetFtpJobList.code) {
            return new CameraStandIn.Answer(PtpResponseCode.OK.code, jobList());
        }
        if (op != PtpOperationCode.SDIO_ControlFtpJobList.code) {
            return null;
        }
        ByteBuffer request = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        request.position(request.getInt());
        int version = request.getShort() & 0xffff;
        request.getShort();
        int count = request.getInt();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int start = request.position();
            int size = version >= 101 ? request.getInt() : 0;
            if (params[0] == FtpJobControl.Add.code) {
                add(request.getInt() & 0xffffffffL, request.getInt(), string(request), string(request));
            } else {
                ids.add(request.getInt() & 0xffffffffL);
            }
            if (version >= 101) {
                request.position(start + size);
            }
        }
        int target = params.length > 1 ? params[1] : SelectionMode.Individual.code;
        for (Iterator<Job> iterator = jobs.iterator(); params[0] != FtpJobControl.Add.code && iterator.hasNext(); ) {
            Job job = iterator.next();
            boolean finished = job.status == COMPLETED || job.status == FAILED;
            if (target == SelectionMode.All.code || target == SelectionMode.FinishedAll.code && finished || ids.contains(job.id)) {
                if (params[0] == FtpJobControl.Delete.code) {
                    iterator.remove();
                } else if (params[0] == FtpJobControl.Suspend.code && !finished) {
                    job.status = ABORTED;
                } else if (params[0] == FtpJobControl.Resume.code && job.status == ABORTED) {
                    job.status = WAIT;
                }
            }
        }
        listChanged();
        sender.execute(this::tell);
        return new CameraStandIn.Answer(PtpResponseCode.OK.code, null);
    }

    /** A job that sends a clip or a proxy (CnnnnS03) of a slot (2: A, 3: B) to a server; a clip the card does not hold fails. */
    void add(long serverId, int slotId, String clip, String directory) {
        Job job = new Job();
        job.id = nextJobId++;
        job.serverId = serverId;
        job.slotId = slotId;
        job.clip = clip;
        job.directory = directory;
        File file = new File(dir, (slotId == 2 ? "A" : "B") + "/PRIVATE/M4ROOT/" + (clip.endsWith("S03") ? "Sub/" : "Clip/") + clip + ".MP4");
        job.size = file.length();
        if (!file.isFile()) {
            job.status = FAILED;
        }
        jobs.add(job);
    }

    /** One tick of the camera's sending: the first job not finished moves a fifth of its clip on. */
    void send() {
        synchronized (this) {
            Job job = jobs.stream().filter(j -> j.status == WAIT || j.status == TRANSFERRING).findFirst().orElse(null);
            if (job == null) {
                return;
            }
            job.transferred = Math.min(job.size, job.transferred + Math.max(1, (job.size + 4) / 5));
            job.status = job.transferred == job.size ? COMPLETED : TRANSFERRING;
            listChanged();
        }
        tell();
    }

    /** Tells the camera that the job list changed (outside the card's lock). */
    private void tell() {
        Runnable listener = changed;
        if (listener != null) {
            listener.run();
        }
    }

    private void listChanged() {
        syncId++;
    }

    /** The SDIO_GetFtpJobList reply: the offset of the list and its size, the version, the sync id, the jobs. */
    private byte[] jobList() {
        ByteBuffer list = ByteBuffer.allocate(64 + jobs.size() * 256).order(ByteOrder.LITTLE_ENDIAN);
        list.putInt(8).putInt(0).putShort((short) JOB_LIST_VERSION).putShort((short) 0).putInt((int) syncId).putInt(jobs.size());
        for (Job job : jobs) {
            int start = list.position();
            list.putInt(0).putInt((int) job.id).putInt((int) job.serverId).putInt(job.slotId).putInt(job.status).putInt(1)
                    .putLong(job.size).putLong(job.transferred);
            for (String text : new String[]{job.clip, job.clip + ".MP4", job.clip + "M01.XML"}) {
                byte[] bytes = (text + "\0").getBytes(StandardCharsets.US_ASCII);
                list.put((byte) bytes.length).put(bytes);
            }
            list.putInt(start, list.position() - start);
        }
        list.putInt(4, list.position() - 8);
        return bytes(list);
    }

    /** A camera string: its length in bytes with the closing 0, then the bytes. */
    private static String string(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.get() & 0xff];
        buffer.get(bytes);
        return new String(bytes, 0, Math.max(0, bytes.length - 1), StandardCharsets.US_ASCII);
    }

    /** A read-only property with no form: its code, type, flags, default (0) and current value. */
    private static byte[] property(CameraPropertyCode code, ValueType type, long value) {
        return bytes(header(code, type, 0, value).put((byte) 0));
    }

    private static ByteBuffer header(CameraPropertyCode code, ValueType type, int getSet, long value) {
        ByteBuffer entry = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        entry.putShort((short) code.code).putShort((short) type.code).put((byte) getSet).put((byte) 2);
        for (int i = 0; i < 2; i++) {
            long v = i == 0 ? 0 : value;
            if (type == ValueType.UINT8) {
                entry.put((byte) v);
            } else {
                entry.putInt((int) v);
            }
        }
        return entry;
    }

    /** A string property: an empty default, then the text (its length in characters with the closing 0, UTF-16LE). */
    private static byte[] text(CameraPropertyCode code, String text) {
        byte[] chars = text.isEmpty() ? new byte[0] : (text + "\0").getBytes(StandardCharsets.UTF_16LE);
        ByteBuffer entry = ByteBuffer.allocate(16 + chars.length).order(ByteOrder.LITTLE_ENDIAN);
        entry.putShort((short) code.code).putShort((short) ValueType.STR.code).put((byte) 0).put((byte) 2).put((byte) 0)
                .put((byte) (chars.length / 2)).put(chars).put((byte) 0);
        return bytes(entry);
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        return bytes;
    }

    private static String umid(String name) {
        return "060A2B340101010501010D4313000000" + UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString()
                .replace("-", "").toUpperCase();
    }

    /**
     * A clip's metadata XML (the camera's non-real-time metadata): its material, length in frames,
     * recording date, start time code (hour hours, as the LTC value's BCD bytes frame, second,
     * minute, hour) and video format.
     */
    public static String metadata(String umid, int frames, int fps, OffsetDateTime created, int startSeconds) {
        int hours = 1 + startSeconds / 3600;
        String tc = String.format("%02d%02d%02d%02d", 0, startSeconds % 60, startSeconds / 60 % 60, hours % 24);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\"\n"
                + "    xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\">\n"
                + "  <TargetMaterial umidRef=\"" + umid + "\" status=\"OK\"/>\n"
                + "  <Duration value=\"" + frames + "\"/>\n"
                + "  <CreationDate value=\"" + created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) + "\"/>\n"
                + "  <LtcChangeTable tcFps=\"" + fps + "\" halfStep=\"false\">\n"
                + "    <LtcChange frameCount=\"0\" value=\"" + tc + "\" status=\"increment\"/>\n"
                + "  </LtcChangeTable>\n"
                + "  <VideoFormat><VideoFrame videoCodec=\"AVC_3840_2160_HP@L51\" formatFps=\"" + fps + "p\"/>"
                + "<VideoLayout pixel=\"3840\" numOfVerticalLine=\"2160\"/></VideoFormat>\n"
                + "</NonRealTimeMeta>\n";
    }

    /**
     * An MP4 file of the given length: its file type, its movie header (time scale fps, duration
     * frames), its video track (a 3840x2160 picture, AVC samples), the metadata XML in the movie's
     * meta box when there is one (null: none), and the essence, BYTES_A_SECOND a second.
     */
    public static byte[] mp4(String xml, int frames, int fps) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(100);
        header.putInt(0).putInt(0).putInt(0).putInt(fps).putInt(frames).putInt(0x10000).putShort((short) 0x100);
        header.position(36).putInt(0x10000).position(52).putInt(0x10000).position(68).putInt(0x40000000).position(96).putInt(1);
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        movie.write(box("mvhd", header.array()));
        ByteBuffer track = ByteBuffer.allocate(84);
        track.putInt(0).putInt(0).putInt(0).putInt(1).putInt(0).putInt(frames).position(40);
        track.putInt(0x10000).position(56).putInt(0x10000).position(72).putInt(0x40000000).putInt(3840 << 16).putInt(2160 << 16);
        ByteBuffer sample = ByteBuffer.allocate(78).putShort(6, (short) 1).putShort(24, (short) 3840).putShort(26, (short) 2160);
        byte[] samples = box("stsd", new byte[]{0, 0, 0, 0, 0, 0, 0, 1}, box("avc1", sample.array()));
        movie.write(box("trak", box("tkhd", track.array()), box("mdia", box("minf", box("stbl", samples)))));
        if (xml != null) {
            byte[] handler = new byte[25];
            System.arraycopy("xml ".getBytes(StandardCharsets.US_ASCII), 0, handler, 8, 4);
            movie.write(box("meta", new byte[4], box("hdlr", handler), box("xml ", new byte[4], xml.getBytes(StandardCharsets.UTF_8))));
        }
        byte[] essence = new byte[(int) ((long) frames * BYTES_A_SECOND / fps)];
        for (int i = 0; i < essence.length; i++) {
            essence[i] = (byte) (i * 31 >> 8);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(box("ftyp", "XAVC\0\0\0\0XAVCmp42iso2".getBytes(StandardCharsets.US_ASCII)));
        file.write(box("moov", movie.toByteArray()));
        file.write(box("mdat", essence));
        return file.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size()).put(type.getBytes(StandardCharsets.US_ASCII))
                .put(body.toByteArray()).array();
    }

    /** A clip's thumbnail: a 160x90 JPEG, one solid colour a clip. */
    private static byte[] thumbnail(int clip) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(clip / 3f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 160, 90);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
