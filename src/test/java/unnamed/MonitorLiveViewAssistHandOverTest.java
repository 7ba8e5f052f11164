package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.draratro.promobile.external.jpegdecoder.JpegDecoder;
import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Veric live view's video frame goes from the receiver's callback to JpegDecoder, and the
 * decoded planes and the zebra settings to MonitorAssist. Their native libraries cannot be loaded
 * here: Robolectric instruments the two classes and the Veric extension (their loadLibrary calls
 * do nothing), and the shadows below stand in for the native functions only, keeping what the
 * Java side hands them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {MonitorLiveViewAssistHandOverTest.NativeJpegDecoder.class, MonitorLiveViewAssistHandOverTest.NativeMonitorAssist.class},
        instrumentedPackages = {"com.draratro.promobile.external.jpegdecoder.", "com.draratro.promobile.external.monitorassist.",
                "jp.co.draratro.playmemoriesmobile.proremote.VericInterfaceAndroidExtension"})
public class MonitorLiveViewAssistHandOverTest {

    /** The native decoder: keeps the JPEG and gives a 4x2 4:2:2 picture whose bytes count up. */
    @Implements(JpegDecoder.class)
    public static class NativeJpegDecoder {
        static final List<byte[]> jpegs = new ArrayList<>();

        @Implementation
        protected long jpegDecoderCreateInstance(byte[] srcBuff, int srcSize) {
            jpegs.add(Arrays.copyOf(srcBuff, srcSize));
            return 1L;
        }

        @Implementation protected int jpegDecoderGetWidth(long handle) { return 4; }
        @Implementation protected int jpegDecoderGetHeight(long handle) { return 2; }
        @Implementation protected int jpegDecoderGetYuvSize(long handle) { return 16; }
        @Implementation protected int jpegDecoderGetYuvSubSampling(long handle) { return 0x01; }

        @Implementation
        protected boolean jpegDecoderGetYuv(long handle, byte[] dstBuff) {
            for (int i = 0; i < dstBuff.length; i++) {
                dstBuff[i] = (byte) i;
            }
            return true;
        }
    }

    /** The native assist renderer: keeps the stored pixels and the zebra render's arguments. */
    @Implements(MonitorAssist.class)
    public static class NativeMonitorAssist {
        static final List<Object[]> stored = new ArrayList<>();
        static final List<List<Integer>> zebras = new ArrayList<>();

        @Implementation
        protected static void maStorePixels(int imageFormat, int yRange, int uvRange, byte[] yData, byte[] uData,
                byte[] vData, byte[] uvData, int width, int height) {
            stored.add(new Object[]{imageFormat, yRange, uvRange, yData, uData, vData, uvData, width, height});
        }

        @Implementation protected static int maGetImageWidth() { return 4; }
        @Implementation protected static int maGetImageHeight() { return 2; }

        @Implementation
        protected static void maRenderBitmapZebra(android.graphics.Bitmap bitmap, int zebraType, int lowerLimit, int upperLimit,
                int screenWidth, int screenHeight) {
            zebras.add(Arrays.asList(zebraType, lowerLimit, upperLimit, screenWidth, screenHeight));
        }
    }

    @Test
    public void aVericFrameIsDecodedAndItsPlanesAndTheZebraLevelsReachMonitorAssist() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.appContext = context;
        PreferenceStore.init(context);
        ConnectionManager2.init();

        // The receiver and the player as MonitorScreenLayout builds them for a "Veric" stream.
        VericMonitorReceiver receiver = new VericMonitorReceiver();
        MonitorVericPlayer player = new MonitorVericPlayer(new PlayerSource() { }, null, 1f, false, false);
        player.coreState = 1;
        ConnectionListener2 listener = new ConnectionListener2();
        listener.player = player;
        receiver.listeners.add(listener);
        // What monitoring's start and the assist settings (MonitorScreenLayout.setAssist) give the player.
        player.liveViewExecutor = Executors.newSingleThreadExecutor();
        player.player = new ScaleSettings(null, null, 1f);
        player.setZebra(true, MonitorAssist.ZebraType.Zebra1, 60, 80);

        VericCallbackHandler2 video = new VericCallbackHandler2(1);
        video.owner = receiver;
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};
        try {
            video.onReceiveData(0, new VericOutputInfo(jpeg, 0L, 0L, 0, 0, 0), null);
            player.zebraFutures.get(0).get(5, TimeUnit.SECONDS);
        } finally {
            player.cancelFrameTimer();
            player.liveViewExecutor.shutdownNow();
        }

        assertArrayEquals(jpeg, NativeJpegDecoder.jpegs.get(0));
        Object[] pixels = NativeMonitorAssist.stored.get(0);
        assertEquals(MonitorAssist.YuvBufferType.YUV422.getId(), pixels[0]);
        assertEquals(MonitorAssist.YRangeType.FULL.getId(), pixels[1]);
        assertEquals(MonitorAssist.UVRangeType.FULL.getId(), pixels[2]);
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7}, (byte[]) pixels[3]);
        assertArrayEquals(new byte[]{8, 9, 10, 11}, (byte[]) pixels[4]);
        assertArrayEquals(new byte[]{12, 13, 14, 15}, (byte[]) pixels[5]);
        assertEquals(Arrays.asList(4, 2), Arrays.asList(pixels[7], pixels[8]));
        assertEquals(Arrays.asList(MonitorAssist.ZebraType.Zebra1.getId(), 60, 80, 4, 2), NativeMonitorAssist.zebras.get(0));
    }
}
