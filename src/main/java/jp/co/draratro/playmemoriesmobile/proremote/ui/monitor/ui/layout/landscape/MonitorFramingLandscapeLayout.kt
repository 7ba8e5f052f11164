/*
 * Builds the landscape framing monitor screen: it finds its child views once inflation finishes,
 * wires their clicks and touches to the controller, and turns camera and preset state into enabled
 * flags, alpha levels, texts and visibility. onFinishInflate finds every child view by ID, stores
 * them in a MonitorViewHolder and only then assigns binding, so every getter and override that
 * goes through binding must run after inflation has completed. The isTablet flag picks which
 * nullable fields get filled: tablets get sliders and a second mode button, while phones get
 * option buttons and the record, rec-lock and HDMI/UVC controls. Most enable setters AND their
 * input with the MONITOR_LOCK preference, so while it is set, calling them with true still leaves
 * the control disabled.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.LockableHorizontalScrollView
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
import unnamed.ViewLookup
import unnamed.ControlItem
import unnamed.ErrorHandler
import unnamed.FramingPresetSelector
import unnamed.FramingTransitionType
import unnamed.FramingUiType
import unnamed.LabelProvider
import unnamed.MonitorConstants
import unnamed.MonitorViewHolder
import unnamed.TouchStateListener
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.PresetListBinding
import unnamed.MonitorFramingPtzPanelBinding
import unnamed.SliderBinding
import unnamed.SubscriptionUtil
import unnamed.ResourceHolder
import unnamed.MonitorPartsBinding
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.FramingMode

/**
 * Overrides the hooks of MonitorFramingLayout for the landscape arrangement. Fields filled in only
 * one isTablet branch stay null on the other form factor, which is why they are reached with ?.
 * throughout and why calls that target them do nothing there.
 */
class MonitorFramingLandscapeLayout : MonitorFramingLayout {

    /**
     * The three constructors only forward to the superclass; the two-argument form is the one
     * Android uses when it inflates this view from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defaultStyleAttr: Int) : super(context, attrs, defaultStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * Assigned once, at the end of onFinishInflate, and only after every required view has been
     * found. Reading it earlier, or after that method returned early for a missing view, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MonitorViewHolder
    /**
     * Set only on phones, in the non-tablet branch of onFinishInflate, so applyLockedState and the
     * click wiring reach it through ?. .
     */
    private var backToHomeView: MonitorBackToHomeView? = null
    /**
     * Set only on tablets, from binding.scrollToggle. setFramingItems and setModeButtonEnabled
     * keep it in step with framingModeButton.
     */
    private var monitorModeButton: MonitorModeChangeButton? = null
    /**
     * Phone-only button for FramingCropLevel, returned by getButtonFor for that key.
     */
    private var operationModeButton: MonitorCameraControlItemButton? = null
    /**
     * Tablet-only slider. Together with afrTrackingSpeedSlider it is bound to the FramingCropLevel
     * key, despite its name, and setSettingEnabled and updateFramingSlider always treat the two as
     * a pair.
     */
    private var framingCropLevelSlider: MonitorAutoFocusSlider? = null
    private var afrTrackingSpeedSlider: MonitorAutoFocusSlider? = null
    private var operationMotionSpeed: MonitorCameraControlItemButton? = null
    /**
     * Tablet-only pair of sliders, both bound to FramingAfrTrackingSpeed.
     */
    private var operationSensitivity1: MonitorAutoFocusSlider? = null
    private var operationSensitivity2: MonitorAutoFocusSlider? = null
    /**
     * Public fields with no Kotlin accessors, exposed to Java as plain fields. They are filled
     * only on phones and stay null on tablets.
     */
    @JvmField var recButton: AlphaImageViewLight? = null
    @JvmField var recLockSwitch: AlphaSwitch? = null
    private var hdmiUvcRecordSettingsLayout: LinearLayout? = null
    @JvmField var hdmiUvcRecordIconFirst: AlphaImageViewLight? = null
    @JvmField var hdmiUvcRecordIconSecond: AlphaImageViewLight? = null
    private var hdmiUvcRecordView: AlphaView? = null

    /**
     * Each of these getters reads binding on every access, so none of them can be used before
     * onFinishInflate completes. The holder slot behind a getter is named differently from the
     * property, and the rest of this class uses only the property names.
     */
    private val transSmoothText: StrokedTextView
        get() = binding.apertureLabel
    private val transSmoothStatus: StrokedTextView
        get() = binding.shutterLabel
    private val transSmoothLayout: LinearLayout
        get() = binding.waveLayout
    private val transitionSpeedText: StrokedTextView
        get() = binding.isoLabel
    private val transitionSpeedValue: StrokedTextView
        get() = binding.exposureLabel
    private val transitionSpeedLayout: LinearLayout
        get() = binding.isoLayout
    private val presetPlayPauseIcon: AlphaImageViewLight
        get() = binding.levelIconView
    private val presetSettingIcon: AlphaImageViewLight
        get() = binding.histogramIconView
    private val presetAddIconLayout: ConstraintLayout
        get() = binding.flashContainer
    private val presetAddIcon: AlphaImageViewLight
        get() = binding.flashIconView

    private val licenseBadge: AlphaImageViewLight
        get() = binding.gridIconView

    /**
     * Casts the bound preset holder's view; this throws ClassCastException if the layout places a
     * different view type there.
     */
    private val framingPresetList: MonitorFramingPresetList
        get() = binding.presetHolder.values as MonitorFramingPresetList

