/*
 * Checks how PlayerSeekBar takes its track length from a clip and turns a tap on the track into a
 * seek. The first test records each listener callback as a string, so both the order and the count
 * of callbacks are asserted; the second gives the bar a LocalClipSource carrying file metadata.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocalClipMetadata;
import unnamed.LocalClipSource;
import unnamed.Mp4ContentItem;
import unnamed.SeekDragListener;
import unnamed.ProxyResolution;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerSeekBarTest {

    /** A camera MP4 clip of 10 s at 25 fps spans 250 frames; a tap mid-track seeks to frame 125, once. */
    @Test
    public void tappingTheTrackSeeksTheClipToThatFrame() {
        PlayerSeekBar bar = new PlayerSeekBar(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        bar.seekController = new SeekDragListener() {
            @Override public void onShow() { events.add("show"); }
            @Override public void onHide() { events.add("hide"); }
            @Override public void onProgress(int position) { events.add("seek " + position); }
        };
        bar.setAvailableSeekControl(true);
        // Start 00:00:00:00 and end 00:00:10:00 as BCD, counted at 25000 frames per 1000 s.
        bar.setClipInfo(new Mp4ContentItem("/DCIM/C0001.MP4", "camera", "2026-12-15T09:00:00", "250", "25p",
                "MP4", "AVC", 10.0, "UMID-1", ProxyResolution.Proxy, 1920, 1080, 0L, 25, 2, 0L, 0x1000L, 25000L));
        // Laying out at 800 x 60 px sets trackLeft and trackRight; their mean is the middle of the
        // track.
        bar.layout(0, 0, 800, 60);
        float middle = (bar.trackLeft + bar.trackRight) / 2f;

        // A down and then an up at the same point 10 ms later make a tap with no move.
        bar.onTouch(bar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, 10f, 0));
        bar.onTouch(bar, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, middle, 10f, 0));

        assertEquals(250f, bar.totalLength, 0f);
        // Half of 250 frames gives 125: exactly one seek, between one show and one hide.
        assertEquals(List.of("show", "seek 125", "hide"), events);
        // The clip info's current frame follows the seek.
        assertEquals(125, bar.clipInfo.currentFrame);
    }

    /** A phone-stored clip read from its file's metadata (300 frames at 25p) spans frames 0 to 299. */
    @Test
    public void aPhoneClipsFileMetadataSetsTheTrackLength() {
        PlayerSeekBar bar = new PlayerSeekBar(RuntimeEnvironment.getApplication());
        LocalClipSource source = new LocalClipSource(26);
        source.localMetadata = new LocalClipMetadata("content://media/external/video/media/7", "2026-12-15T09:00:00",
                "300", "25p", 25.0, "AVC", "", "", "7", "1920", "1080");

        bar.setClipInfo(source);

        assertEquals(299f, bar.totalLength, 0f);
        // The out point also lands on the last frame, 299.
        assertEquals(299f, bar.outPoint, 0f);
    }
}
