/*
 * Horizontal scroll view whose scrolling can be switched off. With scrollingEnabled false, it
 * neither intercepts its children's touches nor accepts a new gesture.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class LockableHorizontalScrollView : HorizontalScrollView {
    // While false, touches do not start a scroll.
    var scrollingEnabled = true

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?) : super(context)

    override fun onInterceptTouchEvent(e: MotionEvent) = when (e.action) {
        else -> scrollingEnabled && super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return when (e.action) {
            // Returning false for ACTION_DOWN means the view receives none of that gesture's later
            // events. A gesture already underway when scrolling is disabled still reaches super.
            MotionEvent.ACTION_DOWN -> return scrollingEnabled && super.onTouchEvent(e)
            else -> super.onTouchEvent(e)
        }
    }
}
