package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ThreadUtil
import androidx.recyclerview.widget.RecyclerView

class SelectItemLayoutManager(
    val context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    // -1 means no scroll is pending.
    var pendingScrollPosition = -1

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Waits for a layout that has items. The posted scroll runs after the current layout pass.
        // The position is cleared once posted: the scroll's own layout would post it again, forever.
        if (pendingScrollPosition != -1 && state != null && state.itemCount > 0) {
            val position = pendingScrollPosition
            pendingScrollPosition = -1
            ThreadUtil.postOnMain {
                scrollToPosition(position)
            }
        }
    }
}
