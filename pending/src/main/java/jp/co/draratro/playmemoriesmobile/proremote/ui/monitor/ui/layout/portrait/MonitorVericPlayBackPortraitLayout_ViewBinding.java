/*
 * Butter Knife view binding for the portrait playback layout. The constructor looks up each
 * required child of source by id and assigns it to a field of the target layout. It also wires a
 * debounced click on the back area to target.onClick. unbind reverses this by clearing the fields
 * and the listener. It may run only once after construction.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CustomRadioButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

public class MonitorVericPlayBackPortraitLayout_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which unbind checks before doing
   * anything.
   */
  private MonitorVericPlayBackPortraitLayout target;

  /**
   * Kept only so unbind can detach the click listener, since the target has no field for the back
   * area.
   */
  private View backAreaView;

  /**
   * Every lookup searches source; a missing id or a view of another class throws, and the quoted
   * description names the member in the message.
   */
  public MonitorVericPlayBackPortraitLayout_ViewBinding(final MonitorVericPlayBackPortraitLayout target,
      View source) {
    this.target = target;

    View view;
    // Assignments run in order, so if a later lookup throws, the fields already set stay set on
    // the target.
    target.mVericPlaybackSlotARadioButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_slotA_radio_button_portrait, "field 'mVericPlaybackSlotARadioButton'", CustomRadioButton.class);
    target.mVericPlaybackSlotBRadioButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_slotB_radio_button_portrait, "field 'mVericPlaybackSlotBRadioButton'", CustomRadioButton.class);
    target.mVericPlaybackClipListButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_clip_list_button_portrait, "field 'mVericPlaybackClipListButton'", ConstraintLayout.class);
    target.mVericPlaybackClipListButtonText = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_clip_list_button_text_portrait, "field 'mVericPlaybackClipListButtonText'", TextView.class);
    target.mVericPlaybackCurrentTimeCode = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_current_timecode_portrait, "field 'mVericPlaybackCurrentTimeCode'", TextView.class);
    target.mVericPlaybackProgressBarView = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_progressbar_portrait, "field 'mVericPlaybackProgressBarView'", ProgressBar.class);
    target.mVericPlaybackTimeCodeLength = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_timecode_length_portrait, "field 'mVericPlaybackTimeCodeLength'", TextView.class);
    target.mVericPlaybackStepBack15SecButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_step_back_15_sec_portrait, "field 'mVericPlaybackStepBack15SecButton'", MonitorVericPlayBackButtonParts.class);
    target.mVericPlaybackStepBack5SecButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_step_back_5_sec_portrait, "field 'mVericPlaybackStepBack5SecButton'", MonitorVericPlayBackButtonParts.class);
    target.mVericPlaybackPlayPauseButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_play_pause_portrait, "field 'mVericPlaybackPlayPauseButton'", MonitorVericPlayBackButtonParts.class);
    target.mVericPlaybackStepNext5SecButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_step_next_5_sec_portrait, "field 'mVericPlaybackStepNext5SecButton'", MonitorVericPlayBackButtonParts.class);
    target.mVericPlaybackStepNext15SecButton = Utils.findRequiredViewAsType(source, R.id.monitor_veric_play_back_step_next_15_sec_portrait, "field 'mVericPlaybackStepNext15SecButton'", MonitorVericPlayBackButtonParts.class);
    // The back area is looked up without a type check because it only needs a click listener.
    view = Utils.findRequiredView(source, R.id.monitor_veric_play_back_back_area_portrait, "method 'onClick'");
    backAreaView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not the field, so the listener keeps reaching
        // the target until unbind detaches it.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind call throw instead of
    // clearing twice.
    MonitorVericPlayBackPortraitLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the bound views.
    target.mVericPlaybackSlotARadioButton = null;
    target.mVericPlaybackSlotBRadioButton = null;
    target.mVericPlaybackClipListButton = null;
    target.mVericPlaybackClipListButtonText = null;
    target.mVericPlaybackCurrentTimeCode = null;
    target.mVericPlaybackProgressBarView = null;
    target.mVericPlaybackTimeCodeLength = null;
    target.mVericPlaybackStepBack15SecButton = null;
    target.mVericPlaybackStepBack5SecButton = null;
    target.mVericPlaybackPlayPauseButton = null;
    target.mVericPlaybackStepNext5SecButton = null;
    target.mVericPlaybackStepNext15SecButton = null;

    // Removing the listener releases the anonymous class, which still holds the target.
    backAreaView.setOnClickListener(null);
    backAreaView = null;
  }
}