    private val pauseButton: AlphaImageViewLight
        get() = binding.zoomIconView
    private val restartButton: AlphaImageViewLight
        get() = binding.peakIconView
    private val framingSettingIcon: AlphaImageViewLight
        get() = binding.framingSettingIcon
    private val autoFramingSettingIcon: AlphaImageViewLight
        get() = binding.primaryIcon
    private val storageWarningText: StrokedTextView
        get() = binding.waveLabel

    private val framingModeButton: MonitorModeChangeButton
        get() = binding.monitorModeButton
    /**
     * Casts the first element of the mode-switcher binding to a button; this class sets it up as
     * the FramingOperationMode control on both form factors.
     */
    private val operationModeButtonView: MonitorCameraControlItemButton
        get() = binding.modeSwitcher.first as MonitorCameraControlItemButton
    private val ptzPanel: MonitorFramingPtzPanelLayout
        get() = binding.histogramHolder.root as MonitorFramingPtzPanelLayout
    private val autoFramingSwitch: AlphaSwitch
        get() = binding.primarySwitch

    /**
     * lock = true disables every framing, preset, PTZ and record control and dims the transition
     * rows to ALPHA_40. lock = false re-enables only back-to-home, the overlay and rec lock.
     * Everything else stays disabled until its own setter, setFramingItemSelected or
     * updateFramingState is called again.
     */
    fun applyLockedState(lock: Boolean) {
        if (lock) {
            val lowAlpha = MonitorConstants.ALPHA_40

            // backToHomeView exists only on phones, so on tablets this step does nothing.
            backToHomeView?.setEnabled(false)

            setModeButtonEnabled(false)
            setSettingIconEnabled(false)

            transSmoothLayout.isEnabled = false
            transSmoothText.alpha = lowAlpha
            transSmoothStatus.alpha = lowAlpha
            transitionSpeedLayout.isEnabled = false
            transitionSpeedText.alpha = lowAlpha
            transitionSpeedValue.alpha = lowAlpha

            presetPlayPauseIcon.isEnabled = false
            presetSettingIcon.isEnabled = false
            presetAddIconLayout.isEnabled = false
            presetAddIcon.isEnabled = false
            licenseBadge.isEnabled = false
            framingPresetList.isEnabled = false

            setAutoFramingEnabled(false)
            setPauseButtonEnabled(false)
            setRestartButtonEnabled(false)

            // The overlay and the operation-mode button are set directly here, without the
            // MONITOR_LOCK check that the helper setters apply.
            binding.overlayView.isEnabled = false
            operationModeButtonView.isEnabled = false
            operationModeButton?.isEnabled = false
            operationMotionSpeed?.isEnabled = false
            // Each key disables its two controls; on phones both calls do nothing because the
            // sliders are null.
            setSettingEnabled(CameraSettingKey.FramingCropLevel, false)
            setSettingEnabled(CameraSettingKey.FramingAfrTrackingSpeed, false)
            setPtzPanelEnabled(false)
            setRecButtonEnabled(false)
            setRecLockButtonEnabled(false)
        } else {
            backToHomeView?.setEnabled(true)
            binding.overlayView.isEnabled = true
            // This still goes through the MONITOR_LOCK check, so if the preference remains true
            // the rec-lock switch stays disabled even though lock is false.
            setRecLockButtonEnabled(true)
        }
    }

    /**
     * Enables or disables the pair of sliders behind a key. Keys other than FramingCropLevel and
     * FramingAfrTrackingSpeed are ignored, and on phones nothing changes because all four slider
     * fields are null.
     */
    fun setSettingEnabled(key: CameraSettingKey, enable: Boolean) {
        // Example: enable = true with MONITOR_LOCK stored as true gives false. A missing
        // preference reads as false, so it does not block enabling.
        val enableFlag = enable && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        when (key) {
            CameraSettingKey.FramingCropLevel -> {
                framingCropLevelSlider?.isEnabled = enableFlag
                afrTrackingSpeedSlider?.isEnabled = enableFlag
            }
            CameraSettingKey.FramingAfrTrackingSpeed -> {
                operationSensitivity1?.isEnabled = enableFlag
                operationSensitivity2?.isEnabled = enableFlag
            }
            else -> {
            }
        }
    }

    /**
     * Maps a key to its option button. On tablets the CropLevel and AfrTrackingSpeed fields are
     * null, so only FramingOperationMode yields a button there; any other key yields null.
     */
    override fun getButtonFor(key: CameraSettingKey): MonitorCameraControlItemButton? {
        return when (key) {
            CameraSettingKey.FramingOperationMode -> operationModeButtonView
            CameraSettingKey.FramingCropLevel -> operationModeButton
            CameraSettingKey.FramingAfrTrackingSpeed -> operationMotionSpeed
            else -> null
        }
    }

    /**
     * Feeds the same values list and current value to both sliders of the key through the shared
     * setupFramingSlider. Null sliders are skipped, so on phones this does nothing.
     */
    override fun updateFramingSlider(key: CameraSettingKey, values: ArrayList<*>, value: Int) {
        when (key) {
            CameraSettingKey.FramingCropLevel -> {
                framingCropLevelSlider?.let { MonitorFramingLayout.setupFramingSlider(key, values, value, it) }
                afrTrackingSpeedSlider?.let { MonitorFramingLayout.setupFramingSlider(key, values, value, it) }
            }
            CameraSettingKey.FramingAfrTrackingSpeed -> {
                operationSensitivity1?.let { MonitorFramingLayout.setupFramingSlider(key, values, value, it) }
                operationSensitivity2?.let { MonitorFramingLayout.setupFramingSlider(key, values, value, it) }
            }
            else -> {
            }
        }
    }

