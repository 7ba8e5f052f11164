/*
 * Builds multipart/form-data bodies for log uploads; each instance holds the boundary, target
 * address, entries and a result callback. buildBody writes each metadata field as its own part,
 * then the raw log bytes as a file part, and closes with the final boundary.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogUploader {
    public BooleanCallback callback;
    public String boundary;
    /** The logs to send (ServiceLogManager.sendNotice). */
    public ArrayList entries;
    /** The log server's address. */
    public String url;
    public static final Logger2 LOGGER = LoggerFactory.getLogger(LogUploader.class.getName());
    /**
     * A single worker thread is shared by every instance, so tasks submitted here run one at a
     * time in submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static byte[] buildBody(byte[] source, LogPayload data, String boundary) {
        // Fixed buffer of 5 MiB (5 × 1024 × 1024 bytes); if the metadata plus the source exceed
        // it, put throws BufferOverflowException.
        ByteBuffer allocate = ByteBuffer.allocate(5242880);
        // Each part is a boundary line, a Content-Disposition header, an empty line and the value,
        // each ending in CRLF. For example, boundary B and region R give --B, then name="REGION",
        // then an empty line, then R.
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"PRODUCTNAME\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        // String concatenation writes a null field as the text null, so this part and the other
        // unconditional ones are still sent.
        allocate.put((data.productName + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"SERIALNO\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put((data.serialNo + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"REGION\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put((data.region + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"GUID\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put((data.guid + "\r\n").getBytes(StandardCharsets.UTF_8));
        // IE_SERVICE_ID is the only field whose part is skipped when its value is null.
        if (data.ieServiceId != null) {
            allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
            allocate.put("Content-Disposition: form-data; name=\"IE_SERVICE_ID\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            allocate.put((data.ieServiceId + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"CLIENTVERSION\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put((data.clientVersion + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"OSVERSION\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put((data.osVersion + "\r\n").getBytes(StandardCharsets.UTF_8));
        AppConfig app = AppConfig.instance;
        boolean result = app != null
                ? AppConfig.getBoolean(app.json, new String[] { "deviceLog", "testFlag" }, false)
                : false;
        // TESTFLG=1 is sent when the deviceLog/testFlag setting is true or developmentMode is
        // exactly TRUE. A missing AppConfig or a null developmentMode counts as false.
        if (result || Boolean.TRUE.equals(data.developmentMode)) {
            allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
            allocate.put("Content-Disposition: form-data; name=\"TESTFLG\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            allocate.put("1\r\n".getBytes(StandardCharsets.UTF_8));
        }
        allocate.put(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Disposition: form-data; name=\"LOGDATA\"; filename=\"filename\"\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put("Content-Type: application/octet-stream\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        allocate.put(source);
        allocate.put("\r\n".getBytes(StandardCharsets.UTF_8));
        // The closing boundary carries a trailing -- to end the multipart body.
        allocate.put(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // flip sets the limit to the written length and the position to 0. get then reads
        // everything, which leaves the position at that length again for the copy below.
        byte[] b = new byte[allocate.position()];
        ((Buffer)allocate).flip();
        allocate.get(b);
        String debugStr = new String(b);
        LOGGER.debug("ServiceLog string to send for server : ".concat(debugStr));
        return Arrays.copyOfRange(allocate.array(), 0, allocate.position());
    }
}
