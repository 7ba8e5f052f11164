/*
 * Shows a row of mode buttons, one per LabelProvider, and keeps its child views in step with the
 * list given to setModes. setModes reuses or inflates MonitorModeChangeItem children, then sets
 * each one's size, label, tag, selection, enabled state, position-based background and listeners.
 * It then removes leftover children. Later reads go through the children: getModeAt and
 * getSelectedMode return the LabelProvider that setModes stored as each child's tag, and
 * getSelectedIndex returns a child's index. callback is told about the current index only at the
 * end of setModes, and only when iso is NONE.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import androidx.core.content.res.ResourcesCompat
import unnamed.ControlItem
import unnamed.DeviceUtils
import unnamed.LabelProvider
import unnamed.MonitorModeClickListener
import unnamed.TouchHandler
import unnamed.TouchStateListener

class MonitorModeChangeButton : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context) : super(context) {}

    @JvmField
    var callback: TouchStateListener? = null

    /**
     * ViewGroup does not pass the enabled state on to its children, so each child button is set to
     * match the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (view in holder) {
            view.isEnabled = enabled
        }
    }

    /**
     * Out-of-range indexes give null, and so does a child whose tag is not a LabelProvider.
     */
    fun getModeAt(index: Int): LabelProvider? {
        return if (index >= 0 && index < childCount) {
            getChildAt(index).tag as? LabelProvider
        } else {
            null
        }
    }

    fun setModes(
        modes: List<LabelProvider>,
        currentModeIndex: Int,
        iso: ControlItem?,
        isLowEnergyMode: Boolean?
    ) {
        var i = 0
        for (mode in modes) {
            // A child that already exists at position i is reused, which keeps repeated calls from
            // growing the row; if there is none, a new item is inflated and appended.
            var button = getChildAt(i) as? MonitorModeChangeItem
            if (button == null) {
                button =
                    (LayoutInflater.from(context).inflate(R.layout.monitor_mode_change_button, null)
                            as MonitorModeChangeItem).also { addView(it) }
            }
            // Buttons get a weighted half-share of the width unless iso is NONE, or iso is
            // IRIS_MODE or ND_MODE on a tablet with isLowEnergyMode exactly true; those cases use
            // fixed dimensions. For example, IRIS_MODE on a phone is weighted. A null iso or a
            // null isLowEnergyMode also takes the weighted branch.
            val layoutParam: LinearLayout.LayoutParams =
                if (iso != ControlItem.NONE
                    && (iso != ControlItem.IRIS_MODE && iso != ControlItem.ND_MODE || !(DeviceUtils.isTablet(
                        context
                    ) && isLowEnergyMode == true))
                ) {
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                        weight = 0.5f
                    }
                } else {
                    LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.monitor_mode_change_button_width),
                        context.resources.getDimensionPixelSize(R.dimen.monitor_mode_change_button_height)
                    )
                }
            button.layoutParams = layoutParam
            button.setModeName(mode.provideLabel(context))
            button.tag = mode
            button.isSelected = i == currentModeIndex
            button.isEnabled = isEnabled
            // The background shape depends on position: a lone button gets the single shape. With
            // three modes, indexes 0, 1 and 2 get start, middle and end.
            if (modes.size == 1) {
                button.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.monitor_mode_change_button_bg_single,
                    null
                )
            } else {
                if (i == 0) {
                    button.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.monitor_mode_change_button_bg_multi_start,
                        null
                    )
                } else if (i < modes.size - 1) {
                    button.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.monitor_mode_change_button_bg_multi_middle,
                        null
                    )
                } else {
                    button.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.monitor_mode_change_button_bg_multi_end,
                        null
                    )
                }
            }
            // Both listeners are replaced on every call, so a reused button carries this call's
            // index i and currentModeIndex rather than stale ones.
            button.setOnTouchListener(TouchHandler(1).apply { target = this@MonitorModeChangeButton })
            button.setOnClickListener(
                MonitorModeClickListener().apply {
                    this.mode = i
                    this.currentMode = currentModeIndex
                    this.button = this@MonitorModeChangeButton
                }
            )
            ++i
        }
        // Trims children left over from a longer earlier list; with 4 children and 2 modes, views
        // 2 and 3 are removed.
        if (childCount > modes.size) {
            removeViews(modes.size, childCount - modes.size)
        }

        // A currentModeIndex of -1 means nothing is selected, so no callback is made.
        if (iso == ControlItem.NONE && currentModeIndex != -1) {
            callback?.onStateChanged(currentModeIndex, false)
        }
    }

    val itemCount: Int
        get() = childCount

    /**
     * If several children are selected, the last one wins; returns -1 when none is selected.
     */
    fun getSelectedIndex(): Int {
        return holder.indexOfLast { it.isSelected }
    }

    /**
     * Like getSelectedIndex, the last selected child wins, and the result is null when none is
     * selected; the cast here is unchecked.
     */
    fun getSelectedMode(): LabelProvider? {
        var selectedMode: LabelProvider? = null
        for (view in holder) {
            if (view.isSelected) {
                selectedMode = view.tag as LabelProvider
            }
        }
        return selectedMode
    }

    fun setCallback(callback: TouchStateListener) {
        this.callback = callback
    }

    /**
     * Builds a new list on every access, so it always reflects the current children.
     */
    private val holder
        get() = (0 until childCount).map { getChildAt(it) }

    companion object {
        const val DEFAULT_SELECTED_INDEX = 0
    }
}
