/*
 * Hosts the monitor's camera control menu, binding its child views and sending their clicks to a
 * MonitorPortraitLayout. The binding is created in onFinishInflate, and every view getter reads
 * through it, so functionType and the setters must not run before inflation finishes. Setting
 * functionType picks the back button's action and moves the central list with a ConstraintSet. The
 * REC button, the REC lock switch and the stored MONITOR_LOCK preference together decide whether
 * recording can start. The record mode icons are dimmed or faded in according to the stored
 * HDMI_UVC_RECORD_MODE, or to the HDMI/UVC-only flag when it is set.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSwitch

import unnamed.ControlButton
import unnamed.DebugCallbackAdapter
import unnamed.DeviceUtils
import unnamed.ErrorHandler
import unnamed.MonitorCameraControlMenuBinding
import unnamed.MonitorConstants
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import androidx.constraintlayout.widget.ConstraintSet

internal class MonitorCameraControlMenuLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context) : super(context)

    /**
     * The setter replaces the back button listener and rebuilds constraints on every assignment,
     * even when the type is unchanged, and it needs the binding to exist.
     */
    var functionType = ControlButton.NONE
        set(type) {
            field = type
            // The choice goes by enum position, not by constant, so reordering ControlButton
            // changes which positions get which action. Positions 0, 9, 12 and 14 get their own
            // actions, and any other restores the shared listener that calls
            // onBackButtonClick(false).
            when (type.ordinal) {
                0 -> backButton.setOnClickListener { portraitLayout?.onBackToHomeButtonClick() }
                9 -> backButton.setOnClickListener { portraitLayout?.onBackButtonClick(true) }
                12, 14 -> backButton.setOnClickListener { portraitLayout?.onPreviousMenuButtonClick() }
                else -> backButton.setOnClickListener(backButtonClickListener)
            }
            if (type == ControlButton.GAMUT_GAMMA) {
                // Gamut/Gammaメニューのときは中央リストをGamut/Gammaレイアウトの下に配置する。(-2: WRAP_CONTENT, 3: TOP, 4: BOTTOM)
                ConstraintSet().apply {
                    // Cloning copies every child's current constraints so that only the lines
                    // below differ when applyTo writes the set back; ConstraintSet.clone requires
                    // every child of this layout to have an id.
                    clone(this@MonitorCameraControlMenuLayout)
                    // With wrap-content height and no bottom anchor, the scroll view shrinks to
                    // its content, and the list is hung under the Gamut/Gamma panel instead of the
                    // back button.
                    constrainHeight(scrollView.id, -2)
                    clear(scrollView.id, 4)
                    connect(listLayout.id, 3, gamutGammaLayout.id, 4)
                    applyTo(this@MonitorCameraControlMenuLayout)
                }
            } else {
                // 中央リストを通常の位置に戻す。(0: MATCH_CONSTRAINT / PARENT_ID, 3: TOP, 4: BOTTOM)
                ConstraintSet().apply {
                    clone(this@MonitorCameraControlMenuLayout)
                    // Both branches set the same three constraints, so leaving GAMUT_GAMMA fully
                    // undoes its layout: zero height with the bottom tied to the parent's bottom
                    // makes the scroll view stretch again.
                    constrainHeight(scrollView.id, 0)
                    connect(scrollView.id, 4, 0, 4)
                    connect(listLayout.id, 3, backButton.id, 4)
                    applyTo(this@MonitorCameraControlMenuLayout)
                }
            }
        }

    /**
     * Set once in onFinishInflate; reading it or any getter below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MonitorCameraControlMenuBinding
    /**
     * Each getter reads the view from the binding on every call rather than storing it, so the
     * public names stay tied to the bound ids.
     */
    val selectButtonAreaLayout: ConstraintLayout get() = binding.rootLayout
    val selectButtonLeftLayout: MonitorCameraControlSelectButton get() = binding.leftRow
    val selectButtonRightLayout: MonitorCameraControlSelectButton get() = binding.rightRow
    val itemButtonTop: MonitorCameraControlItemButton get() = binding.exposureRow
    val itemButtonMiddle: MonitorCameraControlItemButton get() = binding.isoRow
    val itemButtonBottom: MonitorCameraControlItemButton get() = binding.apertureRow
    val backButton: LinearLayout get() = binding.shutterRow
    private val recButton: AlphaImageViewLight get() = binding.iconCenter
    val switchLeft: MonitorSwitch get() = binding.wbItem
    val switchRight: MonitorSwitch get() = binding.driveItem
    val switchCenter: MonitorSwitch get() = binding.afItem
    val listLayout: MonitorListUILayout get() = binding.headerItem
    val wheelPickerLayout: MonitorWheelPickerLayout get() = binding.meterRow
    val gainMenuLayout: MonitorGainMenuLayout get() = binding.focusPanel
    val gamutGammaLayout: MonitorGamutGammaLayout get() = binding.gamutGammaPanel
    val scrollView: ScrollView get() = binding.scrollContainer
    val sliderLayout: MonitorSliderLayout get() = binding.levelIndicator
    val modeChangeButtonLayoutTop: MonitorButtonPositionAdjustedModeChangeLayout get() = binding.topPanel
    val modeChangeButtonLayoutBottom: MonitorButtonPositionAdjustedModeChangeLayout get() = binding.bottomPanel
    val otherSettingsMenuLayout: MonitorOtherSettingsMenuLayout get() = binding.footerBar
    val ndClearButtonLayout: MonitorImageButtonLayout get() = binding.sideBar
    val pushAwbButtonLayout: MonitorImageButtonLayout get() = binding.sideBarRight
    private val recLockButton: AlphaSwitch get() = binding.modeSwitch
    private val recModeLayout: LinearLayout get() = binding.buttonRow
    private val recModeIconCamera: AlphaImageViewLight get() = binding.iconLeft
    private val recModeIconThisDevice: AlphaImageViewLight get() = binding.iconRight
    private val recLockText: StrokedTextView get() = binding.counterText
    private val recModeDivider: AlphaView get() = binding.batteryView
    val recFormatMenuLayout: MonitorRecFormatMenuLayout get() = binding.infoGroup

    /**
     * Target of every click handler here; while it is null, each handler's safe call makes the
     * click do nothing.
     */
    @JvmField var portraitLayout: MonitorPortraitLayout? = null
    /**
     * Kept as one instance so the functionType setter can put the default back action onto the
     * back button again.
     */
    private val backButtonClickListener = object:View.OnClickListener {
        override fun onClick(v: View) {
            portraitLayout?.onBackButtonClick(false)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first, because every view used below is reached through the binding.
        binding = MonitorCameraControlMenuBinding.bind(this)
        backButton.setOnClickListener(backButtonClickListener)
        // When the button shows the selected state, recording is cancelled first, and
        // onMenuRecButtonClicked still runs afterwards in both cases.
        recButton.setOnClickListener{
            if (recButton.isSelected()) {
                portraitLayout?.cancelRec()
            }
            portraitLayout?.onMenuRecButtonClicked()
        }
        // Checking the lock deselects and disables the REC button and cancels recording;
        // unchecking re-enables it only when MONITOR_LOCK is stored false (the default when the
        // key is absent).
        recLockButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setRecButtonState(isSelected = false, isEnabled = false, isChecked)
                portraitLayout?.cancelRec()
            } else {
                // Here isChecked is false, so the button is enabled unless the stored MONITOR_LOCK
                // value says the monitor is locked.
                setRecButtonState(isSelected = false, isEnabled = !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false), isChecked)
            }
        }
        recModeLayout.setOnClickListener{ portraitLayout?.onHdmiUvcRecordModeLayoutClick() }

        // The lock label starts at ALPHA_76, the value setRecLockButtonEnabled uses for the
        // enabled state.
        recLockText.setAlpha(MonitorConstants.ALPHA_76)
        if (DeviceUtils.isTablet(getContext())) {
            recButton.setImageResource(R.drawable.monitor_button_rec_tab_selector_alpha)
        }
    }

    /**
     * The layout and its divider are switched together so the divider never looks active while the
     * layout is not.
     */
    fun setHdmiUvcRecordModeEnabled(isEnabled: Boolean) {
        recModeLayout.setEnabled(isEnabled)
        recModeDivider.setEnabled(isEnabled)
    }

    /**
     * In HDMI/UVC-only mode the camera icon is dimmed and this device's icon shown fully.
     * Otherwise the stored mode decides, falling back to HdmiUvcRecordMode.default, and each
     * destination that is recorded to gets ALPHA_100 while the other gets ALPHA_40.
     */
    fun setHdmiUvcRecordModeIconAlpha(isHdmiUvcOnly: Boolean) {
        if (isHdmiUvcOnly) {
            recModeIconCamera.setAlpha(MonitorConstants.ALPHA_40)
            recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
        } else {
            when (PreferenceStore.instance.getEnum(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode) {
                HdmiUvcRecordMode.CAMERA -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_100)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_40)
                }
                HdmiUvcRecordMode.THIS_DEVICE -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_40)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
                }
                HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                    recModeIconCamera.setAlpha(MonitorConstants.ALPHA_100)
                    recModeIconThisDevice.setAlpha(MonitorConstants.ALPHA_100)
                }
                else -> ErrorHandler.showErrorScreen()
            }
        }
    }

    /**
     * GONE also removes the views from layout measurement, so the space they took is given back.
     */
    fun setHdmiUvcRecordSettingsViewVisibility(isVisible: Boolean) {
        val viewVisibility = if (isVisible) View.VISIBLE else View.GONE
        recModeLayout.visibility = viewVisibility
        recModeIconThisDevice.visibility = viewVisibility
        recModeIconCamera.visibility = viewVisibility
        recModeDivider.visibility = viewVisibility
    }

    /**
     * Fades in exactly the icons that setHdmiUvcRecordModeIconAlpha shows at ALPHA_100 for the
     * same mode, e.g. both icons for CAMERA_AND_THIS_DEVICE.
     */
    fun fadeInRecModeIcons(isHdmiUvcOnly: Boolean) {
        if (isHdmiUvcOnly) {
            DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, 250, 5)
        } else {
            when (PreferenceStore.instance.getEnum(PreferenceKey.HDMI_UVC_RECORD_MODE, HdmiUvcRecordMode.default) as HdmiUvcRecordMode) {
                HdmiUvcRecordMode.CAMERA -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconCamera, 250, 5)
                }
                HdmiUvcRecordMode.THIS_DEVICE -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, 250, 5)
                }
                HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE -> {
                    DebugCallbackAdapter.animateAlpha(true, recModeIconCamera, 250, 5)
                    DebugCallbackAdapter.animateAlpha(true, recModeIconThisDevice, 250, 5)
                }
                else -> ErrorHandler.showErrorScreen()
            }
        }
    }

    /**
     * The REC lock overrides isEnabled. For example, isEnabled true with isChecked true leaves the
     * button disabled, and isSelected is applied regardless.
     */
    fun setRecButtonState(isSelected: Boolean, isEnabled: Boolean, isChecked: Boolean) {
        recButton.setSelected(isSelected)
        recButton.setEnabled(isEnabled && !isChecked)
    }

    fun setRecLockChecked(isChecked: Boolean) { recLockButton.setChecked(isChecked) }

    /**
     * Enabled only when asked and MONITOR_LOCK is stored false; a stored true keeps the button
     * disabled whatever the caller passes.
     */
    private fun setRecButtonEnabled(isEnabled: Boolean) { recButton.setEnabled(isEnabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) }

    /**
     * The lock switch, its label and recordButtonView share one enabled state, which the label
     * shows as ALPHA_76 when enabled and ALPHA_40 when not.
     */
    private fun setRecLockButtonEnabled(isEnabled: Boolean) {
        val isRecLockEnabled = isEnabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        recLockButton.setEnabled(isRecLockEnabled)
        recLockText.setAlpha(if (isRecLockEnabled) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40)
        binding.recordButtonView.setEnabled(isRecLockEnabled)
    }

    /**
     * RECロック中またはモニターロック中はRECボタンを無効にし、RECロックスイッチに状態を反映する。
     */
    fun updateRecLockState(isChecked: Boolean) {
        // This only ever disables the REC button; when neither lock holds, its current enabled
        // state is left as it is before the switch is set.
        val isLocked:Boolean = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        if (isChecked || isLocked) {
            setRecButtonEnabled(false)
        }
        setRecLockChecked(isChecked)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
