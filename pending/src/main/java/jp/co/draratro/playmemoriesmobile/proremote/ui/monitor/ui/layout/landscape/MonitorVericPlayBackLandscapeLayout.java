/*
 * Landscape version of the playback layout that takes its child views from the inflated XML and
 * fills in the view-updating setters that the base class leaves empty. After inflation,
 * onFinishInflate binds the fields and then registers the five control buttons with setupButton,
 * so their clicks reach the base class listener. The back area reaches the same listener through a
 * bound click method. Callers then push state in through the overrides: the timecode texts, the
 * play/pause icon, the progress range and value, and the enabled flags.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorVericPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

/**
 * 映像モニターのベリック再生時のレイアウトクラス（横）
 */
public class MonitorVericPlayBackLandscapeLayout extends MonitorVericPlayBackLayout {

    /**
     * The generated binding class fills each field from the view with the matching id; every field
     * is null before binding and after unbind.
     */
    @BindView(R.id.monitor_veric_play_back_step_back_15_sec_landscape)
    MonitorVericPlayBackButtonParts mVericPlaybackStepBack15SecButton;
    @BindView(R.id.monitor_veric_play_back_step_back_5_sec_landscape)
    MonitorVericPlayBackButtonParts mVericPlaybackStepBack5SecButton;
    @BindView(R.id.monitor_veric_play_back_play_pause_landscape)
    MonitorVericPlayBackButtonParts mVericPlaybackPlayPauseButton;
    @BindView(R.id.monitor_veric_play_back_step_next_5_sec_landscape)
    MonitorVericPlayBackButtonParts mVericPlaybackStepNext5SecButton;
    @BindView(R.id.monitor_veric_play_back_step_next_15_sec_landscape)
    MonitorVericPlayBackButtonParts mVericPlaybackStepNext15SecButton;
    @BindView(R.id.monitor_veric_play_back_current_timecode_landscape)
    StrokedTextView mVericPlaybackCurrentTimeCode;
    @BindView(R.id.monitor_veric_play_back_progressbar_landscape)
    ProgressBar mVericPlaybackProgressBarView;
    @BindView(R.id.monitor_veric_play_back_timecode_length_landscape)
    StrokedTextView mVericPlaybackTimeCodeLength;

    public MonitorVericPlayBackLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorVericPlayBackLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run before setupButton, because the button fields stay null until it does.
        ButterKnife.bind(this);

        // The outer buttons step 15 seconds and the inner ones step 5; the flag passed for
        // PLAY_PAUSE is ignored.
        setupButton(ButtonKind.STEP_BACK, true, mVericPlaybackStepBack15SecButton);
        setupButton(ButtonKind.STEP_BACK, false, mVericPlaybackStepBack5SecButton);
        setupButton(ButtonKind.PLAY_PAUSE, false, mVericPlaybackPlayPauseButton);
        setupButton(ButtonKind.STEP_NEXT, false, mVericPlaybackStepNext5SecButton);
        setupButton(ButtonKind.STEP_NEXT, true, mVericPlaybackStepNext15SecButton);
    }

    @Override
    public void setVericPlaybackCurrentTimeCodeText(String timecode) {
        mVericPlaybackCurrentTimeCode.setText(timecode);
    }

    @Override
    public void setVericPlaybackPlayPauseButton(boolean isPlay) {
        // True shows the pause icon and false the play icon; these selector drawables replace the
        // plain play icon set during setup.
        mVericPlaybackPlayPauseButton.setStepImageViewImageResource((isPlay
                ? R.drawable.icon_player_pause_selector : R.drawable.icon_player_play_selector));
    }

    @Override
    public void setVericPlaybackPlayPauseButtonEnable(boolean enabled) {
        mVericPlaybackPlayPauseButton.setEnabled(enabled);
    }

    @Override
    public void setVericPlaybackProgressBarEnable(boolean enabled) {
        mVericPlaybackProgressBarView.setEnabled(enabled);
    }

    @Override
    public void setVericPlaybackProgressBarProgress(int progress) {
        mVericPlaybackProgressBarView.setProgress(progress);
    }

    @Override
    public void setVericPlaybackProgressBarProgressMax(int max) {
        // ProgressBar clamps progress to the range 0 to max, so set the maximum before sending
        // progress values.
        mVericPlaybackProgressBarView.setMax(max);
    }

    @Override
    public void setVericPlaybackStepButtonEnable(boolean enabled) {
        // All four step buttons share one enabled flag, and the play/pause button has its own
        // setter.
        mVericPlaybackStepBack15SecButton.setEnabled(enabled);
        mVericPlaybackStepBack5SecButton.setEnabled(enabled);
        mVericPlaybackStepNext5SecButton.setEnabled(enabled);
        mVericPlaybackStepNext15SecButton.setEnabled(enabled);
    }

    @Override
    public void setVericPlaybackTimeCodeLengthText(String timecode) {
        mVericPlaybackTimeCodeLength.setText(timecode);
    }

    /**
     * This is called through the binding's listener, which casts the clicked view to LinearLayout
     * first.
     */
    @OnClick(R.id.monitor_veric_play_back_back_area_landscape)
    void onClick(LinearLayout view) {
        this.onBackAreaClicked();
    }
}
