/*
 * Drives the portrait framing monitor screen. After inflation it binds the view tree, attaches
 * click and check listeners, and sets up either sliders or buttons for crop level and AFR
 * tracking, depending on isTablet. Callers push camera state into the views through the overridden
 * setters and update methods. The companion click handlers each send a request to controller and
 * then cancel any drag in the preset list. Most enable setters AND their argument with the
 * MONITOR_LOCK preference, and every view accessor reads the lateinit binding, so no view-touching
 * member may run before onFinishInflate.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingPtzPanelLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset
import unnamed.PresetAction
import unnamed.CameraSettingKey
import unnamed.CheckedChangeListener
import unnamed.CollectionUtil
import unnamed.ControlItem
import unnamed.FramingLayoutBinding
import unnamed.FramingPresetSelector
import unnamed.FramingTransitionType
import unnamed.FramingUiType
import unnamed.LabelProvider
import unnamed.MonitorConstants
import unnamed.MonitorFramingClickListener
import unnamed.TouchStateListener
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.SubscriptionUtil
import androidx.constraintlayout.widget.ConstraintSet

class MonitorFramingPortraitLayout : MonitorFramingLayout {

    /**
     * Set once in onFinishInflate. Every private view property below is a getter over it, so
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FramingLayoutBinding

    private val framingModeButton: MonitorModeChangeButton
        get() = binding.framingModeButton
    private val pauseButton: AlphaImageViewLight
        get() = binding.pauseImageView
    private val recButton: AlphaImageViewLight
        get() = binding.recButton
    private val recModeIconCamera: AlphaImageViewLight
        get() = binding.recModeIconCamera
    private val recModeIconThisDevice: AlphaImageViewLight
        get() = binding.recModeIconThisDevice
    private val restartButton: AlphaImageViewLight
        get() = binding.volumeIconRestartImageView
    private val framingSettingIcon: AlphaImageViewLight
        get() = binding.settingIconImageView
    private val autoFramingSettingIcon: AlphaImageViewLight
        get() = binding.autoFramingSettingImageView
    private val autoFramingSwitch: AlphaSwitch
        get() = binding.autoFramingSwitch
    private val transSmoothLayout: LinearLayout
        get() = binding.transSmoothButton
    private val transSmoothText: StrokedTextView
        get() = binding.transSmoothText
    private val transSmoothStatus: StrokedTextView
        get() = binding.transSmoothStatusText
    private val transitionSpeedLayout: LinearLayout
        get() = binding.transitionSpeedButton
    private val transitionSpeedText: StrokedTextView
        get() = binding.transitionSpeedText
    private val transitionSpeedValue: StrokedTextView
        get() = binding.transitionSpeedValueText
    private val presetPlayPauseIcon: AlphaImageViewLight
        get() = binding.presetPlayPauseImageView
    private val presetAddIcon: AlphaImageViewLight
        get() = binding.presetAddImageView
    private val presetAddIconLayout: ConstraintLayout
        get() = binding.addPresetButton
    private val presetSettingIcon: AlphaImageViewLight
        get() = binding.presetSettingImageView
    private val framingPresetList: MonitorFramingPresetList
        get() = binding.presetListInclude
    private val backToHomeButton: LinearLayout
        get() = binding.backButtonInclude

    private val ptzPanel: MonitorFramingPtzPanelLayout
        get() = binding.footerInclude

    private val operationModeButton: MonitorCameraControlItemButton
        get() = binding.framingCameraControlPanelLayout

    private val recModeLayout: LinearLayout
        get() = binding.recModePanel

    private val recModeDivider: AlphaView
        get() = binding.recModeDivider

    private val recLockButton: AlphaSwitch
        get() = binding.recLockButton

    private val licenseBadge: AlphaImageViewLight
        get() = binding.licenseBadge

    @JvmField
    var cropLevelButton: MonitorCameraControlItemButton? = null
    @JvmField
    var cropLevelSlider: MonitorAutoFocusSlider? = null
    @JvmField
    var afrTrackingButton: MonitorCameraControlItemButton? = null
    @JvmField
    var afrTrackingSlider: MonitorAutoFocusSlider? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Binds the inflated children and attaches listeners. It must finish before any setter or
     * update method runs, since they all go through binding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // bind(this) maps children that exist only after inflation, which is why binding happens
        // here and not in a constructor.
        val framingLayoutBinding: FramingLayoutBinding = FramingLayoutBinding.bind(this)
        binding = framingLayoutBinding

        // The id given to each shared listener selects the action it runs for this layout
        backToHomeButton.setOnClickListener(MonitorFramingClickListener(0).also { it.layout = this })
        framingSettingIcon.setOnClickListener(MonitorFramingClickListener(6).also { it.layout = this })
        transSmoothLayout.setOnClickListener(MonitorFramingClickListener(7).also { it.layout = this })
        // The label ends with " : " so it reads as a prefix before transSmoothStatus, whose text
        // updateFramingMessage sets.
        transSmoothText.text = context.resources.getString(R.string.framing_mode_trans_smooth) + " : "
        transitionSpeedLayout.setOnClickListener(MonitorFramingClickListener(8).also { it.layout = this })
        transitionSpeedText.text = context.resources.getString(R.string.framing_mode_transition_speed) + " : "
        presetAddIconLayout.setOnClickListener(MonitorFramingClickListener(9).also { it.layout = this })
        presetPlayPauseIcon.setOnClickListener(MonitorFramingClickListener(10).also { it.layout = this })
        presetSettingIcon.setOnClickListener(MonitorFramingClickListener(11).also { it.layout = this })
        // Passing this lets the preset list call back into this layout.
        framingPresetList.setCallback(this)
        pauseButton.setOnClickListener(MonitorFramingClickListener(1).also { it.layout = this })
        restartButton.setOnClickListener(MonitorFramingClickListener(2).also { it.layout = this })
        autoFramingSettingIcon.setOnClickListener(MonitorFramingClickListener(3).also { it.layout = this })
        // The operation mode button is set up on both device types, unlike the crop level and AFR
        // tracking controls below.
        setupFramingButton(CameraSettingKey.FramingOperationMode, operationModeButton)
        ptzPanel.setCallback(this)
        recButton.setOnClickListener(MonitorFramingClickListener(4).also { it.layout = this })
        recModeLayout.setOnClickListener(MonitorFramingClickListener(5).also { it.layout = this })
        recLockButton.setOnCheckedChangeListener(CheckedChangeListener(8).also { it.target = this })
        // Tablets get sliders and phones get buttons. The unused pair stays null, so getButtonFor
        // returns null for crop level and AFR tracking on tablets, and updateFramingSlider does
        // nothing on phones.
        if (isTablet) {
            cropLevelSlider = framingLayoutBinding.framingCropLevelSliderLayout
            cropLevelSlider?.let {
                bindSliderListener(CameraSettingKey.FramingCropLevel, it)
            }
            afrTrackingSlider = framingLayoutBinding.framingAfrTrackingSliderLayout
            afrTrackingSlider?.let {
                bindSliderListener(CameraSettingKey.FramingAfrTrackingSpeed, it)
            }
        } else {
            cropLevelButton = framingLayoutBinding.framingCropLevelLayout
            cropLevelButton?.let {
                setupFramingButton(CameraSettingKey.FramingCropLevel, it)
            }
            afrTrackingButton = framingLayoutBinding.framingAfrTrackingLayout
            afrTrackingButton?.let {
                setupFramingButton(CameraSettingKey.FramingAfrTrackingSpeed, it)
            }
        }
    }

    /**
     * Returns null for keys that have no button, including crop level and AFR tracking on tablets.
     * Callers such as setFramingItemText then do nothing for those keys.
     */
    override fun getButtonFor(key: CameraSettingKey): MonitorCameraControlItemButton? = when (key) {
        CameraSettingKey.FramingOperationMode -> operationModeButton
        CameraSettingKey.FramingCropLevel -> cropLevelButton
        CameraSettingKey.FramingAfrTrackingSpeed -> afrTrackingButton
        else -> null
    }

    /**
     * Picks the slider for the key and hands it to the shared setupFramingSlider. On phones both
     * sliders are null, and other keys map to null, so the call is skipped.
     */
    override fun updateFramingSlider(key: CameraSettingKey, items: ArrayList<*>, index: Int) {
        val slider: MonitorAutoFocusSlider? = when (key) {
            CameraSettingKey.FramingCropLevel -> cropLevelSlider
            CameraSettingKey.FramingAfrTrackingSpeed -> afrTrackingSlider
            else -> null
        }
        slider?.let {
            MonitorFramingLayout.setupFramingSlider(key, items, index, it)
        }
    }

    /**
     * Disables the slider whenever MONITOR_LOCK is set; for example, enabled=true with the lock on
     * gives resultEnable=false. Keys other than crop level and AFR tracking are ignored.
     */
    fun setSliderEnabled(settingKey: CameraSettingKey, enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        val slider: MonitorAutoFocusSlider? = when (settingKey) {
            CameraSettingKey.FramingCropLevel -> cropLevelSlider
            CameraSettingKey.FramingAfrTrackingSpeed -> afrTrackingSlider
            else -> null
        }
        slider?.let { it.isEnabled = resultEnable }
    }

    /**
     * The lock is applied before dispatch and again inside each called setter, so the outcome is
     * enabled && !lock either way.
     */
    override fun setFramingItemSelected(key: CameraSettingKey, enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        // Dispatch on the key's position among the setting keys
        when (key.ordinal) {
            62 -> setModeButtonEnabled(resultEnable)
            63 -> setAutoFramingEnabled(resultEnable)
            64 -> setPauseButtonEnabled(resultEnable)
            65 -> setRestartButtonEnabled(resultEnable)
            // Both slider ordinals pass the key itself, so setSliderEnabled picks the matching
            // slider. Ordinals not listed fall into the empty else and change nothing.
            67 -> setSliderEnabled(key, resultEnable)
            68 -> setSliderEnabled(key, resultEnable)
            else -> {}
        }
    }

    /**
     * Only keys with a button get text. On tablets, crop level and AFR tracking text is dropped
     * because getButtonFor returns null.
     */
    override fun setFramingItemText(key: CameraSettingKey, text: String) {
        getButtonFor(key)?.setButtonText(text)
    }

    /**
     * The result for an index depends on the mode list last given to setFramingItems.
     */
    override fun getFramingItem(index: Int): LabelProvider? = framingModeButton.getModeAt(index)

    /**
     * Replaces the mode button's list starting at startIndex, then registers the touch callback.
     * getFramingItem reads back from this same list.
     */
    override fun setFramingItems(items: List<LabelProvider>, startIndex: Int, callback: TouchStateListener) {
        framingModeButton.setModes(items, startIndex, ControlItem.NONE, true)
        framingModeButton.setCallback(callback)
    }

    /**
     * Sets the enabled state and alpha of the transition and preset controls. The first branch
     * disables all of them and returns early; otherwise each control gets its own condition.
     */
    override fun updateFramingState(
        layoutBusy: Boolean,
        framingPresetSelector: FramingPresetSelector,
        addPresetEnabled: Boolean,
        playbackEnabled: Boolean,
        enabled: Boolean,
        transitionSpeedEnabled: Boolean,
    ) {
        // Any one of lock, busy or !enabled is enough. For example, layoutBusy=true with
        // enabled=true still takes this branch.
        if (PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false) || layoutBusy || !enabled) {
            transSmoothLayout.isEnabled = false
            transSmoothText.alpha = MonitorConstants.ALPHA_40
            transSmoothStatus.alpha = MonitorConstants.ALPHA_40
            transitionSpeedLayout.isEnabled = false
            transitionSpeedText.alpha = MonitorConstants.ALPHA_40
            transitionSpeedValue.alpha = MonitorConstants.ALPHA_40
            presetPlayPauseIcon.isEnabled = false
            presetSettingIcon.isEnabled = false
            presetAddIconLayout.isEnabled = false
            presetAddIcon.isEnabled = false
            licenseBadge.isEnabled = false
            framingPresetList.isEnabled = false
            return
        }
        transSmoothLayout.isEnabled = true
        transSmoothText.alpha = MonitorConstants.ALPHA_76
        transSmoothStatus.alpha = MonitorConstants.ALPHA_76
        // Transition speed needs both the caller flag and smooth transition on.
        // transitionSpeedEnabled=true with transSmooth=false leaves it disabled at ALPHA_40.
        val supportTransitionSpeed = transitionSpeedEnabled && framingPresetSelector.presetState.transSmooth
        transitionSpeedLayout.isEnabled = supportTransitionSpeed
        transitionSpeedText.alpha = if (supportTransitionSpeed) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        transitionSpeedValue.alpha = if (supportTransitionSpeed) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        // While framingPresetSelector.enabled is true, adding presets is blocked and the list's
        // delete icons are turned off.
        val isSetting = framingPresetSelector.enabled
        presetPlayPauseIcon.isEnabled = framingPresetSelector.getAvailablePresets().isNotEmpty() && playbackEnabled
        presetSettingIcon.isEnabled = true
        presetAddIcon.isEnabled = !isSetting && framingPresetSelector.canAddPreset() && addPresetEnabled
        // With a paid preset, the add button also needs canAddPreset. Without one, canAddPreset is
        // ignored and the license badge follows the add button. The paid branch leaves
        // licenseBadge's enabled state as it was.
        val isPaidPreset = framingPresetSelector.devicePreset?.isAvailablePaidPreset == true
        if (isPaidPreset) {
            presetAddIconLayout.isEnabled = !isSetting && framingPresetSelector.canAddPreset() && addPresetEnabled
        } else {
            presetAddIconLayout.isEnabled = !isSetting && addPresetEnabled
            licenseBadge.isEnabled = !isSetting && addPresetEnabled
        }
        // The list itself needs only playbackEnabled, while its delete icons also need the
        // selector not enabled.
        framingPresetList.isEnabled = playbackEnabled
        framingPresetList.setDeleteIconEnable((playbackEnabled && !isSetting))
    }

    /**
     * Refreshes texts, the play/pause selection and the preset list from the selector. The
     * isSelected value set on the play/pause icon here is what onPresetPlayPauseClick reads to
     * choose between start and stop.
     */
    override fun updateFramingMessage(framingPresetSelector: FramingPresetSelector, transition: String, items: List<PresetAction>) {
        transSmoothStatus.text = if (framingPresetSelector.presetState.transSmooth) {
            context.getString(R.string.tab_framing_status_smooth_on)
        } else {
            context.getText(R.string.tab_framing_status_smooth_off)
        }
        transitionSpeedValue.text = transition
        presetPlayPauseIcon.isSelected = framingPresetSelector.enabled

        // The badge shows only in supported countries, and only when there is no paid preset and
        // canAddPreset is false. For example, paid=false with canAddPreset=false gives VISIBLE,
        // while canAddPreset=true hides it.
        if (SubscriptionUtil.isSupportedCountry()) {
            val isPaidPreset = framingPresetSelector.devicePreset?.isAvailablePaidPreset == true
            licenseBadge.visibility = if (isPaidPreset || framingPresetSelector.canAddPreset()) View.GONE else View.VISIBLE
        } else {
            licenseBadge.visibility = View.GONE
        }

        // The maximum comes from the preset group at PRESET_PAGE. A null devicePreset, null groups
        // or no group at that index all give 0, which is passed to createPresetViews.
        val currentPresetMaxNum = framingPresetSelector.devicePreset?.presetGroups
            ?.let { CollectionUtil.getOrNull(PRESET_PAGE, it) }?.getPresetMax() ?: 0
        // The list is sized first, then filled with thumbnails, then given a selection and the
        // drag-drop flag.
        framingPresetList.createPresetViews(currentPresetMaxNum)
        framingPresetList.setPresetThumbnail(framingPresetSelector.getAvailablePresets() as List<FramingPreset>)
        framingPresetList.selectPreset(framingPresetSelector.indexOfPreset(), items)
        // Drag and drop is allowed only while the selector is not enabled.
        framingPresetList.setPresetDragDropEnable(!framingPresetSelector.enabled)
    }

    /**
     * Edits the constraints of cameraControlSettingPanel through a cloned ConstraintSet. Because
     * clone copies the current visibility and anchors, views changed by an earlier AUTO_ONLY or
     * MANUAL_ONLY call keep that state when a later type leaves them untouched.
     */
    override fun setFramingUiType(type: FramingUiType) {
        val settingsPanel = binding.cameraControlSettingPanel
        val constraintSet = ConstraintSet()
        constraintSet.clone(settingsPanel)

        when (type) {
            // Applies one visibility value to the mode label panel, preset list, bottom mode
            // layout and PTZ panel, and a different value to the operation mode button.
            FramingUiType.AUTO_ONLY -> {
                constraintSet.setVisibility(binding.modeLabelFramingPanelLayout.id, 4)
                constraintSet.setVisibility(framingPresetList.id, 4)
                constraintSet.setVisibility(binding.bottomModeLayout.id, 4)
                constraintSet.setVisibility(ptzPanel.id, 4)
                constraintSet.setVisibility(operationModeButton.id, 0)
                if (isTablet) {
                    val resources = context.resources
                    // The left panel width dimension serves as the margin for placing the sliders.
                    val marginLarge = resources.getDimensionPixelSize(R.dimen.control_panel_left_panel_width_monitor_module)

                    // Re-anchors the crop slider to the operation mode button and to the parent
                    // with marginLarge, and ties the button back to the slider. Clearing one of
                    // the slider's sides drops its old anchor so the new ones govern.
                    cropLevelSlider?.also { slider ->
                        constraintSet.connect(slider.id, 3, operationModeButton.id, 4)
                        constraintSet.connect(slider.id, 6, 0, 6, marginLarge)
                        constraintSet.connect(operationModeButton.id, 6, slider.id, 6)
                        constraintSet.clear(slider.id, 7)
                    }

                    // The AFR slider is anchored to the crop slider only when the crop slider
                    // exists. The mode button panel is tied to the AFR slider in either case, and
                    // one AFR side is cleared.
                    afrTrackingSlider?.also { slider ->
                        cropLevelSlider?.also { cropSlider ->
                            constraintSet.connect(slider.id, 3, cropSlider.id, 3, 0)
                            constraintSet.connect(slider.id, 6, cropSlider.id, 7, marginLarge)
                        }
                        constraintSet.connect(binding.modeButtonPanelLayout.id, 6, slider.id, 7)
                        constraintSet.clear(slider.id, 7)
                    }
                } else {
                    // On phones, the crop level and AFR tracking buttons get the same visibility
                    // value as the operation mode button, and the mode button panel is anchored to
                    // the crop level button.
                    cropLevelButton?.let {
                        constraintSet.setVisibility(it.id, 0)
                        constraintSet.connect(binding.modeButtonPanelLayout.id, 3, it.id, 4)
                    }
                    afrTrackingButton?.let { constraintSet.setVisibility(it.id, 0) }
                }
            }

            // Both device types apply the visibility change to the bottom mode layout, and tablets
            // also apply it to the two sliders. Phone crop and AFR buttons are left unchanged.
            FramingUiType.MANUAL_ONLY -> {
                if (isTablet) {
                    constraintSet.setVisibility(binding.bottomModeLayout.id, 4)
                    cropLevelSlider?.let { constraintSet.setVisibility(it.id, 4) }
                    afrTrackingSlider?.let { constraintSet.setVisibility(it.id, 4) }
                } else {
                    constraintSet.setVisibility(binding.bottomModeLayout.id, 4)
                }
            }

            else -> {
            }
        }

        // Nothing reaches the panel until applyTo. A change made directly on a view after the
        // clone would be overwritten here, so all edits go through constraintSet.
        constraintSet.applyTo(settingsPanel)
    }

    /**
     * Also called from setFramingItemSelected and setInteractionLocked, which have already applied
     * the lock; checking again here does not change their result.
     */
    override fun setModeButtonEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        framingModeButton.setEnabled(resultEnable)
    }

    /**
     * One flag drives both the framing and auto framing setting icons.
     */
    override fun setSettingIconEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        framingSettingIcon.isEnabled = resultEnable
        autoFramingSettingIcon.isEnabled = resultEnable
    }

    /**
     * Dims the auto framing label together with the switch: ALPHA_76 when usable, ALPHA_40 when
     * not.
     */
    override fun setAutoFramingEnabled(enabled: Boolean) {
        val resultEnable = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        binding.autoFramingLabelTextView.alpha =
            if (resultEnable) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        autoFramingSwitch.isEnabled = resultEnable
    }

    override fun setAutoFraming(enabled: Boolean) {
        autoFramingSwitch.isChecked = enabled
    }

    override fun setOnChangeAutoFramingListener(listener: CompoundButton.OnCheckedChangeListener) {
        autoFramingSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Unlike most setters here, this one does not consult MONITOR_LOCK.
     */
    override fun setOperationModeButtonEnabled(enabled: Boolean) {
        operationModeButton.isEnabled = enabled
    }

    /**
     * Passes the selection to the inherited animateModeViews, together with the camera and
     * this-device icons.
     */
    fun updateRecModeIcons(selected: Boolean) {
        animateModeViews(selected, recModeIconCamera, recModeIconThisDevice)
    }

    override fun setHdmiUvcRecordModeIconAlpha(isOnlyHdmiUvcRecord: Boolean) {
        updateModeViewAlpha(isOnlyHdmiUvcRecord, recModeIconCamera, recModeIconThisDevice)
    }

    /**
     * Enables the panel and its divider together; the icons inside are not touched here.
     */
    override fun setHdmiUvcRecordModeEnabled(enabled: Boolean) {
        recModeLayout.isEnabled = enabled
        recModeDivider.isEnabled = enabled
    }

    /**
     * Uses GONE, not INVISIBLE, so the panel, icons and divider give up their space when hidden.
     */
    override fun setHdmiUvcRecordSettingsViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        recModeLayout.visibility = visibility
        recModeIconThisDevice.visibility = visibility
        recModeIconCamera.visibility = visibility
        recModeDivider.visibility = visibility
    }

    override fun setRecButtonEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        recButton.isEnabled = resultEnable
    }

    /**
     * Unlike setRecButtonEnabled, this ignores MONITOR_LOCK and uses controlsLocked instead. For
     * example, exposureFinished=true with controlsLocked=false enables the button even when the
     * preference lock is on.
     */
    fun setRecButtonState(enabled: Boolean, exposureFinished: Boolean, controlsLocked: Boolean) {
        recButton.isSelected = enabled
        recButton.isEnabled = exposureFinished && !controlsLocked
    }

    fun setRecLockButtonChecked(checked: Boolean) {
        recLockButton.isChecked = checked
    }

    /**
     * The rec lock label's alpha and its surrounding layout follow the switch's enabled state.
     */
    override fun setRecLockButtonEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        recLockButton.isEnabled = resultEnable
        binding.recLockTextView.alpha =
            if (resultEnable) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        binding.recLockLayout.isEnabled = resultEnable
    }

    override fun setPauseButtonEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        pauseButton.isEnabled = resultEnable
    }

    override fun setRestartButtonEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        binding.volumeTextRestartTextView.alpha =
            if (resultEnable) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        restartButton.isEnabled = resultEnable
    }

    override fun setPtzPanelEnabled(enabled: Boolean) {
        val resultEnable: Boolean = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
        ptzPanel.isEnabled = resultEnable
    }

    /**
     * Storage warning text and visibility are ignored in this portrait layout.
     */
    override fun setStorageWarningText(warningText: String) {
        // No-op
    }

    override fun setStorageWarningTextVisibility(visible: Boolean) {
        // No-op
    }

    /**
     * Locking disables almost every control. Unlocking re-enables only the back button, the
     * overlay and the rec lock switch; the rest stay off until their own setters run.
     */
    fun setInteractionLocked(isLock: Boolean) {
        if (isLock) {
            val disableAlpha = MonitorConstants.ALPHA_40

            backToHomeButton.isEnabled = false
            setModeButtonEnabled(false)
            setSettingIconEnabled(false)

            // Same disabling as the early-return branch of updateFramingState.
            transSmoothLayout.isEnabled = false
            transSmoothText.alpha = disableAlpha
            transSmoothStatus.alpha = disableAlpha
            transitionSpeedLayout.isEnabled = false
            transitionSpeedText.alpha = disableAlpha
            transitionSpeedValue.alpha = disableAlpha
            presetPlayPauseIcon.isEnabled = false
            presetSettingIcon.isEnabled = false
            presetAddIconLayout.isEnabled = false
            presetAddIcon.isEnabled = false
            licenseBadge.isEnabled = false
            framingPresetList.isEnabled = false

            setAutoFramingEnabled(false)
            setPauseButtonEnabled(false)
            setRestartButtonEnabled(false)

            binding.backgroundOverlay.isEnabled = false

            operationModeButton.isEnabled = false
            // Null-checked because these buttons are null on tablets; the slider calls below
            // likewise do nothing on phones.
            cropLevelButton?.isEnabled = false
            afrTrackingButton?.isEnabled = false
            setSliderEnabled(CameraSettingKey.FramingCropLevel, false)
            setSliderEnabled(CameraSettingKey.FramingAfrTrackingSpeed, false)

            setPtzPanelEnabled(false)
            setRecButtonEnabled(false)
            setRecLockButtonEnabled(false)
        } else {
            backToHomeButton.isEnabled = true
            binding.backgroundOverlay.isEnabled = true
            // Still stays off if MONITOR_LOCK is set, since the setter ANDs in the preference.
            setRecLockButtonEnabled(true)
        }
    }

    /**
     * Applies the preset at the list's current index through the controller, then ends any drag.
     */
    override fun onComplete() {
        val position = framingPresetList.currentPresetIndex
        controller.applyPreset(position)
        framingPresetList.cancelDrag()
    }

    /**
     * Static entry points that take the layout as an argument. Each sends one request to
     * controller and then cancels the preset list's drag.
     */
    companion object {
        const val PRESET_PAGE = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun onPresetAddClick(layout: MonitorFramingPortraitLayout) {
            layout.controller.requestSavePreset()
            layout.framingPresetList.cancelDrag()
        }

        @JvmStatic
        fun onTransSmoothClick(layout: MonitorFramingPortraitLayout) {
            layout.controller.requestTransitionType(FramingTransitionType.TRANS_SMOOTH)
            layout.framingPresetList.cancelDrag()
        }

        @JvmStatic
        fun onTransitionSpeedClick(layout: MonitorFramingPortraitLayout) {
            layout.controller.requestTransitionType(FramingTransitionType.TRANSITION_SPEED)
            layout.framingPresetList.cancelDrag()
        }

        /**
         * Toggles playback from the clicked view's selected state, which updateFramingMessage sets
         * to framingPresetSelector.enabled: unselected starts playback and selected stops it.
         */
        @JvmStatic
        fun onPresetPlayPauseClick(layout: MonitorFramingPortraitLayout, view: View) {
            val selected = view.isSelected
            val controller = layout.controller
            if (!selected) {
                controller.startPresetPlayback()
            } else {
                controller.stopPresetPlayback()
            }
            layout.framingPresetList.cancelDrag()
        }

        /**
         * The preset settings button requests transition type OTHER.
         */
        @JvmStatic
        fun onPresetSettingClick(layout: MonitorFramingPortraitLayout) {
            layout.controller.requestTransitionType(FramingTransitionType.OTHER)
            layout.framingPresetList.cancelDrag()
        }
    }
}
