package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Veric live view's video frame goes from the receiver's callback to JpegDecoder, and the
 * decoded planes to MonitorAssist, which renders the assists that the settings switched on: the
 * false colour picture and the zebra over it. The native libraries are their stand-ins in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonitorLiveViewAssistHandOverTest {

    @Test
    public void theAssistSettingsTurnAVericFrameIntoFalseColourAndZebra() throws Exception {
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
        // What monitoring's start and the assist settings (MonitorScreenLayout.setAssist) give the
        // player: zebra over 90 % (zebra 1 at level 100 and range 10), false colour pattern 1.
        player.liveViewExecutor = Executors.newSingleThreadExecutor();
        player.player = new ScaleSettings(null, null, 1f);
        player.setZebra(true, MonitorAssist.ZebraType.Zebra1, 90, 109);
        player.setFalseColor(true, MonitorAssist.FalseColorPattern.Pattern1);

        // A 32x16 frame: black on the left half, white on the right.
        Bitmap picture = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.BLACK);
        for (int x = 16; x < 32; x++) {
            for (int y = 0; y < 16; y++) {
                picture.setPixel(x, y, Color.WHITE);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        VericMonitorDataCallback video = new VericMonitorDataCallback(1);
        video.owner = receiver;
        try {
            video.onReceiveData(0, new VericOutputInfo(jpeg.toByteArray(), 0L, 0L, 0, 0, 0), null);
            player.zebraFutures.get(0).get(5, TimeUnit.SECONDS);
        } finally {
            player.cancelFrameTimer();
            player.liveViewExecutor.shutdownNow();
        }

        // False colour: black is under 3 % (purple), white over 99 % (red).
        MonitorAssist.ReferencedBitmap falseColor = MonitorAssist.getBitmapFalseColorCache();
        assertEquals(0xFF8000C0, falseColor.getBitmap().getPixel(4, 8));
        assertEquals(0xFFFF0000, falseColor.getBitmap().getPixel(28, 8));
        falseColor.release();
        // Zebra: nothing over black, black and white stripes over white.
        MonitorAssist.ReferencedBitmap zebra = MonitorAssist.getBitmapZebraCache();
        assertEquals(Color.TRANSPARENT, zebra.getBitmap().getPixel(4, 8));
        int[] row = new int[14];
        zebra.getBitmap().getPixels(row, 0, 14, 18, 8, 14, 1);
        java.util.Set<Integer> stripes = new java.util.HashSet<>();
        for (int color : row) {
            stripes.add(color);
        }
        assertEquals(java.util.Set.of(Color.WHITE, Color.BLACK), stripes);
        zebra.release();
    }

    @Test
    public void aVericMetadataRecordWithoutPayloadStillCarriesItsTimeCode() {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.appContext = context;
        PreferenceStore.init(context);
        ConnectionManager2.init();
        VericMonitorReceiver receiver = new VericMonitorReceiver();

        // A metadata record with time code 01:02:03:04, no AF, face or tracking frames and a
        // trailer of its two shorts only (no payload).
        ByteBuffer record = ByteBuffer.allocate(68).order(ByteOrder.LITTLE_ENDIAN);
        record.position(12);
        record.putInt(0x01020304);
        for (int ranges = 0; ranges < 3; ranges++) {
            record.putInt(1);
            record.putInt(1);
            record.putShort((short) 0);
            record.position(record.position() + 6);
        }
        record.putShort((short) 0);
        record.putShort((short) 0);
        VericMonitorDataCallback meta = new VericMonitorDataCallback(2);
        meta.owner = receiver;
        meta.onReceiveData(0, new VericOutputInfo(record.array(), 0L, 0L, 0, 0, 0), null);

        // The metadata the next video frame takes: its time code, and no payload.
        FrameHolder stored = receiver.callbackState;
        assertEquals("01:02:03:04", stored == null ? null : stored.getDescription());
        assertNull(stored.getPayload());
    }
}
