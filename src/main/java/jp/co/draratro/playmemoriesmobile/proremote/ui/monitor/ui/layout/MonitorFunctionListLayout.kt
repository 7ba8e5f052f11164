/*
 * Builds the monitor's function list from an inflated binding, tags each row with a ControlButton,
 * and routes all later lookups through those tags. onFinishInflate fills two lists, value buttons
 * and text buttons, and wires each entry to a FunctionClickListener. The list-based methods throw
 * on the uninitialized lateinit lists if called before that. Selection, enabled state and
 * visibility are read and written across both lists in a fixed order, value buttons first. Value
 * displays only reach the value buttons. EV keeps its own flag so that restricted mode can leave
 * it usable.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import androidx.core.content.ContextCompat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlTextButtonParts
import unnamed.CameraControlTextButtonBinding
import unnamed.ControlButton
import unnamed.ControlBinding
import unnamed.FunctionClickListener
import unnamed.FunctionClickCallback
import unnamed.MonitorConstants
import unnamed.MonitorFunctionListBinding
import androidx.constraintlayout.widget.ConstraintSet

public class MonitorFunctionListLayout : ConstraintLayout {
    /**
     * Generated binding, inflated in each constructor with this layout as parent, so its rows
     * exist when onFinishInflate reads them.
     */
    private val binding: MonitorFunctionListBinding
    public final var callback: FunctionClickCallback? = null
    /**
     * Value buttons in the order set in onFinishInflate; searches over buttons + textButtons stop
     * at the first match in this order.
     */
    private lateinit var buttons: List<MonitorCameraControlParts>
    /**
     * Text-only buttons, searched after buttons in combined lookups and on their own by
     * findTextButtonParts.
     */
    private lateinit var textButtons: List<MonitorCameraControlTextButtonParts>
    /**
     * Last enabled flag passed to updateEvState; setFunctionsEnabled(true) reads it to decide
     * whether EV stays enabled while the rest are disabled.
     */
    private var evEnabled = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.binding = MonitorFunctionListBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding = MonitorFunctionListBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context) : super(context) {
        this.binding = MonitorFunctionListBinding.inflate(LayoutInflater.from(context), this)
    }

    // While restricted, every button is disabled except EV, which follows evEnabled.
    public final fun setFunctionsEnabled(restrict: Boolean) {
        // A true argument rewrites the enabled state of every part in both lists. For example,
        // with evEnabled false even EV ends up disabled.
        if (restrict) {
            for (controlParts in buttons + textButtons) {
                controlParts.setEnabled(controlParts.getTag() == ControlButton.EV && evEnabled)
            }
        } else {
            // Leaving restricted mode only re-enables ASSIGN and PLAYBACK and restores their full
            // alpha. The other parts keep the state they had, and setButtonEnabled can re-enable
            // them one by one.
            findTextButtonParts(ControlButton.ASSIGN)?.setEnabled(true)
            findTextButtonParts(ControlButton.ASSIGN)?.setAlpha(MonitorConstants.ALPHA_100)
            findTextButtonParts(ControlButton.PLAYBACK)?.setEnabled(true)
            findTextButtonParts(ControlButton.PLAYBACK)?.setAlpha(MonitorConstants.ALPHA_100)
        }
    }

    /**
     * Shows or hides each part named in the map: true gives VISIBLE (0) and false gives GONE (8).
     * A part whose button is absent from the map keeps its current visibility, so mapOf(ZOOM to
     * false) hides only the zoom row. The cast throws if a tag is not a ControlButton;
     * onFinishInflate tags every part.
     */
    public final fun setAvailableFunction(functionMap: Map<ControlButton, Boolean>) {
        for (controlParts in buttons + textButtons) {
            val visible = functionMap[controlParts.getTag() as ControlButton]
            if (visible != null) {
                controlParts.setVisibility(if (visible) 0 else 8)
            }
        }
    }

    /**
     * Deselects every part in both lists, after which isNothingSelected returns true.
     */
    public final fun clearSelection() {
        for (controlParts in buttons + textButtons) {
            controlParts.setSelected(false)
        }
    }

    /**
     * Finds the first part, value buttons before text buttons, whose tag equals controlButton and
     * sets its selected state. An unknown button leaves controlParts null and nothing changes.
     * Other parts keep their selection, so more than one can be selected unless clearSelection
     * runs first.
     */
    public final fun setButtonSelected(controlButton: ControlButton, selected: Boolean) {
        var controlParts: ConstraintLayout? = null
        val it = (buttons + textButtons).iterator()
        while (true) {
            if (!it.hasNext()) {
                controlParts = null
                break
            } else {
                controlParts = it.next()
                if (controlParts.getTag() == controlButton) {
                    break
                }
            }
        }

        controlParts?.setSelected(selected)
    }

    /**
     * Same tag search as setButtonSelected, applied to the enabled state; it can enable a part
     * that setFunctionsEnabled(true) disabled.
     */
    public final fun setButtonEnabled(controlButton: ControlButton, enabled: Boolean) {
        var controlParts: ConstraintLayout? = null
        val it = (buttons + textButtons).iterator()
        while (true) {
            if (!it.hasNext()) {
                controlParts = null
                break
            } else {
                controlParts = it.next()
                if (controlParts.getTag() == controlButton) {
                    break
                }
            }
        }

        controlParts?.setEnabled(enabled)
    }

    /**
     * Scans both lists for any selected part. The loop leaves controlParts null only when none is
     * selected, so a scan with no selection returns true.
     */
    public final fun isNothingSelected(): Boolean {
        var controlParts: ConstraintLayout? = null
        val it = (buttons + textButtons).iterator()
        while (true) {
            if (!it.hasNext()) {
                controlParts = null
                break
            } else {
                controlParts = it.next()
                if (controlParts.isSelected()) {
                    break
                }
            }
        }

        return controlParts == null
    }

    /**
     * Stores enabled for later restricted-mode calls before it touches the EV part. When enabled,
     * EV is forced enabled but made non-clickable. When disabled, only clickability is turned back
     * on and the enabled state is left as it was. The blink flag is applied in both cases, and
     * every call is skipped if no EV part exists.
     */
    public final fun updateEvState(blink: Boolean, enabled: Boolean) {
        evEnabled = enabled
        val findCameraControlParts = findCameraControlParts(ControlButton.EV)
        if (enabled) {
            findCameraControlParts?.setEnabled(true)
            findCameraControlParts?.setClickable(false)
        } else {
            findCameraControlParts?.setClickable(true)
        }
        findCameraControlParts?.setValueTextBlink(blink)
    }

    /**
     * Switches the part for controlButton to text display and hides the value image. Nothing
     * happens if no value button carries that tag, because text buttons are not searched.
     */
    public final fun showValueText(controlButton: ControlButton?, valueText: String?, infoText: String, visibleAutoIcon: Boolean) {
        val findCameraControlParts = findCameraControlParts(controlButton)
        if (findCameraControlParts != null) {
            findCameraControlParts.setValueTextVisible(true)
            findCameraControlParts.setValueImageVisible(false)
            findCameraControlParts.setValueText(valueText)
            // Info text shows only when it is non-empty and the button is not WB with the auto
            // icon. For WB with visibleAutoIcon true it stays hidden; for IRIS with the same
            // inputs and infoText "x" it shows.
            findCameraControlParts.setInfoText(!(infoText.length <= 0 || (visibleAutoIcon && controlButton == ControlButton.WB)), infoText)
            findCameraControlParts.setAutoIconVisible(visibleAutoIcon)
        }
    }

    /**
     * Image counterpart of showValueText: hides the value text, sets the image resource and
     * resizes it for the given button, using the same info-text rule.
     */
    public final fun showValueImage(controlButton: ControlButton?, valueImage: Int, infoText: String, visibleAutoIcon: Boolean) {
        val findCameraControlParts = findCameraControlParts(controlButton)
        if (findCameraControlParts != null) {
            findCameraControlParts.setValueTextVisible(false)
            findCameraControlParts.setValueImageVisible(true)
            findCameraControlParts.setValueImage(valueImage)
            findCameraControlParts.updateValueImageSize(controlButton, false)
            findCameraControlParts.setInfoText(!(infoText.length <= 0 || (visibleAutoIcon && controlButton == ControlButton.WB)), infoText)
            findCameraControlParts.setAutoIconVisible(visibleAutoIcon)
        }
    }

    /**
     * Returns the tag of the first selected part, value buttons before text buttons, or null when
     * nothing is selected. If several are selected, the earlier one in that order wins.
     */
    public final fun getSelectedButton(): ControlButton? {
        var controlParts: ConstraintLayout? = null
        val it = (buttons + textButtons).iterator()
        while (true) {
            if (!it.hasNext()) {
                controlParts = null
                break
            } else {
                controlParts = it.next()
                if (controlParts.isSelected()) {
                    break
                }
            }
        }

        return if (controlParts != null) controlParts.getTag() as ControlButton else null
    }

    /**
     * Updates the GAIN part in place and leaves the text and image visibility as they are, unlike
     * showValueText. Info text shows only when infoText is non-null and non-empty, with no
     * WB-style auto-icon exception.
     */
    public final fun setGainText(gainText: String?, infoText: String?, autoGainEnabled: Boolean, contrastVisible: Boolean, contrastBlink: Boolean, sandwichLineVisible: Boolean) {
        val findCameraControlParts = findCameraControlParts(ControlButton.GAIN)
        if (findCameraControlParts != null) {
            findCameraControlParts.setValueText(gainText)
            findCameraControlParts.setInfoText(!(infoText == null || infoText.length == 0), infoText)
            findCameraControlParts.setAutoIconVisible(autoGainEnabled)
            findCameraControlParts.setIconVisibleBlink(contrastVisible, contrastBlink)
            findCameraControlParts.setValueSandwichLineVisible(sandwichLineVisible)
        }
    }

    /**
     * Searches only the value buttons, so a text-button tag yields null. Null also yields null,
     * because every part gets a non-null tag.
     */
    public final fun findCameraControlParts(controlButton: ControlButton?): MonitorCameraControlParts? {
        return buttons.firstOrNull { it.getTag() == controlButton }
    }

    /**
     * Searches only the text buttons; setFunctionsEnabled uses it for ASSIGN and PLAYBACK.
     */
    public final fun findTextButtonParts(controlButton: ControlButton?): MonitorCameraControlTextButtonParts? {
        return textButtons.firstOrNull { it.getTag() == controlButton }
    }

    /**
     * Tags each bound row, builds both lists and attaches click handling. Binding row numbers do
     * not follow list order: EV sits in row1 but is seventh in buttons.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Value rows are ControlBinding whose view is a MonitorCameraControlParts. Text rows are
        // CameraControlTextButtonBinding whose root is a MonitorCameraControlTextButtonParts. A
        // binding of another type makes the cast throw.
        val fpsParts = (binding.row3Control as ControlBinding).view as MonitorCameraControlParts
        fpsParts.setTag(ControlButton.FPS)
        val focusParts = (binding.row2Control as ControlBinding).view as MonitorCameraControlParts
        focusParts.setTag(ControlButton.FOCUS)
        val irisParts = (binding.row6Control as ControlBinding).view as MonitorCameraControlParts
        irisParts.setTag(ControlButton.IRIS)
        val ndParts = (binding.row8Control as ControlBinding).view as MonitorCameraControlParts
        ndParts.setTag(ControlButton.ND)
        val gainParts = (binding.row5Control as ControlBinding).view as MonitorCameraControlParts
        gainParts.setTag(ControlButton.GAIN)
        val shutterParts = (binding.row13Control as ControlBinding).view as MonitorCameraControlParts
        shutterParts.setTag(ControlButton.SHUTTER)
        val evParts = (binding.row1Control as ControlBinding).view as MonitorCameraControlParts
        evParts.setTag(ControlButton.EV)
        val wbParts = (binding.row15Control as ControlBinding).view as MonitorCameraControlParts
        wbParts.setTag(ControlButton.WB)
        val gamutGammaParts = (binding.row10Control as ControlBinding).view as MonitorCameraControlParts
        gamutGammaParts.setTag(ControlButton.GAMUT_GAMMA)
        val framingParts = (binding.row4Control as ControlBinding).view as MonitorCameraControlParts
        framingParts.setTag(ControlButton.FRAMING)
        val zoomParts = (binding.row16Control as ControlBinding).view as MonitorCameraControlParts
        zoomParts.setTag(ControlButton.ZOOM)
        val imageStabilizationParts = (binding.row7Control as ControlBinding).view as MonitorCameraControlParts
        imageStabilizationParts.setTag(ControlButton.IMAGE_STABILIZATION)
        val recFormatParts = (binding.row12Control as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        recFormatParts.setTag(ControlButton.REC_FORMAT)
        val streamParts = (binding.row14Control as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        streamParts.setTag(ControlButton.STREAM)
        val otherSettingsParts = (binding.row9Control as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        otherSettingsParts.setTag(ControlButton.OTHER_SETTINGS)
        val clipFlagParts = (binding.topRightGroup as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        clipFlagParts.setTag(ControlButton.CLIP_FLAG)
        val assignParts = (binding.topLeftGroup as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        assignParts.setTag(ControlButton.ASSIGN)
        val playbackParts = (binding.row11Control as CameraControlTextButtonBinding).root as MonitorCameraControlTextButtonParts
        playbackParts.setTag(ControlButton.PLAYBACK)

        // This order fixes the lookup priority for every combined search and for
        // getSelectedButton.
        buttons = listOf(fpsParts, focusParts, irisParts, ndParts, gainParts, shutterParts, evParts, wbParts, gamutGammaParts, framingParts, zoomParts, imageStabilizationParts)
        textButtons = listOf(recFormatParts, streamParts, otherSettingsParts, clipFlagParts, assignParts, playbackParts)
        for (buttonParts in buttons) {
            // The as? cast skips any part without a ControlButton tag. All parts were tagged
            // above, so each one gets a label and a listener.
            val control = buttonParts.getTag() as? ControlButton
            if (control != null) {
                buttonParts.setText(control.getLabel(getContext()))
                // The listener holds this layout and its button; it is built with 0 here and with
                // 1 for text buttons.
                val clickListener = FunctionClickListener(0)
                clickListener.layout = this
                clickListener.controlButton = control
                buttonParts.setOnClickListener(clickListener)
            }
        }
        for (textButtonParts in textButtons) {
            val control = textButtonParts.getTag() as? ControlButton
            if (control != null) {
                textButtonParts.setText(control.getLabel(getContext()))
                val clickListener = FunctionClickListener(1)
                clickListener.layout = this
                clickListener.controlButton = control
                textButtonParts.setOnClickListener(clickListener)
                // The assign button is styled on its own: bold when selected, own constraints and background.
                if (control == ControlButton.ASSIGN) {
                    textButtonParts.boldWhenSelected = true
                    // clone copies the part's current constraints, so applyTo changes only the
                    // inner button's height, which is taken from the
                    // control_group_function_list_margin_start_assign dimension.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(textButtonParts)
                    constraintSet.constrainHeight((textButtonParts.binding.cameraControlTextButton as LinearLayout).getId(), textButtonParts.getResources().getDimensionPixelSize(R.dimen.control_group_function_list_margin_start_assign))
                    constraintSet.applyTo(textButtonParts)
                    val linearLayout = textButtonParts.binding.cameraControlTextButton as LinearLayout
                    linearLayout.setBackground(ContextCompat.getDrawable(textButtonParts.getContext(), R.drawable.selector_btn_menu_item_assign))
                    textButtonParts.updateTypeface()
                }
            }
        }
        (binding.scrollView as HorizontalScrollView).setHorizontalFadingEdgeEnabled(true)
    }

    public companion object {
        public const val INITIAL_STATE: Int = 0
    }
}