    /**
     * Routes a key to the setter for its control. The lock is applied here, and again inside each
     * setter, which gives the same result. FramingOperationMode is not handled here; it is changed
     * through setOperationModeButtonEnabled.
     */
    override fun setFramingItemSelected(key: CameraSettingKey, isEnable: Boolean) {
        val enableFlag = isEnable && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        when (key) {
            CameraSettingKey.FramingMode -> {
                setModeButtonEnabled(enableFlag)
            }
            CameraSettingKey.FramingAutoFraming -> {
                setAutoFramingEnabled(enableFlag)
            }
            CameraSettingKey.FramingPause -> {
                setPauseButtonEnabled(enableFlag)
            }
            CameraSettingKey.FramingRestart -> {
                setRestartButtonEnabled(enableFlag)
            }
            CameraSettingKey.FramingCropLevel -> {
                setSettingEnabled(key, enableFlag)
            }
            CameraSettingKey.FramingAfrTrackingSpeed -> {
                setSettingEnabled(key, enableFlag)
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing when getButtonFor returns null, for example for CropLevel on tablets.
     */
    override fun setFramingItemText(key: CameraSettingKey, text: String) {
        getButtonFor(key)?.setButtonText(text)
    }

    /**
     * Reads only framingModeButton. On tablets monitorModeButton receives the same list in
     * setFramingItems, so its entries match.
     */
    override fun getFramingItem(index: Int): LabelProvider? {
        return framingModeButton.getModeAt(index)
    }

    /**
     * Both mode buttons get the same items, selected index and touch callback, so a mode chosen on
     * either one reaches the same listener.
     */
    override fun setFramingItems(items: List<LabelProvider>, index: Int, callback: TouchStateListener) {
        framingModeButton.setModes(items, index, ControlItem.NONE, false)
        framingModeButton.setCallback(callback)
        monitorModeButton?.setModes(items, index, ControlItem.NONE, false)
        monitorModeButton?.setCallback(callback)
    }

    /**
     * Sets the enabled state and alpha of the transition rows and preset controls. With the
     * monitor locked, framing recording on, or trans-smooth unavailable, every preset control is
     * disabled and dimmed, and the method returns before any of the selector-based rules below
     * run.
     */
    override fun updateFramingState(isFramingRecording: Boolean, presetSelector: FramingPresetSelector, enabledOvercounting: Boolean, enabledPresetTransition: Boolean, isEnabledTransSmooth: Boolean, isEnabledTransSpeedValue: Boolean) {
        val alphaFull = MonitorConstants.ALPHA_100
        val alphaLow = MonitorConstants.ALPHA_40
        if (PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false) || isFramingRecording || !isEnabledTransSmooth) {
            transSmoothLayout.isEnabled = false
            transSmoothText.alpha = alphaLow
            transSmoothStatus.alpha = alphaLow
            transitionSpeedLayout.isEnabled = false
            transitionSpeedText.alpha = alphaLow
            transitionSpeedValue.alpha = alphaLow
            presetPlayPauseIcon.isEnabled = false
            presetSettingIcon.isEnabled = false
            presetAddIconLayout.isEnabled = false
            presetAddIcon.isEnabled = false
            licenseBadge.isEnabled = false
            framingPresetList.isEnabled = false
            return
        }
        transSmoothLayout.isEnabled = true
        transSmoothText.alpha = alphaFull
        transSmoothStatus.alpha = alphaFull
        // Example: isEnabledTransSpeedValue = true but transSmooth off gives speedEnabled = false,
        // so the speed row is disabled at ALPHA_40 while the trans-smooth row stays at full alpha.
        val speedEnabled = isEnabledTransSpeedValue && presetSelector.presetState.transSmooth
        transitionSpeedLayout.isEnabled = speedEnabled
        transitionSpeedText.alpha = if (speedEnabled) alphaFull else alphaLow
        transitionSpeedValue.alpha = if (speedEnabled) alphaFull else alphaLow
        // presetSelector.enabled is the same flag that updateFramingMessage copies into the
        // play/pause icon's selected state. While it is true, adding, deleting and dragging
        // presets are all blocked.
        val isDisabled = presetSelector.enabled
        // The play/pause icon needs at least one available preset and enabledPresetTransition to
        // be true; an empty list leaves it disabled.
        presetPlayPauseIcon.isEnabled = presetSelector.getAvailablePresets().isNotEmpty() && enabledPresetTransition
        presetSettingIcon.isEnabled = true
        // presetAddIcon is the visual state, while presetAddIconLayout carries the click that
        // calls requestSavePreset; the two are set separately below.
        presetAddIcon.isEnabled = !isDisabled && presetSelector.canAddPreset() && enabledOvercounting
        // When no paid preset is available, the layout ignores canAddPreset. Example: isDisabled =
        // false, enabledOvercounting = true, canAddPreset = false gives a disabled icon but an
        // enabled layout and badge, so a tap still reaches requestSavePreset. In the paid branch
        // licenseBadge is not touched and keeps its previous state.
        if (presetSelector.devicePreset?.isAvailablePaidPreset == true) {
            presetAddIconLayout.isEnabled = !isDisabled && presetSelector.canAddPreset() && enabledOvercounting
        } else {
            presetAddIconLayout.isEnabled = !isDisabled && enabledOvercounting
            licenseBadge.isEnabled = !isDisabled && enabledOvercounting
        }
        framingPresetList.isEnabled = enabledPresetTransition
        // Deleting presets needs transitions enabled and presetSelector.enabled to be false.
        framingPresetList.setDeleteIconEnable(enabledPresetTransition && !isDisabled)
    }

    /**
     * Refreshes the texts and the preset list from the selector. The play/pause icon's selected
     * state decides what the next click does in onPresetPlayPauseClick.
     */
    override fun updateFramingMessage(presetSelector: FramingPresetSelector, transitionSpeedValue: String, availableTransitionSpeeds: List<PresetAction>) {
        presetPlayPauseIcon.isSelected = presetSelector.enabled
        // getString and getText both give a CharSequence, so either branch fits text.
        this.transSmoothStatus.text = if (presetSelector.presetState.transSmooth)
            context.getString(R.string.framing_trans_smooth_status_on)
        else
            context.getText(R.string.framing_trans_smooth_status_off)
        this.transitionSpeedValue.text = transitionSpeedValue

        if (SubscriptionUtil.isSupportedCountry()) {
            // The badge shows only in a supported country, with no paid preset available and no
            // room to add a preset; in every other case it is GONE.
            licenseBadge.visibility = if (presetSelector.devicePreset?.isAvailablePaidPreset != true && !presetSelector.canAddPreset()) View.VISIBLE else View.GONE
        } else {
            licenseBadge.visibility = View.GONE
        }

        // The list is sized from the first preset group's maximum; a missing device preset,
        // missing groups or an empty list gives 0. Thumbnails, selection and drag state are
        // applied after it has been sized.
        framingPresetList.createPresetViews(presetSelector.devicePreset?.presetGroups?.firstOrNull()?.getPresetMax() ?: 0)
        // This cast is unchecked: generics are erased, so a list holding other types fails only
        // later, when its elements are read as FramingPreset.
        framingPresetList.setPresetThumbnail(presetSelector.getAvailablePresets() as List<FramingPreset>)
        framingPresetList.selectPreset(presetSelector.indexOfPreset(), availableTransitionSpeeds)
        framingPresetList.setPresetDragDropEnable(!presetSelector.enabled)
    }

    /**
     * getResourceName throws Resources.NotFoundException for an ID that is not a resource, so the
     * report itself could throw before ErrorHandler.fail runs.
     */
    private fun reportMissingView(id: Int) {
        ErrorHandler.fail("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Views whose result is kept as nullable are optional. A required view that is missing is
     * reported, and the method returns at once, so binding stays unset and no listener below is
     * attached.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Look up the child views; a missing required view is reported and binding stops there.
        val rootLayout = ViewLookup.findViewByIdRecursive(this, 2131296788)
        // Optional views are bound only when found, through ?.let, and otherwise stay null in the
        // holder.
        val primaryToggle = ViewLookup.findViewByIdRecursive(this, 2131296790)?.let { ResourceHolder.bindCameraControlItem(it) }
        val primaryPanel = ViewLookup.findViewByIdRecursive(this, 2131296792)?.let { SliderBinding.bind(it) }
        val primaryContainer = ViewLookup.findViewByIdRecursive(this, 2131296795) as ConstraintLayout?
        if (primaryContainer == null) {
            reportMissingView(2131296795)
            return
        }
        val primaryIcon = ViewLookup.findViewByIdRecursive(this, 2131296797) as AlphaImageViewLight?
        if (primaryIcon == null) {
            reportMissingView(2131296797)
            return
        }
        val primarySwitch = ViewLookup.findViewByIdRecursive(this, 2131296799) as AlphaSwitch?
        if (primarySwitch == null) {
            reportMissingView(2131296799)
            return
        }
        val primaryLabel = ViewLookup.findViewByIdRecursive(this, 2131296801) as StrokedTextView?
        if (primaryLabel == null) {
            reportMissingView(2131296801)
            return
        }
        val secondaryPanel = ViewLookup.findViewByIdRecursive(this, 2131296803)?.let { SliderBinding.bind(it) }
        val tertiaryPanel = ViewLookup.findViewByIdRecursive(this, 2131296804)?.let { SliderBinding.bind(it) }
        val scrollPanel = ViewLookup.findViewByIdRecursive(this, 2131296805) as LockableHorizontalScrollView?
        val scrollToggle = ViewLookup.findViewByIdRecursive(this, 2131296806) as MonitorModeChangeButton?
        val scrollIcon = ViewLookup.findViewByIdRecursive(this, 2131296807) as AlphaImageViewLight?
        val scrollContainer = ViewLookup.findViewByIdRecursive(this, 2131296808) as ConstraintLayout?
        if (scrollContainer == null) {
            reportMissingView(2131296808)
            return
        }
        val scrollSelector = ViewLookup.findViewByIdRecursive(this, 2131296810)?.let { ResourceHolder.bindCameraControlItem(it) }
        val scrollPanelTwo = ViewLookup.findViewByIdRecursive(this, 2131296813)?.let { SliderBinding.bind(it) }
        val scrollSelectorTwo = ViewLookup.findViewByIdRecursive(this, 2131296829)?.let { MonitorPartsBinding.bindBackToHome(it) }
        val footerContainer = ViewLookup.findViewByIdRecursive(this, 2131296832) as ConstraintLayout?
        val footerIcon = ViewLookup.findViewByIdRecursive(this, 2131296834) as AlphaImageViewLight?
        val footerOverlay = ViewLookup.findViewByIdRecursive(this, 2131296836) as AlphaView?
        val footerSwitch = ViewLookup.findViewByIdRecursive(this, 2131296838) as AlphaSwitch?
        val footerLabel = ViewLookup.findViewByIdRecursive(this, 2131296840) as StrokedTextView?
        val footerOverlayTwo = ViewLookup.findViewByIdRecursive(this, 2131296842) as AlphaView?
        val footerIconTwo = ViewLookup.findViewByIdRecursive(this, 2131296844) as AlphaImageViewLight?
        val footerIconThree = ViewLookup.findViewByIdRecursive(this, 2131296846) as AlphaImageViewLight?
        val footerLayout = ViewLookup.findViewByIdRecursive(this, 2131296848) as LinearLayout?
        if (ViewLookup.findViewByIdRecursive(this, 2131296851) as ScrollView? == null) {
            reportMissingView(2131296851)
            return
        }
        val footerPanel = ViewLookup.findViewByIdRecursive(this, 2131296853) as ConstraintLayout?
        val topBarLayout = ViewLookup.findViewByIdRecursive(this, 2131296854) as LinearLayout?
        val monitorModeChangeButton = ViewLookup.findViewByIdRecursive(this, 2131296855) as MonitorModeChangeButton?
        if (monitorModeChangeButton == null) {
            reportMissingView(2131296855)
            return
        }
        val modeSwitcherView = ViewLookup.findViewByIdRecursive(this, 2131296857)
        if (modeSwitcherView == null) {
            reportMissingView(2131296857)
            return
        }
        // Bound only after the null check, because bindCameraControlItem takes a non-null view.
        val modeSwitcher = ResourceHolder.bindCameraControlItem(modeSwitcherView)
        val zoomIconView = ViewLookup.findViewByIdRecursive(this, 2131296860) as AlphaImageViewLight?
        if (zoomIconView == null) {
            reportMissingView(2131296860)
            return
        }
        val overlayView = ViewLookup.findViewByIdRecursive(this, 2131296862) as AlphaView?
        if (overlayView == null) {
            reportMissingView(2131296862)
            return
        }
        val frameContainer = ViewLookup.findViewByIdRecursive(this, 2131296864) as FrameLayout?
        val flashIconView = ViewLookup.findViewByIdRecursive(this, 2131296865) as AlphaImageViewLight?
        if (flashIconView == null) {
            reportMissingView(2131296865)
            return
        }
        val flashContainer = ViewLookup.findViewByIdRecursive(this, 2131296866) as ConstraintLayout?
        if (flashContainer == null) {
            reportMissingView(2131296866)
            return
        }
        val gridIconView = ViewLookup.findViewByIdRecursive(this, 2131296869) as AlphaImageViewLight?
        if (gridIconView == null) {
            reportMissingView(2131296869)
            return
        }
        val gridContainer = ViewLookup.findViewByIdRecursive(this, 2131296871) as FrameLayout?
        val presetHolderView = ViewLookup.findViewByIdRecursive(this, 2131296872)
        if (presetHolderView == null) {
            reportMissingView(2131296872)
            return
        }
        // The preset-list binding is created only after its view is confirmed, and the
        // framingPresetList getter casts its values field.
        val presetHolder = PresetListBinding.bind(presetHolderView)
        val levelIconView = ViewLookup.findViewByIdRecursive(this, 2131296874) as AlphaImageViewLight?
        if (levelIconView == null) {
            reportMissingView(2131296874)
            return
        }
        val levelContainer = ViewLookup.findViewByIdRecursive(this, 2131296876) as ConstraintLayout?
        if (levelContainer == null) {
            reportMissingView(2131296876)
            return
        }
        val histogramIconView = ViewLookup.findViewByIdRecursive(this, 2131296878) as AlphaImageViewLight?
        if (histogramIconView == null) {
            reportMissingView(2131296878)
            return
        }
        ViewLookup.findViewByIdRecursive(this, 2131296883)
        val histogramHolderView = ViewLookup.findViewByIdRecursive(this, 2131296884)
        if (histogramHolderView == null) {
            reportMissingView(2131296884)
            return
        }
        val histogramHolder = MonitorFramingPtzPanelBinding.bind(histogramHolderView)
        val peakIconView = ViewLookup.findViewByIdRecursive(this, 2131296887) as AlphaImageViewLight?
        if (peakIconView == null) {
            reportMissingView(2131296887)
            return
        }
        val peakLabel = ViewLookup.findViewByIdRecursive(this, 2131296889) as StrokedTextView?
        if (peakLabel == null) {
            reportMissingView(2131296889)
            return
        }
        ViewLookup.findViewByIdRecursive(this, 2131296891)
        val settingIcon = ViewLookup.findViewByIdRecursive(this, 2131296892) as AlphaImageViewLight?
        if (settingIcon == null) {
            reportMissingView(2131296892)
            return
        }
        val waveContainer = ViewLookup.findViewByIdRecursive(this, 2131296894) as ConstraintLayout?
        if (waveContainer == null) {
            reportMissingView(2131296894)
            return
        }
        val waveLabel = ViewLookup.findViewByIdRecursive(this, 2131296895) as StrokedTextView?
        if (waveLabel == null) {
            reportMissingView(2131296895)
            return
        }
        val waveLayout = ViewLookup.findViewByIdRecursive(this, 2131296898) as LinearLayout?
        if (waveLayout == null) {
            reportMissingView(2131296898)
            return
        }
        val shutterLabel = ViewLookup.findViewByIdRecursive(this, 2131296900) as StrokedTextView?
        if (shutterLabel == null) {
            reportMissingView(2131296900)
            return
        }
        val apertureLabel = ViewLookup.findViewByIdRecursive(this, 2131296902) as StrokedTextView?
        if (apertureLabel == null) {
            reportMissingView(2131296902)
            return
        }
        val isoLayout = ViewLookup.findViewByIdRecursive(this, 2131296904) as LinearLayout?
        if (isoLayout == null) {
            reportMissingView(2131296904)
            return
        }
        val isoLabel = ViewLookup.findViewByIdRecursive(this, 2131296906) as StrokedTextView?
        if (isoLabel == null) {
            reportMissingView(2131296906)
            return
        }
        val exposureLabel = ViewLookup.findViewByIdRecursive(this, 2131296908) as StrokedTextView?
        if (exposureLabel == null) {
            reportMissingView(2131296908)
            return
        }

        // At this point every required slot is non-null, and the holder's non-null fields depend
        // on that.
        val holder = MonitorViewHolder()
        holder.rootView = rootLayout
        holder.primaryToggle = primaryToggle
        holder.primaryPanel = primaryPanel
        holder.primaryContainer = primaryContainer
        holder.primaryIcon = primaryIcon
        holder.primarySwitch = primarySwitch
        holder.primaryLabel = primaryLabel
        holder.secondaryPanel = secondaryPanel
        holder.tertiaryPanel = tertiaryPanel
        holder.scrollPanel = scrollPanel
        holder.scrollToggle = scrollToggle
        holder.scrollIcon = scrollIcon
        holder.scrollContainer = scrollContainer
        holder.scrollSelector = scrollSelector
        holder.scrollPanelTwo = scrollPanelTwo
        holder.scrollSelectorTwo = scrollSelectorTwo
        holder.footerContainer = footerContainer
        holder.footerIcon = footerIcon
        holder.footerOverlay = footerOverlay
        holder.footerSwitch = footerSwitch
        holder.footerLabel = footerLabel
        holder.footerOverlayTwo = footerOverlayTwo
        holder.footerIconTwo = footerIconTwo
        holder.footerIconThree = footerIconThree
        holder.footerLayout = footerLayout
        holder.footerPanel = footerPanel
        holder.topBarLayout = topBarLayout
        holder.monitorModeButton = monitorModeChangeButton
        holder.modeSwitcher = modeSwitcher
        holder.zoomIconView = zoomIconView
        holder.overlayView = overlayView
        holder.frameContainer = frameContainer
        holder.flashIconView = flashIconView
        holder.flashContainer = flashContainer
        holder.gridIconView = gridIconView
        holder.gridContainer = gridContainer
        holder.presetHolder = presetHolder
        holder.levelIconView = levelIconView
        holder.levelContainer = levelContainer
        holder.histogramIconView = histogramIconView
        holder.histogramHolder = histogramHolder
        holder.peakIconView = peakIconView
        holder.peakLabel = peakLabel
        holder.framingSettingIcon = settingIcon
        holder.waveContainer = waveContainer
        holder.waveLabel = waveLabel
        holder.waveLayout = waveLayout
        holder.shutterLabel = shutterLabel
        holder.apertureLabel = apertureLabel
        holder.isoLayout = isoLayout
        holder.isoLabel = isoLabel
        holder.exposureLabel = exposureLabel
        // The getters above become usable only from this assignment onward.
        binding = holder

        val context = this.context

        // Clicks are forwarded to controller.requestClick with the view itself, so the controller
        // tells the buttons apart by the view it receives.
        framingSettingIcon.setOnClickListener { view ->
            controller.requestClick(view)
        }
        binding.scrollIcon?.setOnClickListener { view ->
            controller.requestClick(view)
        }
        presetAddIconLayout.setOnClickListener {
            controller.requestSavePreset()
        }

        transSmoothLayout.setOnClickListener {
            onTransSmoothClick()
        }
        // The label is the resource string followed by " : ", and updateFramingMessage puts the
        // status in a separate view.
        transSmoothText.text = context.resources.getString(R.string.framing_trans_smooth_label_name) + " : "

        transitionSpeedLayout.setOnClickListener {
            onTransitionSpeedClick()
        }
        transitionSpeedText.text = context.resources.getString(R.string.framing_trans_speed_label_name) + " : "

        presetPlayPauseIcon.setOnClickListener { view ->
            onPresetPlayPauseClick(view)
        }
        presetSettingIcon.setOnClickListener {
            onOtherPresetClick()
        }

        // This layout is registered as the callback for both the preset list and the PTZ panel.
        framingPresetList.setCallback(this)
        pauseButton.setOnClickListener { view ->
            controller.requestClick(view)
        }
        restartButton.setOnClickListener { view ->
            controller.requestClick(view)
        }
        autoFramingSettingIcon.setOnClickListener { view ->
            controller.requestClick(view)
        }

        ptzPanel.setCallback(this)

        // The operation-mode button is set up on both form factors; the crop-level and
        // tracking-speed controls are set up per branch below.
        setupFramingButton(CameraSettingKey.FramingOperationMode, operationModeButtonView)

        // Returning true consumes every touch, so touches on this container do not reach views
        // underneath.
        binding.levelContainer.setOnTouchListener { _, _ -> true }

        val afrTrackingSpeed = CameraSettingKey.FramingAfrTrackingSpeed
        val operationCropLevel = CameraSettingKey.FramingCropLevel

        // Tablets use sliders for crop level and tracking speed, two per key, each pair bound to
        // the same key, so updateFramingSlider and setSettingEnabled drive them together.
        if (isTablet) {
            binding.topBarLayout?.setOnTouchListener { _, _ -> true }
            binding.frameContainer?.setOnTouchListener { _, _ -> true }
            binding.gridContainer?.setOnTouchListener { _, _ -> true }

            monitorModeButton = binding.scrollToggle
            framingCropLevelSlider = binding.scrollPanelTwo?.root as MonitorAutoFocusSlider?
            framingCropLevelSlider?.let { bindSliderListener(operationCropLevel, it) }
            afrTrackingSpeedSlider = binding.tertiaryPanel?.root as MonitorAutoFocusSlider?
            afrTrackingSpeedSlider?.let { bindSliderListener(operationCropLevel, it) }
            operationSensitivity1 = binding.primaryPanel?.root as MonitorAutoFocusSlider?
            operationSensitivity1?.let { bindSliderListener(afrTrackingSpeed, it) }
            operationSensitivity2 = binding.secondaryPanel?.root as MonitorAutoFocusSlider?
            operationSensitivity2?.let { bindSliderListener(afrTrackingSpeed, it) }

            // Touching the seek bar cancels any preset drag. Returning false leaves the event
            // unconsumed, so the seek bar still handles the slide.
            afrTrackingSpeedSlider?.autoFocusSliderSeekBar?.setOnTouchListener { _, _ ->
                framingPresetList.cancelDrag()
                false
            }
            operationSensitivity2?.autoFocusSliderSeekBar?.setOnTouchListener { _, _ ->
                framingPresetList.cancelDrag()
                false
            }

        } else {
            binding.scrollContainer.setOnTouchListener { _, _ -> true }
            binding.footerContainer?.setOnTouchListener { _, _ -> true }

            backToHomeView = binding.scrollSelectorTwo?.second as MonitorBackToHomeView?
            backToHomeView?.setOnClickListener { view ->
                controller.requestClick(view)
            }
            operationModeButton = binding.scrollSelector?.first as MonitorCameraControlItemButton?
            operationModeButton?.let { setupFramingButton(operationCropLevel, it) }
            operationMotionSpeed = binding.primaryToggle?.first as MonitorCameraControlItemButton?
            operationMotionSpeed?.let { setupFramingButton(afrTrackingSpeed, it) }
            recButton = binding.footerIcon
            recButton?.setOnClickListener { view ->
                controller.requestClick(view)
            }
            recLockSwitch = binding.footerSwitch
            // Every checked change, including one set from code, is passed to requestRecLock with
            // the new state.
            recLockSwitch?.setOnCheckedChangeListener { _, isChecked ->
                controller.requestRecLock(isChecked)
            }
            hdmiUvcRecordSettingsLayout = binding.footerLayout
            hdmiUvcRecordSettingsLayout?.setOnClickListener { view ->
                controller.requestHdmiUvcRecordSettingsCameraMode(view)
            }
            hdmiUvcRecordIconFirst = binding.footerIconThree
            hdmiUvcRecordIconSecond = binding.footerIconTwo
            hdmiUvcRecordView = binding.footerOverlayTwo
        }
    }

    /**
     * Dims the auto-framing label to ALPHA_40 and disables the switch whenever enabled is false or
     * the monitor is locked.
     */
    override fun setAutoFramingEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        binding.primaryLabel.alpha = if (isEnabled) {
            MonitorConstants.ALPHA_100
        } else {
            MonitorConstants.ALPHA_40
        }
        autoFramingSwitch.isEnabled = isEnabled
    }

    /**
     * Replaces any earlier listener, because a CompoundButton keeps only one.
     */
    override fun setOnChangeAutoFramingListener(listener: CompoundButton.OnCheckedChangeListener) {
        autoFramingSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * On a CompoundButton, changing isChecked from code fires the listener set above, but only
     * when the value actually changes.
     */
    override fun setAutoFraming(enabled: Boolean) {
        autoFramingSwitch.isChecked = enabled
    }

    /**
     * Keeps both mode buttons in the same state; on phones only framingModeButton exists.
     */
    override fun setModeButtonEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        framingModeButton.isEnabled = isEnabled
        monitorModeButton?.isEnabled = isEnabled
    }

    override fun setStorageWarningText(text: String) {
        storageWarningText.text = text
    }

    override fun setStorageWarningTextVisibility(show: Boolean) {
        storageWarningText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Like the other setters, the lock check here means a true argument cannot override
     * MONITOR_LOCK.
     */
    override fun setPauseButtonEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        pauseButton.isEnabled = isEnabled
    }

    /**
     * The peakLabel alpha follows the button, at ALPHA_100 when enabled and ALPHA_40 when not.
     */
    override fun setRestartButtonEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        binding.peakLabel.alpha = if (isEnabled) {
            MonitorConstants.ALPHA_100
        } else {
            MonitorConstants.ALPHA_40
        }
        restartButton.isEnabled = isEnabled
    }

    override fun setPtzPanelEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        ptzPanel.isEnabled = isEnabled
    }

