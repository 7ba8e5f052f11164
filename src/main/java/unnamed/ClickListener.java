package unnamed;

import android.view.View;
import android.widget.ImageView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorAdvancedFocusLandscapeLayout;

/**
 * A task posted to a view's thread; kind selects the job. Kind 0 (AudioLevelMeterLayout.setMeter)
 * shows one channel of the audio level meter: the segments up to the level and the held peak's
 * segment are shown, the others hidden. Segment i stands for MeterLevel i, so LEVEL_0 (silence)
 * lights none.
 *
 * It is also the landscape advanced focus panel's click listener (owner: the panel): kinds 0 and 1
 * are the REC button's container (phone and tablet), kind 2 the HDMI/UVC record settings view;
 * each goes to the monitor layout that holds the panel, as the clip flag panel's buttons do.
 */
public final class ClickListener implements Runnable, View.OnClickListener {
    public final int kind;
    public AudioLevelMeterLayout layout;
    public RuleSpec level;
    public RuleSpec peak;
    public AudioLevelChannel channel;
    public MonitorAdvancedFocusLandscapeLayout owner;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            int levelValue = ((MeterLevel) level.value).getValue();
            int peakValue = ((MeterLevel) peak.value).getValue();
            int count = MeterLevel.getEntries().size();
            for (int i = 1; i < count; i++) {
                ImageView image = layout.getMeterImage(channel, i);
                image.setVisibility(i <= levelValue || i == peakValue ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        MonitorLayout monitorLayout = MonitorLayout.ownerOf(owner);
        if (monitorLayout == null) {
            return;
        }
        if (kind == 2) {
            monitorLayout.onHdmiUvcRecordSettingClicked();
        } else {
            monitorLayout.onRecClicked();
        }
    }
}
