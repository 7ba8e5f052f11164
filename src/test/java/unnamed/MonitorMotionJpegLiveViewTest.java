package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A Wi-Fi camera's motion JPEG live view: the player's stream callback, attached to the camera's
 * session for the live view URL (as MotionJpegPlayer.notifyHdmiStart attaches it), gets the frames
 * the session downloads from that URL, and each frame's picture is decoded (JpegDecoder) and
 * rendered (MonitorAssist) into the monitor's picture. The camera's live view server is a
 * ServerSocket on the loopback address; the native libraries are their stand-ins in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonitorMotionJpegLiveViewTest {

    @Test
    public void aLiveViewFrameFromTheCameraBecomesTheMonitorPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.appContext = context;
        PreferenceStore.init(context);
        ConnectionManager2.init();
        Bitmap picture = Bitmap.createBitmap(24, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 40));
        ByteArrayOutputStream jpegOut = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpegOut);
        byte[] jpeg = jpegOut.toByteArray();
        // One live view frame: the offsets and sizes of the picture and of the focal frame info,
        // the picture, then a focal frame info with no frames in it.
        byte[] focalFrameInfo = new byte[128];
        ByteBuffer frame = ByteBuffer.allocate(16 + jpeg.length + focalFrameInfo.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(16).putInt(jpeg.length).putInt(16 + jpeg.length).putInt(focalFrameInfo.length).put(jpeg).put(focalFrameInfo);

        int shown = 0;
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(10000);
            Thread server = new Thread(() -> serve(camera, frame.array()));
            server.start();

            MotionJpegPlayer player = new MotionJpegPlayer("http://127.0.0.1:" + camera.getLocalPort() + "/liveview", null, null, 1f, false, false, false);
            player.liveViewExecutor = Executors.newSingleThreadExecutor();
            player.player = new ScaleSettings(null, null, 1f);
            player.notifyHdmiStart(null);
            LiveViewSession session = new LiveViewSession(true);
            session.context = context;
            session.session = session.createSession();
            try {
                session.attachStream(player.receiverState.callback, player.sessionId);
                for (long end = System.currentTimeMillis() + 10000; shown == 0 && System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    MonitorAssist.ReferencedBitmap normal = MonitorAssist.getBitmapNormalCache();
                    if (normal != null) {
                        shown = normal.getBitmap().getWidth() == 24 ? normal.getBitmap().getPixel(12, 4) : 0;
                        normal.release();
                    }
                }
            } finally {
                session.attachStream(null, null);
                player.cancelFrameTimer();
                player.liveViewExecutor.shutdownNow();
            }
            server.join(10000);
        }

        // The frame's picture, decoded to YUV 4:2:2 and rendered back (within the rounding of the
        // JPEG and the conversions).
        assertEquals(200, Color.red(shown), 12);
        assertEquals(40, Color.green(shown), 12);
        assertEquals(40, Color.blue(shown), 12);
    }

    /** Answers the live view request with one frame. */
    private static void serve(ServerSocket camera, byte[] frame) {
        try (Socket client = camera.accept()) {
            BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
            for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + frame.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(frame);
            out.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