    /**
     * Sets the state exactly as given; unlike its neighbours it does not combine it with
     * MONITOR_LOCK, so applyLockedState disables this button directly.
     */
    override fun setOperationModeButtonEnabled(enabled: Boolean) {
        operationModeButtonView.isEnabled = enabled
    }

    /**
     * scrollIcon is optional in the holder, so it is updated only when the layout provides it.
     */
    override fun setSettingIconEnabled(enabled: Boolean) {
        val isEnabled = enabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        framingSettingIcon.isEnabled = isEnabled
        autoFramingSettingIcon.isEnabled = isEnabled
        binding.scrollIcon?.isEnabled = isEnabled
    }

    /**
     * FULL only makes the root visible on tablets and does not restore anything that AUTO_ONLY or
     * MANUAL_ONLY hid. Any other uiType leaves the views unchanged.
     */
    override fun setFramingUiType(uiType: FramingUiType) {

        if (uiType == FramingUiType.FULL) {
            if (isTablet) {
                binding.rootView?.visibility = View.VISIBLE
            }
            return
        }

        if (uiType == FramingUiType.AUTO_ONLY) {
            // These are hidden directly; the changes below go through a ConstraintSet cloned from
            // scrollContainer and take effect only when applyTo runs.
            binding.primaryContainer.visibility = View.GONE
            ptzPanel.visibility = View.GONE
            val set = ConstraintSet()
            set.clone(binding.scrollContainer)
            // On tablets this hides one slider of each pair, hides footerPanel and shows
            // scrollPanel.
            if (isTablet) {
                framingCropLevelSlider?.visibility = View.GONE
                operationSensitivity1?.visibility = View.GONE
                binding.footerPanel?.let {
                    set.setVisibility(it.id, View.GONE)
                }
                binding.scrollPanel?.let {
                    set.setVisibility(it.id, View.VISIBLE)
                }
            } else {
                // On phones the level container and the preset list are hidden, and the framing
                // mode button is re-anchored to the operation-mode button, which is made visible
                // along with the two option buttons.
                set.setVisibility(binding.levelContainer.id, View.GONE)
                set.setVisibility(framingPresetList.id, View.GONE)
                // Align the bottom (4) and top (3) edges with the operation mode button.
                set.connect(framingModeButton.id, 4, operationModeButtonView.id, 4)
                set.connect(framingModeButton.id, 3, operationModeButtonView.id, 3)
                set.setVisibility(operationModeButtonView.id, View.VISIBLE)
                operationModeButton?.let { set.setVisibility(it.id, View.VISIBLE) }
                operationMotionSpeed?.let { set.setVisibility(it.id, View.VISIBLE) }
            }
            set.applyTo(binding.scrollContainer)
            return
        }

        // Hides primaryContainer; the PTZ panel stays visible, unlike in AUTO_ONLY.
        if (uiType == FramingUiType.MANUAL_ONLY) {
            binding.primaryContainer.visibility = View.GONE
            if (isTablet) {
                framingCropLevelSlider?.visibility = View.GONE
                operationSensitivity1?.visibility = View.GONE
            } else {
                // The constraints are cloned from waveContainer, so the change affects only the
                // PTZ panel's constraints within that container.
                val set = ConstraintSet()
                set.clone(binding.waveContainer)
                // Drop the top (3) constraint of the PTZ panel.
                set.clear(ptzPanel.id, 3)
                set.applyTo(binding.waveContainer)
            }
        }
    }

