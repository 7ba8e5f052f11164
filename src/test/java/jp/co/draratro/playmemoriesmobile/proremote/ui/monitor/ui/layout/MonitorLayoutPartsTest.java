/*
 * Exercises monitor layout parts on their own. Each test builds the part, adds children carrying
 * the ids the part looks up, and calls onFinishInflate by hand. It then drives one public method
 * and checks the children. The audio meter test subclasses the meter to supply its own bar
 * layouts, image sizes and rotation, and attaches it to a real activity. It feeds sample buffers
 * through a dispatch task, then idles the main looper before reading which meter images are
 * visible.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import unnamed.AudioLevelChannel;
import unnamed.DispatchTask2;
import unnamed.DistanceUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorLayoutPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void zoomMeterPutsItsMarkerAtTheValuesShareOfTheTrack() {
        MonitorZoomMeterBarLayout meter = new MonitorZoomMeterBarLayout(context);
        View marker = new View(context);
        // The marker and the track must be added before onFinishInflate, because that is where the
        // meter finds them by id.
        marker.setId(R.id.monitor_split_bar);
        meter.addView(marker);
        FrameLayout bar = new FrameLayout(context);
        bar.setId(R.id.monitor_zoom_meter);
        meter.addView(bar);
        meter.onFinishInflate();
        // With a track of 990 and a value of 33 on a 99 scale, the marker's y is 990 × (1 − 33/99)
        // = 660, so larger values sit higher. A value of 0 puts the marker at the bottom, at 990.
        meter.setTrackLength(990f);
        meter.updateMarkerPosition(DistanceUnit.MILLIMETRE, 33);
        assertEquals(990f * (1f - 33f / 99f), marker.getY(), 0.01f);
        assertEquals(33, meter.getCurrentValue());
        meter.updateMarkerPosition(DistanceUnit.MILLIMETRE, 0);
        assertEquals(990f, marker.getY(), 0.01f);
    }

    @Test
    public void textPanelAndImageButtonReachTheChildTheirBindingFinds() {
        MonitorTextPositionAdjustedTextLayout panel = new MonitorTextPositionAdjustedTextLayout(context, null);
        View anchor = new View(context);
        // Each child carries a raw id that the panel's binding looks up, so all three are added
        // before onFinishInflate.
        anchor.setId(2131296726);
        panel.addView(anchor);
        TextView label = new TextView(context);
        label.setId(2131296728);
        panel.addView(label);
        StrokedTextView text = new StrokedTextView(context);
        text.setId(2131297853);
        panel.addView(text);
        panel.onFinishInflate();
        panel.setText("F2.8");
        assertEquals("F2.8", text.getText().toString());
        // setText reaches only the stroked text, and the plain label stays empty.
        assertEquals("", label.getText().toString());

        MonitorImageButtonLayout button = new MonitorImageButtonLayout(context, null);
        AlphaImageView image = new AlphaImageView(context);
        image.setId(2131297623);
        button.addView(image);
        button.onFinishInflate();
        // getImageView must return the very child the binding found by id, not a copy.
        assertSame(image, button.getImageView());
    }

    @Test
    public void snapshotPreviewShowsTheImageTwiceAndReportsTapsOnItsMessage() {
        SnapshotPreview preview = new SnapshotPreview(context);
        LinearLayout message = new LinearLayout(context);
        // ids and views are parallel arrays, and views[i] gets ids[i]. So index 0 is the message
        // layout, 3 the status message frame, 8 the original image and 9 the cropped image.
        int[] ids = {R.id.snapshot_preview_message_layout, R.id.snapshot_preview_preview_button, R.id.snapshot_preview_preview_image,
                R.id.snapshot_preview_status_message, R.id.snapshot_preview_saving_icon, R.id.snapshot_preview_saving_progress_bar,
                R.id.snapshot_preview_fitting_placeholder_button, R.id.snapshot_preview_icon_placeholder_button,
                R.id.snapshot_preview_original_image, R.id.snapshot_preview_cropped_image};
        View[] views = {message, new ImageView(context), new StrokedTextView(context), new FrameLayout(context), new AlphaImageView(context),
                new Space(context), new FrameLayout(context), new Space(context), new ImageView(context), new ImageView(context)};
        for (int i = 0; i < ids.length; i++) {
            views[i].setId(ids[i]);
            preview.addView(views[i]);
        }
        preview.onFinishInflate();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // One bitmap has to reach both the original and the cropped image views.
        preview.setImage(bitmap);
        assertNotNull(((ImageView) views[8]).getDrawable());
        assertNotNull(((ImageView) views[9]).getDrawable());
        int[] taps = {0};
        // The counter sits in a one-element array so the lambda can change it.
        preview.setCallback(() -> taps[0]++);
        // Both the message layout and the status message frame report to the callback, so two
        // clicks make two taps.
        message.performClick();
        views[3].performClick();
        assertEquals(2, taps[0]);
    }

    /**
     * The audio level meter follows samples that come more often than its 16 ms refresh: after a
     * silent buffer, half-scale buffers 5 ms apart light the meter's lower steps.
     */
    @Test
    public void audioLevelMeterFollowsSamplesThatComeFasterThanItsRefresh() throws Exception {
        // There is one layout per channel, picked by the channel's ordinal in the overrides below.
        LinearLayout[] meters = {new LinearLayout(context), new LinearLayout(context)};
        AudioLevelMeterLayout meter = new AudioLevelMeterLayout(context) {
            // The overrides fix the meter's geometry: no rotation and 4 px images, with bar
            // layouts and images taken from the two test layouts.
            @Override public float getScaleRotation() { return 0f; }
            @Override public float getMeterImageWidth() { return 4f; }
            @Override public float getMeterImageHeight() { return 4f; }
            @Override public LinearLayout getMeterLayout(AudioLevelChannel channel) { return meters[channel.ordinal()]; }
            @Override public ImageView getMeterImage(AudioLevelChannel channel, int index) {
                return (ImageView) meters[channel.ordinal()].getChildAt(index);
            }
            @Override public FrameLayout getScaleLayout(AudioLevelChannel channel) { return new FrameLayout(context); }
        };
        // This fills each channel's layout with images, which getMeterImage later reads back by
        // index.
        meter.addMeterImages();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting the meter as the content view attaches it to a window; the finally block
        // detaches it again.
        activity.setContentView(meter);
        short[] silence = new short[64];
        short[] halfScale = new short[64];
        // 16384 is half of the 16-bit full scale of 32768.
        Arrays.fill(halfScale, (short) 16384);
        try {
            // One silent buffer and then 40 half-scale buffers, 5 ms apart, give about 200 ms of
            // input, with several buffers for each 16 ms refresh.
            for (int i = 0; i < 41; i++) {
                // The samples as the meter's render thread takes them (writeShorts).
                DispatchTask2 task = new DispatchTask2(1);
                // For this task type, the target carries the samples and the argument carries the
                // meter.
                task.target = i == 0 ? silence : halfScale;
                task.argument = meter;
                task.run();
                Thread.sleep(5);
            }
            // The meter shows its levels again every 200 ms.
            Thread.sleep(400);
            // The wait spans two 200 ms display periods. Idling the main looper then runs the
            // updates posted meanwhile, so visibility is current when read.
            shadowOf(Looper.getMainLooper()).idle();
            // Step 1 lit on both channels shows that the half-scale level reached each of them.
            assertEquals(View.VISIBLE, meter.getMeterImage(AudioLevelChannel.CH1, 1).getVisibility());
            assertEquals(View.VISIBLE, meter.getMeterImage(AudioLevelChannel.CH2, 1).getVisibility());
        } finally {
            // Leaving the window stops the meter's render thread.
            ((ViewGroup) meter.getParent()).removeView(meter);
        }
    }
}
