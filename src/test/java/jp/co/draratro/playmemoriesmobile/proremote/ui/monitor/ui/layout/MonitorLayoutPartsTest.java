package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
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
}
