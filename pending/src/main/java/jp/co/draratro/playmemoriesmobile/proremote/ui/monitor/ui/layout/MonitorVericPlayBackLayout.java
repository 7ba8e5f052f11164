/*
 * Android layout base class for playback controls that turns button clicks into calls on one
 * stored PlaybackListener. Subclasses bind their own views, then call setupButton for each
 * control, which sets its icons and sends its click to a private handler. The step handlers turn
 * the 15/5 flag into a StepSeconds value and pass it through the protected request methods, which
 * forward it to the listener. The setters for clip list, slot, timecode and progress do nothing
 * here and only change views when a subclass overrides them. The listener starts as a do-nothing
 * object until setCallback replaces it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.PlaybackListener;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

import localization.LocalizedText;

import playback.StepSeconds;

/**
 * 映像モニターのベリック再生のレイアウトクラス
 */
public class MonitorVericPlayBackLayout extends ConstraintLayout {

    /**
     * タッチされたときのイベントを通知する{@link PlaybackListener}
     */
    private PlaybackListener callback = new PlaybackListener() {
        // Every method of the default listener is empty, so clicks that come before setCallback is
        // called are dropped instead of failing on a null field.
        @Override
        public void onBackAreaClick() {

        }

        @Override
        public void onClipListClick() {

        }

        @Override
        public void onPlayPauseClick() {

        }

        @Override
        public void onSlotSelect(String buttonName) {

        }

        @Override
        public void onStepBack(int sec) {

        }

        @Override
        public void onStepNext(int sec) {

        }
    };

    /**
     * Only the XML inflation constructors exist, so this view is built from a layout file with
     * attributes.
     */
    public MonitorVericPlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorVericPlayBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ボタンの種類
     */
    public enum ButtonKind {
        STEP_BACK, // 巻き戻し
        PLAY_PAUSE, // 再生/停止
        STEP_NEXT, // 早送り
    }

    /**
     * ボタンの画像とクリック時の処理を設定する
     *
     * @param button カテゴリー分けするボタン種類
     * @param is15Sec true : 15Sec押下時、 false : 5Sec押下時
     * @param playbackButtonParts 設定対象のボタン
     */
    protected void setupButton(ButtonKind button, final boolean is15Sec, MonitorVericPlayBackButtonParts playbackButtonParts) {
        // There is no default branch, so a ButtonKind without a case would leave the button with
        // no icon and no listener.
        switch (button) {
            case STEP_BACK:
                playbackButtonParts.setStepImageViewImageResource(R.drawable.icon_monitor_veric_playback_step_back_enable);
                // For example, STEP_BACK with is15Sec true gets the back arrow plus the 15sec
                // badge, and with false it gets the 5sec badge.
                playbackButtonParts.setStepSecImageViewImageResource((is15Sec
                        ? R.drawable.icon_monitor_veric_playback_step_back_15sec_enable : R.drawable.icon_monitor_veric_playback_step_back_5sec_enable));
                // The lambda captures is15Sec, so each button keeps the step size it was set up
                // with.
                playbackButtonParts.setOnClickListener(v -> onStepBackClicked(is15Sec, v));
                break;
            case STEP_NEXT:
                playbackButtonParts.setStepImageViewImageResource(R.drawable.icon_monitor_veric_playback_step_next_enable);
                playbackButtonParts.setStepSecImageViewImageResource((is15Sec
                        ? R.drawable.icon_monitor_veric_playback_step_next_15sec_enable : R.drawable.icon_monitor_veric_playback_step_next_5sec_enable));
                playbackButtonParts.setOnClickListener(v -> onStepNextClicked(is15Sec, v));
                break;
            // PLAY_PAUSE ignores is15Sec and sets no seconds image; a subclass later swaps its
            // icon in setVericPlaybackPlayPauseButton.
            case PLAY_PAUSE:
                playbackButtonParts.setStepImageViewImageResource(R.drawable.icon_player_play_enable);
                playbackButtonParts.setOnClickListener(this::onPlayPauseClicked);
                break;
        }
    }

    /**
     * Callbackを設定する
     */
    public void setCallback(PlaybackListener callback) {
        // Must not be null, because every notify method calls the listener without a check.
        this.callback = callback;
    }

