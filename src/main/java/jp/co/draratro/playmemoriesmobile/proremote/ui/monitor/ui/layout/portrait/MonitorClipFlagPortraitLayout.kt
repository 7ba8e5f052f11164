/*
 * Portrait layout of the clip flag monitor screen: it binds its children once inflated, routes
 * their clicks and the REC lock toggle to handlers inherited from MonitorClipFlagLayout, and
 * offers setters that enable, show or mark those children. setRecButtonEnabled and
 * setRecLockButtonEnabled also read the stored MONITOR_LOCK preference, so while it is true those
 * controls stay disabled whatever the caller asks. Every view getter reads the lateinit binding,
 * so nothing here may run before onFinishInflate.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorClipFlagLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView
import unnamed.ActivityLayoutBinder
import unnamed.MonitorConstants
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.MonitorPartsBinding

internal class MonitorClipFlagPortraitLayout : MonitorClipFlagLayout {

    //region variable

    lateinit var binding: ActivityLayoutBinder

    companion object {
        const val DEFAULT_VALUE = 0
    }

    //endregion

    //region constructor

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //endregion

    //region override

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be set before the listener lines below, since each button getter reads
        // it.
        binding = ActivityLayoutBinder.bindMonitorClipFlagPortrait(this)
        // All seven click listeners share one handler that picks the action by which view was
        // clicked.
        backToHomeButton.setOnClickListener { onClickHandler(view = it) }
        offButtonArea.setOnClickListener { onClickHandler(view = it) }
        okButtonArea.setOnClickListener { onClickHandler(view = it) }
        ngButtonArea.setOnClickListener { onClickHandler(view = it) }
        keepButtonArea.setOnClickListener { onClickHandler(view = it) }
        recButton.setOnClickListener { onClickHandler(view = it) }
        recModeLayout.setOnClickListener { onClickHandler(view = it) }
        // The switch reports through onCheckedChangeHandler whether the user or setRecLockChecked
        // changed its state.
        recLockButton.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeHandler(buttonView = recLockButton, isChecked = isChecked)
        }
    }

    /** Each button's click goes to the MonitorClipFlagLayout call for it. */
    private fun onClickHandler(view: View) {
        // Views are matched by identity, and a view not listed falls through with no action.
        when (view) {
            backToHomeButton -> onBackToHomeClicked()
            offButtonArea -> onOffButtonClicked()
            okButtonArea -> onOkButtonClicked()
            ngButtonArea -> onNgButtonClicked()
            keepButtonArea -> onKeepButtonClicked()
            recButton -> onRecButtonClicked()
            recModeLayout -> onHdmiUvcRecordSettingButtonClicked()
        }
    }

    /** The REC lock switch's change goes to the MonitorClipFlagLayout call for it. */
    private fun onCheckedChangeHandler(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView == recLockButton) onRecLockChecked(isChecked)
    }

    //endregion

    //region property

    // The back-to-home button is the root view of an included binding
    private val backToHomeButton: LinearLayout
        get() = (binding.layoutRoot as MonitorPartsBinding).second as MonitorBackToHomeView

    private val offButtonArea: FrameLayout
        get() = binding.secondButton as FrameLayout

    private val okButtonArea: FrameLayout
        get() = binding.footerHolder as FrameLayout

    private val ngButtonArea: FrameLayout
        get() = binding.headerLayout as FrameLayout

    private val keepButtonArea: FrameLayout
        get() = binding.contentRoot as FrameLayout

    /**
     * Builds a new list of the four flag icons on every access.
     */
    private val buttons: List<AlphaImageView>
        get() = listOf(
            binding.thirdButton as AlphaImageView,
            binding.titleView as AlphaImageView,
            binding.firstButton as AlphaImageView,
            binding.rootView as AlphaImageView
        )

    /**
     * Order is off, ok, ng, keep, and showSelectedFlag hands this order to setSelectedFlag.
     */
    private val buttonAreas: List<FrameLayout>
        get() = listOf(offButtonArea, okButtonArea, ngButtonArea, keepButtonArea)

    private val recButton: AlphaImageViewLight
        get() = binding.headerView as AlphaImageViewLight

    private val recLockButton: AlphaSwitch
        get() = binding.secondTextView as AlphaSwitch

    private val recModeDivider: AlphaView
        get() = binding.fourthTextView as AlphaView

    private val recModeIconCamera: AlphaImageViewLight
        get() = binding.fifthTextView as AlphaImageViewLight

    private val recModeIconThisDevice: AlphaImageViewLight
        get() = binding.sixthTextView as AlphaImageViewLight

    private val recModeLayout: LinearLayout
        get() = binding.headerHolder as LinearLayout

    //endregion

    //region public

    fun updateRecButton(
        isRecording: Boolean,
        isButtonEnabled: Boolean,
        isMonitorLocked: Boolean,
    ) {
        // Selected marks recording, and being enabled needs both flags. For example,
        // isButtonEnabled=true with isMonitorLocked=true leaves the button disabled. Unlike
        // setRecButtonEnabled, this uses the passed lock flag rather than the stored preference.
        recButton.isSelected = isRecording
        recButton.isEnabled = isButtonEnabled && !isMonitorLocked
    }

    fun setRecLockChecked(
        isChecked: Boolean,
    ) {
        recLockButton.isChecked = isChecked
    }

    /**
     * Locking disables the back button, all flag buttons, REC and REC lock. Unlocking re-enables
     * only the back button and the REC lock switch; flag buttons and REC stay as they are until
     * their own setters run.
     */
    fun updateLockState(isMonitorLocked: Boolean) {
        if (isMonitorLocked) {
            backToHomeButton.isEnabled = false
            setClipFlagButtonEnable(isEnable = false)
            setRecButtonEnabled(false)
            setRecLockButtonEnabled(false)
        } else {
            backToHomeButton.isEnabled = true
            // This still checks MONITOR_LOCK, so if the preference is still true the switch stays
            // disabled.
            setRecLockButtonEnabled(true)
        }
    }

    //endregion

    //region public

    fun updateRecModeIcons(
        isHdmiUvcRecordModeUsed: Boolean,
    ) = fadeInRecModeIcons(
        isHdmiUvcRecordModeUsed,
        recModeIconCamera,
        recModeIconThisDevice
    )

    //endregion

    //region override

    /** The clip's flag now, marked on its button. */
    fun showSelectedFlag(value: unnamed.ClipFlagValue?) = setSelectedFlag(value, buttonAreas)

    override fun setClipFlagButtonEnable(
        isEnable: Boolean,
    ) {
        // Icons and the frame areas around them are toggled together.
        buttons.forEach {
            it.isEnabled = isEnable
        }
        buttonAreas.forEach {
            it.isEnabled = isEnable
        }
    }

    override fun setHdmiUvcRecordModeEnabled(
        isEnabled: Boolean,
    ) {
        recModeLayout.isEnabled = isEnabled
        recModeDivider.isEnabled = isEnabled
    }

    override fun setHdmiUvcRecordModeIconAlpha(
        isHdmiUvcOnly: Boolean,
    ) = setRecModeIconAlphas(
        isHdmiUvcOnly,
        recModeIconCamera,
        recModeIconThisDevice
    )

    override fun setHdmiUvcRecordSettingsViewVisibility(
        isVisible: Boolean,
    ) {
        // GONE rather than INVISIBLE, so the hidden rec-mode views give up their space in the
        // layout.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        recModeLayout.visibility = visibility
        recModeIconThisDevice.visibility = visibility
        recModeIconCamera.visibility = visibility
        recModeDivider.visibility = visibility
    }

    override fun setRecButtonEnabled(
        isEnabled: Boolean,
    ) {
        recButton.apply {
            // A request to enable is overridden by the stored lock: enabled=true with MONITOR_LOCK
            // true gives false. A request to disable always wins.
            this.isEnabled = when {
                isEnabled -> {
                    !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun setRecLockButtonEnabled(
        isEnabled: Boolean,
    ) {
        // Example: isEnabled=true with MONITOR_LOCK false gives true, while either the lock or
        // isEnabled=false gives false.
        val enabled = isEnabled && !PreferenceStore.getBoolean(
            PreferenceKey.MONITOR_LOCK,
            false
        )
        // The thirdTextView text and the firstTextView view follow the same computed state. The
        // text does so by alpha (ALPHA_76 or ALPHA_40) and the other view by isEnabled.
        recLockButton.isEnabled = enabled
        (binding.thirdTextView as StrokedTextView).alpha =
            if (enabled) MonitorConstants.ALPHA_76 else MonitorConstants.ALPHA_40
        (binding.firstTextView as AlphaView).isEnabled = enabled
    }

    //endregion

}