    /**
     * Applies the preset at the list's current index, then cancels any drag still in progress.
     */
    override fun onComplete() {
        controller.applyPreset(framingPresetList.currentPresetIndex)
        framingPresetList.cancelDrag()
    }

    /**
     * Each of these click handlers sends one request to the controller and then cancels any preset
     * drag, so the list never stays mid-drag after another control is used.
     */
    fun onTransSmoothClick() {
        controller.requestTransitionType(FramingTransitionType.TRANS_SMOOTH)
        framingPresetList.cancelDrag()
    }

    fun onTransitionSpeedClick() {
        controller.requestTransitionType(FramingTransitionType.TRANSITION_SPEED)
        framingPresetList.cancelDrag()
    }

    fun onOtherPresetClick() {
        controller.requestTransitionType(FramingTransitionType.OTHER)
        framingPresetList.cancelDrag()
    }

    fun onDefaultPresetClick() {
        controller.requestApplyDefaultPreset()
        framingPresetList.cancelDrag()
    }

    /**
     * The icon's selected state is not toggled here. It changes only when updateFramingMessage
     * next copies presetSelector.enabled into it, and until then repeated clicks send the same
     * request.
     */
    fun onPresetPlayPauseClick(view: View) {
        if (!view.isSelected) {
            controller.startPresetPlayback()
        } else {
            controller.stopPresetPlayback()
        }
        framingPresetList.cancelDrag()
    }

