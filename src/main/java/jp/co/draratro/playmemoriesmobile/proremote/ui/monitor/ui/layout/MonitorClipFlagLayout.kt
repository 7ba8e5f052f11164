/*
 * Base for clip flag panels: subclasses supply the enable, alpha and visibility hooks for their
 * own views, while this class forwards each button press to clipFlagHelper. Assign clipFlagHelper
 * before any click arrives, since clicks made earlier reach its default instance. setSelectedFlag
 * marks the current flag by matching list index to enum position. The record mode icons passed in
 * are dimmed or faded in according to the HDMI/UVC-only flag or the stored HDMI_UVC_RECORD_MODE,
 * as in MonitorCameraControlMenuLayout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode

import unnamed.DebugCallbackAdapter
import unnamed.ClipFlagValue
import unnamed.ErrorHandler
import unnamed.ModeListener
import unnamed.NoOpDeviceCallbacks
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.MonitorConstants

internal abstract class MonitorClipFlagLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context) : super(context)

    /**
     * The base class never calls these hooks itself; they are left for subclasses and their
     * callers to drive.
     */
    abstract fun setRecLockButtonEnabled(isEnabled: Boolean)

    abstract fun setHdmiUvcRecordModeEnabled(isEnabled: Boolean)

    abstract fun setHdmiUvcRecordModeIconAlpha(isHdmiUvcOnly: Boolean)

    abstract fun setHdmiUvcRecordSettingsViewVisibility(isVisible: Boolean)

    abstract fun setRecButtonEnabled(isEnabled: Boolean)

    abstract fun setClipFlagButtonEnable(isEnable: Boolean)

    /** Marks the flag the clip has now (the buttons in ClipFlagValue's order: off, OK, NG, keep). */
    fun setSelectedFlag(value: ClipFlagValue?, buttonAreas: List<View>) {
        // Each area is selected only when its index equals the flag's position. For example, Ng
        // (position 2) selects the third area and clears the rest, while null clears every area,
        // so the list must follow the enum's declared order.
        buttonAreas.forEachIndexed { index, area -> area.isSelected = value != null && index == value.ordinal }
    }

    /**
     * Default receiver until a real ModeListener is assigned; every click method below forwards to
     * whatever instance is stored here at call time.
     */
    @JvmField var clipFlagHelper:ModeListener = NoOpDeviceCallbacks(7)

    /** Back to home closes the clip flag panel; off, OK, NG and keep set that flag on the clip. */
    fun onBackToHomeClicked() = clipFlagHelper.onCloseClicked()

    /**
     * The off button sends Clear rather than a separate "no flag" call.
     */
    fun onOffButtonClicked() = clipFlagHelper.onClipFlagSelected(ClipFlagValue.Clear)

    fun onOkButtonClicked() = clipFlagHelper.onClipFlagSelected(ClipFlagValue.Ok)

    fun onNgButtonClicked() = clipFlagHelper.onClipFlagSelected(ClipFlagValue.Ng)

    fun onKeepButtonClicked() = clipFlagHelper.onClipFlagSelected(ClipFlagValue.Keep)

    /** The REC button and the record mode layout: the helper's calls 5 and 6 (ClipFlagClickListener's order). */
    fun onRecButtonClicked() = clipFlagHelper.onRecClicked()

    fun onHdmiUvcRecordSettingButtonClicked() = clipFlagHelper.onHdmiUvcRecordSettingClicked()

    /** The REC lock switch: the helper hears the new state, as the framing layouts' controller does. */
    fun onRecLockChecked(isChecked: Boolean) = clipFlagHelper.requestRecLock(isChecked)

    /**
     * 録画先モードに応じてアイコンをフェードインする。
     */
    fun fadeInRecModeIcons(isHdmiUvcOnly: Boolean, recModeIconCamera: View, recModeIconThisDevice: View) {
        // Takes the icons as parameters so each subclass can pass its own views. It fades in the
        // icons at full alpha for the mode, and any mode not listed goes to the error screen.
        if (isHdmiUvcOnly) {
            DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, UVC_ANIMATION_DELAY, 5)
        } else {
            when (PreferenceStore.instance.getEnum(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode) {
                HdmiUvcRecordMode.CAMERA -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconCamera, UVC_ANIMATION_DELAY, 5)
                }
                HdmiUvcRecordMode.THIS_DEVICE -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, UVC_ANIMATION_DELAY, 5)
                }
                HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconCamera, UVC_ANIMATION_DELAY, 5)
                    DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, UVC_ANIMATION_DELAY, 5)
                }
                else -> ErrorHandler.showErrorScreen()
            }
        }
    }

    /**
     * The cases are ordered differently from fadeInRecModeIcons but give the same mapping: the
     * recorded destination at ALPHA_100, the other at ALPHA_40, and both full for
     * CAMERA_AND_THIS_DEVICE.
     */
    fun setRecModeIconAlphas(isHdmiUvcOnly: Boolean, recModeIconCamera: View, recModeIconThisDevice: View) {
        if (isHdmiUvcOnly) {
            recModeIconCamera.setAlpha(MonitorConstants.ALPHA_40)
            recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
        } else {
            when (PreferenceStore.instance.getEnum(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode) {
                HdmiUvcRecordMode.THIS_DEVICE -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_40)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
                }
                HdmiUvcRecordMode.CAMERA -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_100)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_40)
                }
                HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_100)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
                }
                else -> ErrorHandler.showErrorScreen()
            }
        }
    }

    companion object {
        /**
         * Shared by every fade call so the camera and device icons animate in step.
         */
        private const val UVC_ANIMATION_DELAY = 250
    }
}
