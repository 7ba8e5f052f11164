/*
 * Portrait playback screen for two storage slots and a row of transport buttons. ButterKnife fills
 * the view fields once inflation ends, and onFinishInflate then attaches listeners and configures
 * the five transport buttons. The overridden setters let callers push timecodes, progress, enable
 * states and slot selection into those views. Taps go the other way: the slot radio buttons send a
 * slot string through requestSlotSelect, the clip list button calls onClipListClicked, and the
 * back area calls onBackAreaClicked. Every setter reads the bound fields, so none of them may run
 * before onFinishInflate or after the bindings are cleared.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import appearance.ViewAlphas;

import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CustomRadioButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorVericPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

import localization.LocalizedText;

public class MonitorVericPlayBackPortraitLayout extends MonitorVericPlayBackLayout {

    @BindView(R.id.monitor_veric_play_back_slotA_radio_button_portrait)
    CustomRadioButton mVericPlaybackSlotARadioButton;

    @BindView(R.id.monitor_veric_play_back_slotB_radio_button_portrait)
    CustomRadioButton mVericPlaybackSlotBRadioButton;

    @BindView(R.id.monitor_veric_play_back_clip_list_button_portrait)
    ConstraintLayout mVericPlaybackClipListButton;

    @BindView(R.id.monitor_veric_play_back_clip_list_button_text_portrait)
    TextView mVericPlaybackClipListButtonText;

    @BindView(R.id.monitor_veric_play_back_current_timecode_portrait)
    TextView mVericPlaybackCurrentTimeCode;

    @BindView(R.id.monitor_veric_play_back_progressbar_portrait)
    ProgressBar mVericPlaybackProgressBarView;

    @BindView(R.id.monitor_veric_play_back_timecode_length_portrait)
    TextView mVericPlaybackTimeCodeLength;

    @BindView(R.id.monitor_veric_play_back_step_back_15_sec_portrait)
    MonitorVericPlayBackButtonParts mVericPlaybackStepBack15SecButton;

    @BindView(R.id.monitor_veric_play_back_step_back_5_sec_portrait)
    MonitorVericPlayBackButtonParts mVericPlaybackStepBack5SecButton;

    @BindView(R.id.monitor_veric_play_back_play_pause_portrait)
    MonitorVericPlayBackButtonParts mVericPlaybackPlayPauseButton;

    @BindView(R.id.monitor_veric_play_back_step_next_5_sec_portrait)
    MonitorVericPlayBackButtonParts mVericPlaybackStepNext5SecButton;

    @BindView(R.id.monitor_veric_play_back_step_next_15_sec_portrait)
    MonitorVericPlayBackButtonParts mVericPlaybackStepNext15SecButton;

    public MonitorVericPlayBackPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorVericPlayBackPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Checks slot A in the UI at once, then asks the parent to switch to "extslota". This is the
     * same string that setVericPlaybackSlotButtonChecked recognises, so a later confirmation from
     * the parent leaves the buttons as they already are.
     */
    private void selectSlotA(View view) {
        // The two buttons share no group, so each handler clears the other button itself. The
        // check changes on screen before the slot request is sent.
        mVericPlaybackSlotARadioButton.setChecked(true); // 即選択排他を行う
        mVericPlaybackSlotBRadioButton.setChecked(false);
        requestSlotSelect("extslota");
    }

    /**
     * Mirrors selectSlotB's counterpart for slot B: it checks B before clearing A and then
     * requests "extslotb".
     */
    private void selectSlotB(View view) {
        mVericPlaybackSlotBRadioButton.setChecked(true); // 即選択排他を行う
        mVericPlaybackSlotARadioButton.setChecked(false);
        requestSlotSelect("extslotb");
    }

    /**
     * This click goes through the view binding with a debouncing listener. The slot and clip list
     * buttons use plain listeners set in onFinishInflate.
     */
    @OnClick(R.id.monitor_veric_play_back_back_area_portrait)
    public void onClick(View view) {
        onBackAreaClicked();
    }

    /**
     * Forwards to the parent hook without a debounce, so two quick taps on the clip list button
     * reach onClipListClicked twice.
     */
    private void onClipListClick(View view) {
        onClipListClicked();
    }

    /**
     * Returns the clickable container, not its text view, because the container holds both the
     * click listener and the enabled flag.
     */
    @Override
    public View getVericPlaybackClipListButton() {
        return mVericPlaybackClipListButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields stay null until this bind runs. It needs the inflated children, so it must follow
        // super.onFinishInflate() and come before any field use below.
        ButterKnife.bind(this);
        // Slot A starts checked without a slot request being sent.
        mVericPlaybackSlotARadioButton.setChecked(true);
        mVericPlaybackSlotARadioButton.setOnClickListener(view -> this.selectSlotA(view));
        mVericPlaybackSlotBRadioButton.setOnClickListener(view -> this.selectSlotB(view));
        mVericPlaybackClipListButton.setOnClickListener(view -> this.onClipListClick(view));
        // The boolean is true for the two 15-second buttons and false for the 5-second ones and
        // play/pause.
        setupButton(ButtonKind.STEP_BACK, true, mVericPlaybackStepBack15SecButton);
        setupButton(ButtonKind.STEP_BACK, false, mVericPlaybackStepBack5SecButton);
        setupButton(ButtonKind.PLAY_PAUSE, false, mVericPlaybackPlayPauseButton);
        setupButton(ButtonKind.STEP_NEXT, false, mVericPlaybackStepNext5SecButton);
        setupButton(ButtonKind.STEP_NEXT, true, mVericPlaybackStepNext15SecButton);
    }

    /**
     * The enabled flag goes on the container while the dimming goes on the text through its alpha.
     * Both must change together, or the button would look active while ignoring taps, or the
     * reverse.
     */
    @Override
    public void setVericPlaybackClipListButtonEnable(boolean isEnable) {
        mVericPlaybackClipListButton.setEnabled(isEnable);
        mVericPlaybackClipListButtonText.setAlpha(isEnable ? ViewAlphas.ALPHA_ENABLED : ViewAlphas.ALPHA_DISABLED);
    }

    /**
     * A null text falls back to the preview_top_message string resource, so the label is never
     * left holding stale text.
     */
    @Override
    public void setVericPlaybackClipListButtonText(LocalizedText localizedText) {
        if (localizedText != null) {
            mVericPlaybackClipListButtonText.setText(localizedText.getText());
        } else {
            mVericPlaybackClipListButtonText.setText(getResources().getString(R.string.preview_top_message));
        }
    }

    @Override
    public void setVericPlaybackCurrentTimeCodeText(String text) {
        mVericPlaybackCurrentTimeCode.setText(text);
    }

    /**
     * While playing, the button shows the pause drawable; otherwise it shows the play drawable.
     * The drawable is the only thing that changes; the enabled state has its own setter.
     */
    @Override
    public void setVericPlaybackPlayPauseButton(boolean isPlaying) {
        mVericPlaybackPlayPauseButton.setStepImageViewImageResource(isPlaying ?
                R.drawable.icon_player_pause_selector : R.drawable.icon_player_play_selector);
    }

    @Override
    public void setVericPlaybackPlayPauseButtonEnable(boolean isEnable) {
        mVericPlaybackPlayPauseButton.setEnabled(isEnable);
    }

    @Override
    public void setVericPlaybackProgressBarEnable(boolean isEnable) {
        mVericPlaybackProgressBarView.setEnabled(isEnable);
    }

    @Override
    public void setVericPlaybackProgressBarProgress(int progress) {
        // ProgressBar clamps progress to its current max. For example, with the default max of
        // 100, a progress of 250 shows as 100, so callers should set the max before the progress.
        mVericPlaybackProgressBarView.setProgress(progress);
    }

    @Override
    public void setVericPlaybackProgressBarProgressMax(int progressMax) {
        // Lowering the max below the current progress clamps that progress down. For example,
        // progress 80 followed by setMax(50) leaves the progress at 50.
        mVericPlaybackProgressBarView.setMax(progressMax);
    }

    /**
     * Only updates the check marks and sends no slot request, unlike the click handlers. A null or
     * unrecognised value matches neither branch and leaves both buttons unchanged; Objects.equals
     * makes the null case return false instead of throwing.
     */
    @Override
    public void setVericPlaybackSlotButtonChecked(String slotParam) {
        if (Objects.equals(slotParam, "extslota")) {
            mVericPlaybackSlotARadioButton.setChecked(true); // 即選択排他を行う
            mVericPlaybackSlotBRadioButton.setChecked(false);
        } else if (Objects.equals(slotParam, "extslotb")) {
            mVericPlaybackSlotARadioButton.setChecked(false);
            mVericPlaybackSlotBRadioButton.setChecked(true); // 即選択排他を行う
        }
    }

    @Override
    public void setVericPlaybackSlotButtonEnable(boolean isEnable) {
        // Both slot buttons are always enabled or disabled together, so a caller can never lock
        // only one slot.
        mVericPlaybackSlotARadioButton.setEnabled(isEnable);
        mVericPlaybackSlotBRadioButton.setEnabled(isEnable);
    }

    /**
     * Covers only the four step buttons. Play/pause is left out and is switched through
     * setVericPlaybackPlayPauseButtonEnable.
     */
    @Override
    public void setVericPlaybackStepButtonEnable(boolean isEnable) {
        mVericPlaybackStepBack15SecButton.setEnabled(isEnable);
        mVericPlaybackStepBack5SecButton.setEnabled(isEnable);
        mVericPlaybackStepNext5SecButton.setEnabled(isEnable);
        mVericPlaybackStepNext15SecButton.setEnabled(isEnable);
    }

    @Override
    public void setVericPlaybackTimeCodeLengthText(String text) {
        mVericPlaybackTimeCodeLength.setText(text);
    }
}