    /**
     * On tablets all four fields are null, so this does nothing.
     */
    override fun setHdmiUvcRecordSettingsViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        hdmiUvcRecordSettingsLayout?.visibility = visibility
        hdmiUvcRecordIconFirst?.visibility = visibility
        hdmiUvcRecordIconSecond?.visibility = visibility
        hdmiUvcRecordView?.visibility = visibility
    }

    /**
     * Both icons must be present, which means phones only; otherwise the method returns without
     * changing any alpha.
     */
    override fun setHdmiUvcRecordModeIconAlpha(isHdmiUvcOnlyNotTogether: Boolean) {
        val firstIcon = hdmiUvcRecordIconSecond ?: return
        val secondIcon = hdmiUvcRecordIconFirst ?: return
        updateModeViewAlpha(isHdmiUvcOnlyNotTogether, firstIcon, secondIcon)
    }

    /**
     * Only the layout and its overlay change state; the icons keep theirs.
     */
    override fun setHdmiUvcRecordModeEnabled(isEnable: Boolean) {
        hdmiUvcRecordSettingsLayout?.isEnabled = isEnable
        hdmiUvcRecordView?.isEnabled = isEnable
    }

    override fun setRecButtonEnabled(isEnabled: Boolean) {
        val isReallyEnabled = isEnabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        recButton?.isEnabled = isReallyEnabled
    }

    /**
     * The rec-lock label uses ALPHA_76 rather than ALPHA_100 when enabled, and ALPHA_40 when
     * disabled.
     */
    override fun setRecLockButtonEnabled(isEnabled: Boolean) {
        val isReallyEnabled = isEnabled && !PreferenceStore.boolValue(PreferenceKey.MONITOR_LOCK, false)
        recLockSwitch?.isEnabled = isReallyEnabled
        binding.footerLabel?.let {
            it.alpha = if (isReallyEnabled) {
                MonitorConstants.ALPHA_76
            } else {
                MonitorConstants.ALPHA_40
            }
        }
        binding.footerOverlay?.isEnabled = isReallyEnabled
    }

    companion object {
        private const val defaultIndex = 0
    }
}
