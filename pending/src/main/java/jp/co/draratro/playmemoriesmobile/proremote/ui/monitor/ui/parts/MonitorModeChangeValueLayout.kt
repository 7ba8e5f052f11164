/*
 * Builds a segmented row of mode items from a list of modes. setModes reuses or inflates one
 * MonitorModeChangeItem per mode, stores the mode in the item's tag, marks the current one
 * selected and chooses a background from its position. The selection lives only in the children's
 * isSelected flags, which getSelectedIndex and getSelectedMode read back. Touches and taps go to
 * the ModeChangeCallback, so setCallback must run before setModes or the NONE-type initial
 * notification is lost.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import util.DeviceUtil

import mode.ButtonType
import mode.IBaseMode

import jp.co.draratro.playmemoriesmobile.proremote.R

class MonitorModeChangeValueLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null until setCallback runs; every use is a safe call, so events that arrive earlier are
     * dropped.
     */
    private var callback: ModeChangeCallback? = null

    fun getModeAt(index: Int): IBaseMode? {
        var result: IBaseMode? = null
        // A negative or too-large index returns null, and so does a child whose tag is not an
        // IBaseMode.
        if (index in 0 until childCount) {
            result = getChildAt(index).tag as? IBaseMode
        }
        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setModes(list: List<IBaseMode>, currentIndex: Int, type: ButtonType, isPortrait: Boolean?) {
        list.forEachIndexed { index, mode ->
            val itemView = (  getChildAt(index) as? MonitorModeChangeItem ) ?: run {
                (LayoutInflater.from(context).inflate(R.layout.layout_monitor_mode_change_value_item, null) as MonitorModeChangeItem).also {
                    addView(it)
                }
            }.apply {
                // Uses a fixed dimension size for NONE, or for iris and ND on a tablet when
                // isPortrait is exactly true (null counts as not portrait). Otherwise the width is
                // 0 with weight 0.5, so two items each take half the row.
                val newParams = if (type == ButtonType.NONE || ( ( type == ButtonType.IRIS_MODE || type == ButtonType.ND_MODE) && DeviceUtil.isTablet(context) && isPortrait == true) ) {
                    LayoutParams(context.resources.getDimensionPixelSize(R.dimen.monitor_mode_change_value_layout_width), context.resources.getDimensionPixelSize(R.dimen.monitor_mode_change_value_layout_height))
                } else {
                    LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                        weight = 0.5f
                    }
                }
                layoutParams = newParams
                setModeName(mode.getModeName(context))
                tag = mode
                // A currentIndex of -1 leaves every item unselected.
                isSelected = index == currentIndex
                // Copies the container's state so items added while it is disabled stay disabled.
                isEnabled = this@MonitorModeChangeValueLayout.isEnabled
                // Three modes give left, middle and right; two give left and right; one gives the
                // rounded background.
                when {
                    list.size == 1 -> {
                        // single
                        background = ResourcesCompat.getDrawable(resources, R.drawable.monitor_mode_change_rounded_background, null)
                    }
                    index == 0 -> {
                        // left
                        background = ResourcesCompat.getDrawable(resources, R.drawable.monitor_mode_change_left_background_selector, null)
                    }
                    index < list.size - 1 -> {
                        // middle
                        background = ResourcesCompat.getDrawable(resources, R.drawable.monitor_mode_change_middle_background_selector, null)
                    }
                    else -> {
                        // right
                        background = ResourcesCompat.getDrawable(resources, R.drawable.monitor_mode_change_right_background_selector, null)
                    }
                }
                setOnTouchListener { view, event ->
                    callback?.onTouch(event)
                    // Returning false leaves the touch unconsumed, so the click listener below
                    // still fires after onTouch.
                    false
                }
                setOnClickListener {
                    // Compares against the currentIndex captured when setModes ran. Nothing here
                    // changes isSelected, so the highlight moves only when setModes is called
                    // again.
                    if (index != currentIndex) {
                        callback?.onModeSelected(index, true)
                    }
                }
            }
        }
        if (childCount > list.size) {
            // Removes items left over from a longer list; for example, 4 children and 2 modes
            // removes the children at indexes 2 and 3.
            removeViews(list.size, childCount - list.size)
        }
        // Only the NONE type reports the initial selection, and it passes manual=false so the call
        // can be told apart from a tap.
        if ( type == ButtonType.NONE && currentIndex != -1 ) {
            callback?.onModeSelected(currentIndex, false)
        }
    }

    fun getItemCount(): Int {
        return childCount
    }
    fun getSelectedIndex(): Int {
        var selectedIndex = -1
        // Returns -1 when nothing is selected; if several children are selected, the last one
        // wins.
        children.forEachIndexed { index, child ->
            if (child.isSelected) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }
    fun getSelectedMode(): IBaseMode? {
        var mode: IBaseMode? = null
        children.forEach {
            if (it.isSelected) {
                // A selected child must carry an IBaseMode tag, or this cast throws
                // ClassCastException.
                mode = it.tag as IBaseMode
            }
        }
        return mode
    }

    fun setCallback(callback: ModeChangeCallback) {
        this.callback = callback
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it.isEnabled = enabled
        }
    }

    interface ModeChangeCallback {
        fun onModeSelected(selectedIndex: Int, manual: Boolean)
        fun onTouch(event: MotionEvent)
    }
}
