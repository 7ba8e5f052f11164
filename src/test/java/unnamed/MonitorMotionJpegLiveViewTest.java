package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Wi-Fi camera's motion JPEG live view: the player's stream callback, attached to the camera's
 * session for the live view URL (as MotionJpegPlayer.notifyHdmiStart attaches it), gets the frames
 * the session downloads from that URL, and each frame's picture reaches JpegDecoder. The camera's
 * live view server is a ServerSocket on the loopback address; the native decoder is the other
 * live view test's shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.class, MonitorLiveViewAssistHandOverTest.NativeMonitorAssist.class},
        instrumentedPackages = {"com.draratro.promobile.external.jpegdecoder.", "com.draratro.promobile.external.monitorassist."})
public class MonitorMotionJpegLiveViewTest {

    @Test
    public void aLiveViewFrameFromTheCameraIsHandedToTheJpegDecoder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.appContext = context;
        PreferenceStore.init(context);
        ConnectionManager2.init();
        MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.jpegs.clear();

        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpegOut = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpegOut);
        byte[] jpeg = jpegOut.toByteArray();
        // One live view frame: the offsets and sizes of the picture and of the focal frame info,
        // the picture, then a focal frame info with no frames in it.
        byte[] focalFrameInfo = new byte[128];
        ByteBuffer frame = ByteBuffer.allocate(16 + jpeg.length + focalFrameInfo.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(16).putInt(jpeg.length).putInt(16 + jpeg.length).putInt(focalFrameInfo.length).put(jpeg).put(focalFrameInfo);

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
                for (long end = System.currentTimeMillis() + 10000; MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.jpegs.isEmpty()
                        && System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                }
            } finally {
                session.attachStream(null, null);
                player.cancelFrameTimer();
                player.liveViewExecutor.shutdownNow();
            }
            server.join(10000);
        }

        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        assertTrue(MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.jpegs.size() >= 1);
        assertArrayEquals(jpeg, MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.jpegs.get(0));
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
