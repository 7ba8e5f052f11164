/*
 * Wraps the mode-change button taken from binding.second. The button is bound and hooked to a
 * CallbackForwarder for this layout once inflation finishes. Mode lists reach the button through
 * setupModes, item lookups go through createModeItem, and adjustButtonPosition rewrites its
 * constraints at runtime.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton

import unnamed.CallbackForwarder
import unnamed.ControlItem
import unnamed.LabelProvider
import unnamed.LayoutBinder
import unnamed.ToggleListener
import androidx.constraintlayout.widget.ConstraintSet

class MonitorButtonPositionAdjustedModeChangeLayout : MonitorModeChangeBaseLayout {
    lateinit var binding: LayoutBinder
    var itemListener: ToggleListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    private val modeChangeButton: MonitorModeChangeButton
        get() = binding.second as MonitorModeChangeButton

    val modeButton: MonitorModeChangeButton get() = modeChangeButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutBinder.bindModeChangeLayout(this)
        modeChangeButton.setCallback(CallbackForwarder(this))
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // The button is enabled and disabled together with this layout.
        modeChangeButton.isEnabled = isEnabled
    }

    override fun createModeItem(index: Int): LabelProvider? {
        // Out-of-range indices give null; with three modes, 0 to 2 are valid and 3 or -1 return
        // null.
        if (modeChangeButton.itemCount > index && index >= 0) {
            return modeChangeButton.getModeAt(index)
        }
        return null
    }

    override fun setupModes(modes: List<LabelProvider>, position: Int, param: ControlItem?, loop: Boolean?, listener: ToggleListener?) {
        // While touching is set, new modes are dropped entirely and itemListener keeps its
        // previous value.
        if (touching) {
            return
        }
        modeChangeButton.visibility = View.VISIBLE
        itemListener = listener
        modeChangeButton.setModes(ArrayList(modes), position, param, loop)
    }

    fun adjustButtonPosition() {
        // モード切替ボタンの制約を付け直して反映する
        with(ConstraintSet()) {
            // Cloning copies every child's current constraints first, so applyTo changes only the
            // button's entries. Width 0 is ConstraintSet's MATCH_CONSTRAINT, and 7 and 0 are its
            // END and PARENT_ID values, which tie the button's end to the parent's end.
            clone(this@MonitorButtonPositionAdjustedModeChangeLayout)
            getConstraint(modeChangeButton.id).layout.mWidth = 0
            constrainHeight(modeChangeButton.id, View.VISIBLE)
            connect(modeChangeButton.id, 7, 0, 7)

            applyTo(this@MonitorButtonPositionAdjustedModeChangeLayout)
        }
    }
}
