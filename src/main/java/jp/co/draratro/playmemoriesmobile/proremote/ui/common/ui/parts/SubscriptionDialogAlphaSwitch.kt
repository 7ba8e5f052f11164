/*
 * Switch that, while disabled and given onDisabledClickListener, swallows touches and turns a
 * release into a call to that listener instead of a toggle.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * [AlphaSwitch] that still reports clicks while disabled.
 */
class SubscriptionDialogAlphaSwitch : AlphaSwitch {
    var onDisabledClickListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled || onDisabledClickListener == null) return super.onTouchEvent(event)

        // Every event is consumed so the gesture stays with this view. Any ACTION_UP counts as a
        // click, wherever the finger ends.
        if (event.action == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean {
        if (!isEnabled && onDisabledClickListener != null) {
            onDisabledClickListener?.invoke()
            return true
        }
        return super.performClick()
    }
}
