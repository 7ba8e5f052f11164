/*
 * Abstract base for the framing control layouts: subclasses supply the views through the abstract
 * setters, and this class holds the shared wiring. Preset list callbacks are forwarded to the
 * controller field. Framing keys are mapped to button labels, click handlers, slider labels and
 * slider listeners. The opacity and animation of the decimal and HDMI/UVC mode views are chosen
 * from the recording state and the stored HDMI/UVC record mode.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton

import unnamed.PresetAction
import unnamed.AnimationType
import unnamed.CameraSettingKey
import unnamed.CameraSettingKey2
import unnamed.DebugCallbackAdapter
import unnamed.DeviceUtils
import unnamed.FramingButtonListener
import unnamed.FramingController
import unnamed.FramingPresetSelector
import unnamed.FramingPtzCallback
import unnamed.FramingSliderListener
import unnamed.FramingUiType
import unnamed.LabelProvider
import unnamed.MonitorConstants
import unnamed.MonitorEventHandler
import unnamed.TouchStateListener
import unnamed.PresetListCallback
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.FramingMode

abstract class MonitorFramingLayout : ConstraintLayout, PresetListCallback, FramingPtzCallback {
    /**
     * Public and reassignable; the preset callbacks below and the PTZ panel, which casts its
     * callback to this class, read this field at each call, so a replacement takes effect
     * immediately.
     */
    @JvmField var controller: FramingController = MonitorEventHandler(8)
    /**
     * Evaluated once, from the context, when the layout is constructed.
     */
    val isTablet = DeviceUtils.isTablet(context)

    abstract fun getFramingItem(index: Int): LabelProvider?

    /** The item button of a framing key that this layout shows, or null. */
    abstract fun getButtonFor(key: CameraSettingKey): MonitorCameraControlItemButton?

    /**
     * The item button of a monitor controller's framing key (the same names in both key types),
     * or null when this layout shows none for it.
     */
    fun findSettingView(key: CameraSettingKey2): View? {
        // Linear scan matching enum constant names; a CameraSettingKey2 with no same-named
        // CameraSettingKey returns null without calling getButtonFor.
        val framingKey = CameraSettingKey.values().firstOrNull { it.name == key.name } ?: return null
        return getButtonFor(framingKey)
    }

    companion object {
        @JvmStatic
        fun setupFramingSlider(cameraSettingKey: CameraSettingKey, items: ArrayList<*>, selectedPosition: Int, autoFocusSlider: MonitorAutoFocusSlider) {
            // Crop level and both tracking speed keys get their own animation type; any other key
            // gets NONE.
            val sheetType = when (cameraSettingKey) {
                CameraSettingKey.FramingCropLevel -> AnimationType.FRAMING_CROP_LEVEL
                CameraSettingKey.FramingTrackingSpeed, CameraSettingKey.FramingAfrTrackingSpeed -> AnimationType.FRAMING_TRACKING_SPEED
                else -> AnimationType.NONE
            }
            // The boolean argument is true only for FramingCropLevel.
            autoFocusSlider.rebuildScale(items, cameraSettingKey == CameraSettingKey.FramingCropLevel, sheetType)
            // The selected position is applied after rebuildScale has installed the new items,
            // which it is expected to index.
            autoFocusSlider.setAutoFocusSlider(selectedPosition)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun setFramingItems(list: List<LabelProvider>, selected: Int, callback: TouchStateListener)
    abstract fun updateFramingSlider(cameraSettingKey: CameraSettingKey, items: ArrayList<*>, selectedPosition: Int)
    abstract fun updateFramingState(isEnabled: Boolean, presetSelector: FramingPresetSelector, isSelected: Boolean, isAutoFraming: Boolean, isRecording: Boolean, isPaused: Boolean)
    abstract fun updateFramingMessage(presetSelector: FramingPresetSelector, message: String, items: List<PresetAction>)

    abstract fun setPtzPanelEnabled(isEnabled: Boolean)

    abstract fun setAutoFraming(isAuto: Boolean)
    abstract fun setAutoFramingEnabled(isEnabled: Boolean)
    abstract fun setOnChangeAutoFramingListener(listener: CompoundButton.OnCheckedChangeListener)

    abstract fun setPauseButtonEnabled(isEnabled: Boolean)
    abstract fun setRestartButtonEnabled(isEnabled: Boolean)
    abstract fun setRecLockButtonEnabled(isEnabled: Boolean)
    abstract fun setRecButtonEnabled(isEnabled: Boolean)
    abstract fun setOperationModeButtonEnabled(isEnabled: Boolean)

    abstract fun setSettingIconEnabled(isEnabled: Boolean)
    abstract fun setModeButtonEnabled(isEnabled: Boolean)

    abstract fun setFramingItemSelected(cameraSettingKey: CameraSettingKey, isSelected: Boolean)
    abstract fun setFramingItemText(cameraSettingKey: CameraSettingKey, text: String)

    abstract fun setStorageWarningTextVisibility(isVisible: Boolean)
    abstract fun setStorageWarningText(string: String)

    abstract fun setHdmiUvcRecordModeEnabled(isEnabled: Boolean)
    abstract fun setHdmiUvcRecordSettingsViewVisibility(isVisible: Boolean)
    abstract fun setHdmiUvcRecordModeIconAlpha(isHdmiUvcOnly: Boolean)

    abstract fun setFramingUiType(type: FramingUiType)

    /**
     * The selected preset's icon was tapped (the preset list's onPresetClicked): each layout hands
     * the list's current preset to the controller.
     */
    abstract fun onComplete()

    override fun onPresetClicked() {
        onComplete()
    }

    override fun onPresetSelected(index: Int) {
        // The index is passed through unchecked; any range check is up to the controller.
        controller.selectPreset(index)
    }

    override fun onPresetMoved(fromIndex: Int, toIndex: Int) {
        // Both indices are forwarded as received, with no check that they differ or are in range.
        controller.movePreset(fromIndex, toIndex)
    }

    /**
     * While recording, the decimal view is always at scaleLow and the HDMI/UVC view at scaleFull.
     * Otherwise the stored mode decides: CAMERA gives full and low, CAMERA_AND_THIS_DEVICE gives
     * both full, and THIS_DEVICE gives low and full.
     */
    fun updateModeViewAlpha(isRecording: Boolean, decimalView: View, hdmiUvcView: View) {
        if (isRecording) {
            decimalView.alpha = MonitorConstants.ALPHA_40
            hdmiUvcView.alpha = MonitorConstants.ALPHA_100
            return
        }

        // The stored value is cast with a plain as, so a value of another type throws
        // ClassCastException; if nothing is stored, the default mode is used.
        var record = PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode
        // A when statement with no else, so a mode other than these three leaves both alphas
        // unchanged.
        when (record) {
            HdmiUvcRecordMode.CAMERA -> {
                decimalView.alpha = MonitorConstants.ALPHA_100
                hdmiUvcView.alpha = MonitorConstants.ALPHA_40
            }
            HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                val f = MonitorConstants.ALPHA_100
                decimalView.alpha = f
                hdmiUvcView.alpha = f
            }
            HdmiUvcRecordMode.THIS_DEVICE -> {
                decimalView.alpha = MonitorConstants.ALPHA_40
                hdmiUvcView.alpha = MonitorConstants.ALPHA_100
            }
        }
    }

    /**
     * Animates exactly the views that updateModeViewAlpha leaves at ALPHA_100: the HDMI/UVC view
     * while recording, the decimal view for CAMERA, both for CAMERA_AND_THIS_DEVICE and the
     * HDMI/UVC view for THIS_DEVICE.
     */
    fun animateModeViews(isRecording: Boolean, decimalView: View, hdmiUvcView: View) {
        if (isRecording) {
            DebugCallbackAdapter.animateAlpha(true, hdmiUvcView, 250, 5)
            return
        }

        // Read fresh from PreferenceStore on each call, with the same cast as in
        // updateModeViewAlpha.
        var mode = PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode
        when (mode) {
            HdmiUvcRecordMode.CAMERA -> DebugCallbackAdapter.animateAlpha(true, decimalView, 250, 5)
            HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                DebugCallbackAdapter.animateAlpha(true, decimalView, 250, 5)
                DebugCallbackAdapter.animateAlpha(true, hdmiUvcView, 250, 5)
            }
            HdmiUvcRecordMode.THIS_DEVICE -> DebugCallbackAdapter.animateAlpha(true, hdmiUvcView, 250, 5)
        }
    }

    /**
     * Gives the button of a framing key its label and a FramingButtonListener bound to this
     * layout; keys outside the listed ones leave the button untouched.
     */
    fun setupFramingButton(cameraSettingKey: CameraSettingKey, item: MonitorCameraControlItemButton) {
        when (cameraSettingKey) {
            // The layouts set their operation mode button up under FramingOperationMode, the key
            // the controller opens the framing mode dialog for.
            CameraSettingKey.FramingMode, CameraSettingKey.FramingOperationMode -> {
                item.setFunctionName(context.getString(R.string.item_01be))
                // Passes the received key, so FramingMode and FramingOperationMode buttons each
                // report their own key while sharing one label.
                item.clickHandler = FramingButtonListener(this, cameraSettingKey)
            }
            CameraSettingKey.FramingCropLevel -> {
                item.setFunctionName(context.getString(R.string.framing_dialog_panel))
                item.clickHandler = FramingButtonListener(this, CameraSettingKey.FramingCropLevel)
            }
            CameraSettingKey.FramingTrackingSpeed, CameraSettingKey.FramingAfrTrackingSpeed -> {
                item.setFunctionName(context.getString(R.string.item))
                // Both tracking speed keys share one label but keep their own key in the listener.
                item.clickHandler = FramingButtonListener(this, cameraSettingKey)
            }
            else -> { }
        }
    }

    /**
     * Uses the same label resources as setupFramingButton for crop level and tracking speed; the
     * framing mode keys have no slider here, so they, like any other key, leave the slider
     * untouched.
     */
    fun bindSliderListener(cameraSettingKey: CameraSettingKey, slider: MonitorAutoFocusSlider) {
        when (cameraSettingKey) {
            CameraSettingKey.FramingCropLevel -> {
                slider.setSliderTextView(context.resources.getString(R.string.framing_dialog_panel))
                slider.positionStrategy = FramingSliderListener(this, CameraSettingKey.FramingCropLevel)
            }
            CameraSettingKey.FramingTrackingSpeed, CameraSettingKey.FramingAfrTrackingSpeed -> {
                slider.setSliderTextView(context.resources.getString(R.string.item))
                slider.positionStrategy = FramingSliderListener(this, cameraSettingKey)
            }
            else -> { }
        }
    }
}
