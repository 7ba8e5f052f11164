package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import unnamed.DistanceUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorLayoutPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void zoomMeterPutsItsMarkerAtTheValuesShareOfTheTrack() {
        MonitorZoomMeterBarLayout meter = new MonitorZoomMeterBarLayout(context);
        View marker = new View(context);
        marker.setId(R.id.monitor_split_bar);
        meter.addView(marker);
        FrameLayout bar = new FrameLayout(context);
        bar.setId(R.id.monitor_zoom_meter);
        meter.addView(bar);
        meter.onFinishInflate();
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
        assertEquals("", label.getText().toString());

        MonitorImageButtonLayout button = new MonitorImageButtonLayout(context, null);
        AlphaImageView image = new AlphaImageView(context);
        image.setId(2131297623);
        button.addView(image);
        button.onFinishInflate();
        assertSame(image, button.getImageView());
    }

    @Test
    public void snapshotPreviewShowsTheImageTwiceAndReportsTapsOnItsMessage() {
        SnapshotPreview preview = new SnapshotPreview(context);
        LinearLayout message = new LinearLayout(context);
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
        preview.setImage(bitmap);
        assertNotNull(((ImageView) views[8]).getDrawable());
        assertNotNull(((ImageView) views[9]).getDrawable());
        int[] taps = {0};
        preview.setCallback(() -> taps[0]++);
        message.performClick();
        views[3].performClick();
        assertEquals(2, taps[0]);
    }
}
