package unnamed;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

/**
 * A Runnable that hands a result over to the thread it is posted to, where kind picks the
 * receiver: kind 9 shows the agreement text that DispatchRunnable4 (kind 9, in target) read on the
 * background thread in its EulaLayout; kind 23 sends the service logs of the LogUploader in target
 * (ServiceLogManager.sendNotice runs it on the uploader's thread) and posts kind 22 to the handler
 * in payload, which gives the outcome to the uploader's callback; kind 13 tells the session
 * initializer's callback of a failed session start step (SessionController in target, the error in
 * payload); kind 17 parses one live view frame of the downloader's decoder thread (DispatchRunnable2
 * kind 21 in target, the frame's pooled buffer in payload), gives the buffer back to the pool and
 * hands the picture and its metadata to the stream callback the session's download was started for
 * (RemoteControlSession.attachStream). target and payload hold the kind's arguments.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public Object target;
    public Object payload;

    public DispatchRunnable3(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9:
                EulaLayout layout = (EulaLayout) ((DispatchRunnable4) this.target).owner;
                layout.messageView.setText((String) this.payload);
                return;
            case 13:
                // A closed session gets no callback. The error is null-checked before it reaches
                // the model callback.
                if (!((SessionController) target).released) {
                    Assertions.checkNotNull((PtpResponseCode) payload);
                    ((ModelCallback) ((SessionController) target).callback).onModelChanged((PtpResponseCode) payload);
                }
                return;
			case 17: {
				final byte[] array = (byte[]) payload;
				// The frame is parsed as little-endian, and the raw bytes are queued before the
				// parsed packet is dispatched.
				final FocusMetadata parse = FocusMetadata.parse(ByteBuffer.wrap(array).order(ByteOrder.LITTLE_ENDIAN), false);
				final LiveViewDownloader liveViewDownloader = (LiveViewDownloader) ((DispatchRunnable2) target).payload;
				((LayoutBinder) liveViewDownloader.config).enqueueImageData(array);
				((StreamCallback) ((MonitorHostAdapter) liveViewDownloader.factories).host).onFrame(parse.liveViewImage, parse);
				break;
			}
            case 22:
                ((LogUploader) this.target).callback.accept((Boolean) this.payload);
                return;
            case 23: {
                boolean uploaded;
                // Each payload's data file is sent as a multipart POST. The outcome goes to the
                // handler in payload as a kind 22 task.
                final LogUploader logUploader = (LogUploader) this.target;
                final Logger2 logger = LogUploader.LOGGER;
                final Iterator iterator = logUploader.entries.iterator();
                uploaded = false;
                // The last opened connection is kept across payloads and disconnected again when a later payload fails early
                HttpConnection httpConnection = null;
                while (iterator.hasNext()) {
                    final LogPayload next = (LogPayload) iterator.next();
                    try {
                        final byte[] buffer = new byte[1024];
                        final FileInputStream fileInputStream = new FileInputStream(next.path + File.separator + "data");
                        final ByteArrayOutputStream out = new ByteArrayOutputStream();
                        try {
                            int position;
                            while ((position = fileInputStream.read(buffer)) > 0) {
                                out.write(buffer, 0, position);
                            }
                        }
                        finally {
                            fileInputStream.close();
                        }
                        out.flush();
                        out.close();
                        // A new random boundary for each request keeps it unlikely to appear
                        // inside the payload bytes.
                        final String boundary = UUID.randomUUID().toString();
                        final HttpConnection connection = new HttpConnection(logUploader.url, "POST");
                        httpConnection = connection;
                        final HttpURLConnection urlConnection = connection.connection;
                        urlConnection.setDoOutput(true);
                        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                        urlConnection.connect();
                        final byte[] body = LogUploader.buildBody(out.toByteArray(), next, boundary);
                        final OutputStream outputStream = urlConnection.getOutputStream();
                        outputStream.write(body);
                        outputStream.flush();
                        outputStream.close();
                        final StringBuilder sb = new StringBuilder();
                        final byte[] chunk = new byte[1024];
                        while (true) {
                            final int read = connection.getInputStream().read(chunk);
                            if (read <= 0) {
                                break;
                            }
                            sb.append(new String(chunk, 0, read));
                        }
                        if (urlConnection.getResponseCode() == 200) {
                            logger.logInfo(sb.toString());
                        }
                        // Only the last successful payload sets the result: a 200 whose body
                        // contains a newline followed by 100. A payload that throws leaves the
                        // previous value.
                        uploaded = (urlConnection.getResponseCode() == 200 && sb.toString().contains("\n100"));
                    }
                    catch (Exception ex) {
                        logger.logError(ex.getMessage(), ex);
                    }
                    finally {
                        if (httpConnection != null) {
                            try {
                                httpConnection.disconnect();
                            }
                            catch (Exception ex) {
                                logger.logError(ex.getMessage(), ex);
                            }
                        }
                    }
                }
                logger.logInfo("serviceLogInfo: " + logUploader.entries.toString());
                final Object result = uploaded;
                final Handler handler = (Handler) this.payload;
                final DispatchRunnable3 command = new DispatchRunnable3(22);
                command.target = logUploader;
                command.payload = result;
                handler.post(command);
                return;
            }
        }
    }
}
