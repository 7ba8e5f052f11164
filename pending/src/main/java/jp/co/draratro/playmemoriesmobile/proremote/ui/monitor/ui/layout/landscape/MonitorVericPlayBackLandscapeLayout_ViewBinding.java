/*
 * ButterKnife binding for the landscape playback layout. The constructor looks up each annotated
 * view by id in source, stores it in the target's fields, and attaches a click listener to the
 * back area that calls the target's onClick. unbind reverses this by clearing the fields and
 * removing that listener. The binding keeps the target and the back area view only so that unbind
 * can undo its work, and unbind may run once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

/**
 * 映像モニターのベリック再生時のレイアウトクラス（横）のViewBinding
 */
public class MonitorVericPlayBackLandscapeLayout_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private MonitorVericPlayBackLandscapeLayout target;

    /**
     * Kept only so unbind can remove the listener attached here.
     */
    private View backAreaView;

    public MonitorVericPlayBackLandscapeLayout_ViewBinding(MonitorVericPlayBackLandscapeLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.mVericPlaybackStepBack15SecButton = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_step_back_15_sec_landscape, "field 'mVericPlaybackStepBack15SecButton'", MonitorVericPlayBackButtonParts.class);
        target.mVericPlaybackStepBack5SecButton = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_step_back_5_sec_landscape, "field 'mVericPlaybackStepBack5SecButton'", MonitorVericPlayBackButtonParts.class);
        target.mVericPlaybackPlayPauseButton = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_play_pause_landscape, "field 'mVericPlaybackPlayPauseButton'", MonitorVericPlayBackButtonParts.class);
        target.mVericPlaybackStepNext5SecButton = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_step_next_5_sec_landscape, "field 'mVericPlaybackStepNext5SecButton'", MonitorVericPlayBackButtonParts.class);
        target.mVericPlaybackStepNext15SecButton = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_step_next_15_sec_landscape, "field 'mVericPlaybackStepNext15SecButton'", MonitorVericPlayBackButtonParts.class);
        target.mVericPlaybackCurrentTimeCode = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_current_timecode_landscape, "field 'mVericPlaybackCurrentTimeCode'", StrokedTextView.class);
        target.mVericPlaybackProgressBarView = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_progressbar_landscape, "field 'mVericPlaybackProgressBarView'", ProgressBar.class);
        target.mVericPlaybackTimeCodeLength = Utils.findRequiredViewAsType(source,
                R.id.monitor_veric_play_back_timecode_length_landscape, "field 'mVericPlaybackTimeCodeLength'", StrokedTextView.class);
        View view;
        view = Utils.findRequiredView(source,  R.id.monitor_veric_play_back_back_area_landscape, "method 'onClick'");
        backAreaView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the back
        // area sends a single notification.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam throws if the clicked view is not a LinearLayout, to match the
                // parameter type of the target method.
                target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, LinearLayout.class));
            }
        });
    }

    @Override
    public void unbind() {
        MonitorVericPlayBackLandscapeLayout target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field is cleared first, so this object no longer refers to the layout.
        this.target = null;

        target.mVericPlaybackStepBack15SecButton = null;
        target.mVericPlaybackStepBack5SecButton = null;
        target.mVericPlaybackPlayPauseButton = null;
        target.mVericPlaybackStepNext5SecButton = null;
        target.mVericPlaybackStepNext15SecButton = null;
        target.mVericPlaybackCurrentTimeCode = null;
        target.mVericPlaybackProgressBarView = null;
        target.mVericPlaybackTimeCodeLength = null;

        // Removing the listener also drops the anonymous class's reference to the target.
        backAreaView.setOnClickListener(null);
        backAreaView = null;
    }
}
