/*
 * Landscape clip flag panel for the monitor: it fills in the base layout's setters for the four
 * clip flag buttons, the record button, the record lock switch, the HDMI/UVC record mode row and
 * the storage warning text. onFinishInflate looks up every child view, stores it in a
 * MonitorClipFlagLandscapeBinding, attaches click and checked-change listeners that forward to
 * base class handlers, and sets ConsumeTouchListener instances. Every other member uses that
 * binding, so inflation must finish first. The private properties re-read and cast binding fields
 * on each access. Enable requests for the record and record lock controls are combined with the
 * stored MONITOR_LOCK preference.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorClipFlagLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView
import unnamed.MonitorClipFlagLandscapeBinding
import unnamed.ConsumeTouchListener
import unnamed.ErrorHandler
import unnamed.MonitorConstants
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.MonitorPartsBinding
import unnamed.ViewLookup

internal class MonitorClipFlagLandscapeLayout : MonitorClipFlagLayout {
    /**
     * Set once in onFinishInflate; every property getter below reads it, so using them before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MonitorClipFlagLandscapeBinding

    /**
     * The order is off, OK, NG, keep, the same order as buttons; the off area is the view bound as
     * normalButtonArea.
     */
    private val buttonAreas: List<FrameLayout>
        get() = listOf(offButtonArea, okButtonArea, ngButtonArea, keepButtonArea)

    private val buttons: List<AlphaImageView>
        get() = listOf(
            binding.clipFlagNormalButton as AlphaImageView,
            binding.clipFlagOkButton as AlphaImageView,
            binding.clipFlagNgButton as AlphaImageView,
            binding.clipFlagKeepButton as AlphaImageView
        )

    /**
     * back_to_home is bound through MonitorPartsBinding. The clickable view is its first slot, cast to
     * MonitorBackToHomeView.
     */
    private val backToHomeButton: LinearLayout
        get() = (binding.backToHome as MonitorPartsBinding).first as MonitorBackToHomeView

    private val keepButtonArea: FrameLayout
        get() = binding.clipFlagKeepButtonArea as FrameLayout

    private val ngButtonArea: FrameLayout
        get() = binding.ngOffButtonArea as FrameLayout

    private val offButtonArea: FrameLayout
        get() = binding.normalButtonArea as FrameLayout

    private val okButtonArea: FrameLayout
        get() = binding.okButtonArea as FrameLayout

    private val recModeDivider: AlphaView
        get() = binding.recModeDivider as AlphaView

    private val recButton: AlphaImageViewLight
        get() = binding.rec as AlphaImageViewLight

    private val recLockButton: AlphaSwitch
        get() = binding.recLockButton as AlphaSwitch

    private val recModeIconCamera: AlphaImageViewLight
        get() = binding.recModeIconCamera as AlphaImageViewLight

    private val recModeIconThisDevice: AlphaImageViewLight
        get() = binding.recModeIconThisDevice as AlphaImageViewLight

    private val recModeLayout: LinearLayout
        get() = binding.recModeLayout as LinearLayout

    private val storageWarningText: StrokedTextView
        get() = binding.diskSizeWarningForLessThanAHour as StrokedTextView

    /**
     * Both the button images and their areas change, and a disabled area no longer fires the click
     * listener set in onFinishInflate.
     */
    override fun setClipFlagButtonEnable(isEnable: Boolean) {
        buttons.forEach { button -> button.isEnabled = isEnable }
        buttonAreas.forEach { area -> area.isEnabled = isEnable }
    }

    /**
     * Only the enabled state changes here, so a row that is hidden can still be enabled.
     */
    override fun setHdmiUvcRecordModeEnabled(isEnabled: Boolean) {
        // 録画モードのレイアウトを有効化/無効化する
        recModeLayout.isEnabled = isEnabled
        recModeDivider.isEnabled = isEnabled
    }

    override fun setHdmiUvcRecordModeIconAlpha(isHdmiUvcOnly: Boolean) {
        setRecModeIconAlphas(isHdmiUvcOnly, recModeIconCamera, recModeIconThisDevice)
    }

    /**
     * GONE removes the four views from layout, so the surrounding views close the gap instead of
     * leaving blank space.
     */
    override fun setHdmiUvcRecordSettingsViewVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        recModeLayout.visibility = visibility
        recModeIconThisDevice.visibility = visibility
        recModeIconCamera.visibility = visibility
        recModeDivider.visibility = visibility
    }

    override fun setRecButtonEnabled(isEnabled: Boolean) {
        // MONITOR_LOCK is read on every call and overrides the request: passing true still leaves
        // the button disabled while that flag is true.
        val isEnabledButton =
            isEnabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)

        recButton.isEnabled = isEnabledButton
    }

    override fun setRecLockButtonEnabled(isEnabled: Boolean) {
        // The same MONITOR_LOCK rule applies to the switch, label and divider together. A request
        // of true with the flag false gives an enabled switch, label alpha ALPHA_76 and an enabled
        // divider. With the flag true, the switch is disabled and the label alpha is ALPHA_40.
        val isEnabledButtonAndLabel =
            isEnabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)

        recLockButton.isEnabled = isEnabledButtonAndLabel
        (binding.recLockLabel as StrokedTextView).alpha =
            if (isEnabledButtonAndLabel) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        (binding.recLockIconDivider as AlphaView).isEnabled = isEnabledButtonAndLabel
    }

    fun setStorageWarningText(string: String) {
        storageWarningText.text = string
    }

    fun setStorageWarningTextVisibility(isVisible: Boolean) {
        storageWarningText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This does not read MONITOR_LOCK. The button is enabled only when a stop is needed and the
     * record lock is off, e.g. recording with isNeededRecStop true and isRecLock true gives a
     * selected but disabled button. A later setRecButtonEnabled call replaces this enabled state.
     */
    fun setRecButtonState(isRecording: Boolean, isNeededRecStop: Boolean, isRecLock: Boolean) {
        recButton.isSelected = isRecording
        recButton.isEnabled = isNeededRecStop && !isRecLock
    }

    /**
     * Changing isChecked fires the checked-change listener set in onFinishInflate, so flipping the
     * state here reaches onRecLockChecked just as a tap does. Setting the value it already has
     * does not fire it.
     */
    fun setRecLockChecked(locked: Boolean) {
        recLockButton.isChecked = locked
    }

    /**
     * Locking disables back-to-home, the clip flag buttons, the record button and the record lock.
     * Unlocking re-enables only back-to-home and the record lock, so the other controls stay
     * disabled until their own setters run. The record lock comes back only if MONITOR_LOCK
     * already reads false, so that preference has to be cleared before unlocking.
     */
    fun setMonitorLockState(lock: Boolean) {
        if (lock) {
            backToHomeButton.isEnabled = false
            setClipFlagButtonEnable(false)
            setRecButtonEnabled(false)
            setRecLockButtonEnabled(false)
        } else {
            backToHomeButton.isEnabled = true
            setRecLockButtonEnabled(true)
        }
    }

    /**
     * Passes this layout's two record mode icons to the base class fade helper.
     */
    fun updateRecModeIcons(fadeIn: Boolean) {
        fadeInRecModeIcons(fadeIn, recModeIconCamera, recModeIconThisDevice)
    }

    // region Inflate/Layout
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        var id = R.id.back_to_home
        run {
            // id is updated before each lookup, so when one returns null, return@run exits the
            // block and the error below names that view's resource.
            val backToHomeView = ViewLookup.findChildViewById(this, id) as View? ?: return@run
            val backToHome = MonitorPartsBinding.bindBackToHome(backToHomeView)
            id = R.id.collapsing_clip_flag_view
            val collapsingClipFlagView = ViewLookup.findChildViewById(this, id) as LinearLayout? ?: return@run
            id = R.id.clipFlagKeepButtonArea
            val clipFlagKeepButtonArea = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run
            id = R.id.clipFlagKeepButton
            val clipFlagKeepButton = ViewLookup.findChildViewById(this, id) as AlphaImageView? ?: return@run
            id = R.id.ngOffButtonArea
            val ngOffButtonArea = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run
            id = R.id.clipFlagNgButton
            val clipFlagNgButton = ViewLookup.findChildViewById(this, id) as AlphaImageView? ?: return@run
            id = R.id.normalButtonArea
            val normalButtonArea = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run
            id = R.id.clipFlagNormalButton
            val clipFlagNormalButton = ViewLookup.findChildViewById(this, id) as AlphaImageView? ?: return@run
            id = R.id.okButtonArea
            val okButtonArea = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run
            id = R.id.clipFlagOkButton
            val clipFlagOkButton = ViewLookup.findChildViewById(this, id) as AlphaImageView? ?: return@run
            id = R.id.collapsing_control_view
            // collapsing_control_view must exist, but it is not stored.
            if (ViewLookup.findChildViewById(this, id) as ConstraintLayout? == null) return@run
            id = R.id.rec
            val rec = ViewLookup.findChildViewById(this, id) as AlphaImageViewLight? ?: return@run
            id = R.id.recLockIconDivider
            val recLockIconDivider = ViewLookup.findChildViewById(this, id) as AlphaView? ?: return@run
            id = R.id.recLockButton
            val recLockSwitch = ViewLookup.findChildViewById(this, id) as AlphaSwitch? ?: return@run
            id = R.id.recLockLabel
            val recLockLabel = ViewLookup.findChildViewById(this, id) as StrokedTextView? ?: return@run
            id = R.id.recModeDivider
            val recModeDividerView = ViewLookup.findChildViewById(this, id) as AlphaView? ?: return@run
            id = R.id.recModeIconCamera
            val recModeIconCameraView = ViewLookup.findChildViewById(this, id) as AlphaImageViewLight? ?: return@run
            id = R.id.recModeIconThisDevice
            val recModeIconThisDeviceView = ViewLookup.findChildViewById(this, id) as AlphaImageViewLight? ?: return@run
            id = R.id.recModeLayout
            val recModeLayoutView = ViewLookup.findChildViewById(this, id) as LinearLayout? ?: return@run
            id = R.id.disk_size_warning_for_less_than_a_hour
            val diskSizeWarningForLessThanAHour = ViewLookup.findChildViewById(this, id) as StrokedTextView? ?: return@run
            id = R.id.health_check_indicator
            val healthCheckIndicator = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run

            val holder = MonitorClipFlagLandscapeBinding()
            holder.backToHome = backToHome
            holder.collapsingClipFlagView = collapsingClipFlagView
            holder.clipFlagKeepButtonArea = clipFlagKeepButtonArea
            holder.clipFlagKeepButton = clipFlagKeepButton
            holder.ngOffButtonArea = ngOffButtonArea
            holder.clipFlagNgButton = clipFlagNgButton
            holder.normalButtonArea = normalButtonArea
            holder.clipFlagNormalButton = clipFlagNormalButton
            holder.okButtonArea = okButtonArea
            holder.clipFlagOkButton = clipFlagOkButton
            holder.rec = rec
            holder.recLockIconDivider = recLockIconDivider
            holder.recLockButton = recLockSwitch
            holder.recLockLabel = recLockLabel
            holder.recModeDivider = recModeDividerView
            holder.recModeIconCamera = recModeIconCameraView
            holder.recModeIconThisDevice = recModeIconThisDeviceView
            holder.recModeLayout = recModeLayoutView
            holder.diskSizeWarningForLessThanAHour = diskSizeWarningForLessThanAHour
            holder.healthCheckIndicator = healthCheckIndicator
            binding = holder

            // Listeners are attached only after binding is assigned, because the property getters
            // used here read from it; each one forwards to the matching base class handler.
            backToHomeButton.setOnClickListener {
                super.onBackToHomeClicked()
            }
            offButtonArea.setOnClickListener {
                super.onOffButtonClicked()
            }
            this.okButtonArea.setOnClickListener {
                super.onOkButtonClicked()
            }
            ngButtonArea.setOnClickListener {
                super.onNgButtonClicked()
            }
            keepButtonArea.setOnClickListener {
                super.onKeepButtonClicked()
            }
            recButton.setOnClickListener {
                super.onRecButtonClicked()
            }
            recModeLayout.setOnClickListener {
                super.onHdmiUvcRecordSettingButtonClicked()
            }
            recLockButton.setOnCheckedChangeListener { _, isEnabled ->
                super.onRecLockChecked(isEnabled)
            }

            (binding.collapsingClipFlagView as LinearLayout).setOnTouchListener(ConsumeTouchListener(2))
            (binding.healthCheckIndicator as FrameLayout).setOnTouchListener(ConsumeTouchListener(2))
            // Reached only after every lookup succeeded, so the throw below runs only when a view
            // was missing.
            return
        }
        ErrorHandler.throwException("Missing required view with ID: " + resources.getResourceName(id))
    }
    // endregion

    companion object {
        const val NONE = 0
    }
}