    // クリップリストボタン
    public View getVericPlaybackClipListButton() {
        // Returns null in this class, so callers must handle a null view unless a subclass
        // overrides this.
        return null;
    }

    // クリップリストボタンの有効無効をセット
    public void setVericPlaybackClipListButtonEnable(boolean enabled) {
    }

    // クリップリストボタンのテキストをセット
    public void setVericPlaybackClipListButtonText(LocalizedText localizedText) {
    }

    // スロットItemボタンの選択状態をセット
    public void setVericPlaybackSlotButtonChecked(String buttonName) {
    }

    // スロットItemボタンの有効無効をセット
    public void setVericPlaybackSlotButtonEnable(boolean enabled) {
    }

    // ステップボタンの有効無効をセット
    public void setVericPlaybackStepButtonEnable(boolean enabled) {
    }

    // 再生状態の切り替え
    public void setVericPlaybackPlayPauseButton(boolean isPlay) {
    }

    // 再生ボタンの有効無効をセット
    public void setVericPlaybackPlayPauseButtonEnable(boolean enabled) {
    }

    // 現在のタイムコードをセット
    public void setVericPlaybackCurrentTimeCodeText(String timecode) {
    }

    // タイムコードの長さをセット
    public void setVericPlaybackTimeCodeLengthText(String timecode) {
    }

    // プログレスバーの有効無効をセット
    public void setVericPlaybackProgressBarEnable(boolean enabled) {
    }

    // プログレスバーの進捗をセット
    public void setVericPlaybackProgressBarProgress(int progress) {
    }

    // プログレスバーの最大値をセット
    public void setVericPlaybackProgressBarProgressMax(int max) {
    }

    /**
     * レイアウト全体のタッチ有効無効を切り替える
     *
     * @param isTouch : true タッチ無効、 false 　タッチ有効
     */
    public void setInteractive(boolean isTouch) {
        // The flag is inverted: true disables the layout and false enables it.
        setEnabled(!isTouch);
    }

    /**
     * 戻るボタンを押した際を通知する
     */
    protected void onBackAreaClicked() {
        this.callback.onBackAreaClick();
    }

    /**
     * クリップ一覧ボタンのタッチイベントを通知する
     */
    protected void onClipListClicked() {
        this.callback.onClipListClick();
    }

    /**
     * 再生/停止ボタンを押した際を通知する
     *
     * @param v 再生/停止ボタン
     */
    private void onPlayPauseClicked(View v) {
        // The clicked view is not used, and requestPlayPause stays protected so subclasses can
        // send the same notification without a click.
        requestPlayPause();
    }

    /**
     * 再生/停止ボタンを押した際を通知する
     */
    protected void requestPlayPause() {
        callback.onPlayPauseClick();
    }

    /**
     * スロット選択を通知する
     *
     * @param slot スロット番号
     */
    protected void requestSlotSelect(String slot) {
        this.callback.onSlotSelect(slot);
    }

    /**
     * ステップコントロール後退を通知する
     */
    private void onStepBackClicked(boolean is15Sec, View v) {
        // For example, the 15sec back button passes true, so STEP_15_SECONDS goes to
        // requestStepBack and then to onStepBack, while the 5sec button sends STEP_5_SECONDS; the
        // view argument is not used.
        int stepSeconds = is15Sec ? StepSeconds.STEP_15_SECONDS : StepSeconds.STEP_5_SECONDS;
        requestStepBack(stepSeconds);
    }

    /**
     * ステップコントロール後退を通知する
     */
    protected void requestStepBack(int stepSeconds) {
        this.callback.onStepBack(stepSeconds);
    }

    /**
     * ステップコントロール前進を通知する
     */
    private void onStepNextClicked(boolean is15Sec, View v) {
        int stepSeconds = is15Sec ? StepSeconds.STEP_15_SECONDS : StepSeconds.STEP_5_SECONDS;
        requestStepNext(stepSeconds);
    }

    /**
     * ステップコントロール前進を通知する
     */
    protected void requestStepNext(int stepSeconds) {
        this.callback.onStepNext(stepSeconds);
    }
}
