/*
 * Fills fourteen fields of a MonitorPortraitLayout with the sub-layouts and parts found in a
 * source view. No listeners are attached, so unbind only has to clear fields. Thirteen lookups are
 * required and throw when their id is absent or the view has the wrong type. mStorageWarningText
 * is optional and is null when its id is missing. After a single unbind call, every field is null
 * and this binding can no longer be used.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarAttachLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingView;

public class MonitorPortraitLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then refuses a repeated call.
   */
  private MonitorPortraitLayout target;

  public MonitorPortraitLayout_ViewBinding(MonitorPortraitLayout target, View source) {
    this.target = target;

    // Looked up by id like the others, and it must be a MonitorPortraitLayout, the same type as
    // the target. findViewById also matches source itself when source carries the sought id.
    target.mRootView = Utils.findRequiredViewAsType(source, 2131297776, "field 'mRootView'", MonitorPortraitLayout.class);
    target.mCameraControlLayout = Utils.findRequiredViewAsType(source, 2131297765, "field 'mCameraControlLayout'", MonitorCameraControlLayout.class);
    target.mCameraControlMenuLayout = Utils.findRequiredViewAsType(source, 2131297767, "field 'mCameraControlMenuLayout'", MonitorCameraControlMenuLayout.class);
    // MonitorRecStatusPortraitLayout, MonitorFramingPortraitLayout and
    // MonitorClipFlagPortraitLayout are used without imports, so they live in this same package.
    target.mRecStatusLayout = Utils.findRequiredViewAsType(source, 2131297775, "field 'mRecStatusLayout'", MonitorRecStatusPortraitLayout.class);
    target.mPlayBackLayout = Utils.findRequiredViewAsType(source, 2131297773, "field 'mPlayBackLayout'", MonitorPlayBackLayout.class);
    target.mAssignLayout = Utils.findRequiredViewAsType(source, 2131297749, "field 'mAssignLayout'", MonitorAssignableLayout.class);
    target.mAdvancedFocusLayout = Utils.findRequiredViewAsType(source, 2131297747, "field 'mAdvancedFocusLayout'", MonitorAdvancedFocusLayout.class);
    target.mFramingLayout = Utils.findRequiredViewAsType(source, 2131297769, "field 'mFramingLayout'", MonitorFramingPortraitLayout.class);
    target.mClipFlagLayout = Utils.findRequiredViewAsType(source, 2131297768, "field 'mClipFlagLayout'", MonitorClipFlagPortraitLayout.class);
    // The left and right picker bar setting views share one type and differ only by resource id.
    // Swapping the ids would swap the fields silently, without an error.
    target.mPickerBarSettingViewLeft = Utils.findRequiredViewAsType(source, 2131297691, "field 'mPickerBarSettingViewLeft'", MonitorPickerBarSettingView.class);
    target.mPickerBarSettingViewRight = Utils.findRequiredViewAsType(source, 2131297704, "field 'mPickerBarSettingViewRight'", MonitorPickerBarSettingView.class);
    target.mPickerBarLayout = Utils.findRequiredViewAsType(source, 2131297688, "field 'mPickerBarLayout'", MonitorPickerBarAttachLayout.class);
    target.mAudioLevelMeterLayout = Utils.findRequiredViewAsType(source, 2131297764, "field 'mAudioLevelMeterLayout'", AudioLevelMeterPortraitLayout.class);
    // The only optional lookup: null when the id is absent from source, but it throws if the view
    // exists and is not a StrokedTextView.
    target.mStorageWarningText = Utils.findOptionalViewAsType(source, 2131297779, "field 'mStorageWarningText'", StrokedTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled before the fields are touched, so
    // a second call throws at the check.
    MonitorPortraitLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or the layout keeps a reference to it after unbind.
    target.mRootView = null;
    target.mCameraControlLayout = null;
    target.mCameraControlMenuLayout = null;
    target.mRecStatusLayout = null;
    target.mPlayBackLayout = null;
    target.mAssignLayout = null;
    target.mAdvancedFocusLayout = null;
    target.mFramingLayout = null;
    target.mClipFlagLayout = null;
    target.mPickerBarSettingViewLeft = null;
    target.mPickerBarSettingViewRight = null;
    target.mPickerBarLayout = null;
    target.mAudioLevelMeterLayout = null;
    target.mStorageWarningText = null;
  }
}
