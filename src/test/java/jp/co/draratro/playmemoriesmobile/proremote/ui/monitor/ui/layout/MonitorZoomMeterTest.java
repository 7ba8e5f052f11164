package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.DistanceUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorZoomMeterTest {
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
}
