/*
 * Menu layout that builds and reuses a column of text rows from a list of strings, each row
 * reporting its index when tapped. bindRows may be called again with new lists: it grows the
 * column when needed, refreshes texts and listeners, and hides the rows beyond the list.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.CommandBus
import unnamed.CameraSettingKey2

class MonitorRecFormatMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MonitorMenuLayout<CameraSettingKey2>(context, attrs, defStyle) {

    private lateinit var binding: CommandBus

    companion object {
        const val defaultValue = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CommandBus.bind(this)
    }

    /**
     * The menu's rows, one a rec format setting (its name and the camera's value now); a tap on a
     * row goes to onTap with the row's index. The rows are made once and their texts renewed.
     */
    fun bindRows(texts: List<String>, onTap: (Int) -> Unit) {
        // Children are only added here, never removed.
        while (childCount < texts.size) {
            val row = TextView(context)
            row.setTextColor(-0x1)
            row.textSize = 16f
            // Padding values are in pixels; textSize 16f is in sp.
            row.setPadding(24, 12, 24, 12)
            row.id = View.generateViewId()
            addView(row)
            val set = ConstraintSet()
            // Cloning copies the constraints of the rows already present, so applyTo keeps them
            // while it adds the new row's constraints.
            set.clone(this)
            // childCount already includes the new row. The first row hangs from the parent's top,
            // and each later one from the bottom of the row before it.
            val above = if (childCount > 1) getChildAt(childCount - 2).id else ConstraintSet.PARENT_ID
            set.connect(row.id, ConstraintSet.TOP, above, if (childCount > 1) ConstraintSet.BOTTOM else ConstraintSet.TOP)
            set.connect(row.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.applyTo(this)
        }
        // Every child with an index below texts.size is cast to TextView, so a child of another
        // type there throws.
        texts.forEachIndexed { index, text ->
            val row = getChildAt(index) as TextView
            row.text = text
            row.setOnClickListener { onTap(index) }
            row.visibility = View.VISIBLE
        }
        // Extra rows lose their listener as well as their visibility, so a stale index cannot
        // reach onTap.
        for (index in texts.size until childCount) {
            val row = getChildAt(index)
            row.setOnClickListener(null)
            row.visibility = View.GONE
        }
    }
}
