/*
 * Base ConstraintLayout for assist graphs. Only the context-only constructor inflates a root view
 * and wraps it in a LayoutHolder. It then calls createViews, addGraphView and onViewsReady, in
 * that order. The attribute constructors skip all of this and leave binding unassigned. Subclasses
 * override the hooks and the flip, rotation and image setters, which do nothing here.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ErrorHandler
import unnamed.LayoutHolder

/**
 * アシストグラフ基底クラス
 * アシストグラフを描画する[View]もしくは[ViewGroup]を継承する場合この基底クラスも継承すること
 */
@SuppressLint("ViewConstructor")
open class MonitorAssistGraphBaseView : ConstraintLayout {
    /**
     * Assigned only in the context-only constructor, before any hook runs.
     */
    lateinit var binding: LayoutHolder
    var graphImageBitmap: Bitmap? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context) {
        val view =
            LayoutInflater.from(context).inflate(2131492984, this, false)
        addView(view)
        if (view == null) {
            ErrorHandler.reportMissingView("rootView")
            throw NullPointerException()
        }
        binding = LayoutHolder().apply { layout = view as ConstraintLayout }
        // These hooks run from the superclass constructor, so subclass overrides execute before
        // the subclass's own property initializers.
        createViews(context)
        addGraphView(context)
        onViewsReady()
    }

    open fun createViews(context: Context) = Unit
    open fun addGraphView(context: Context) = Unit
    open fun onViewsReady() = Unit

    open fun setGraphHorizontalFlip(isHorizontalFlip: Boolean) = Unit
    open fun setGraphRotation(degree: Float) = Unit
    open fun setGraphImage(image: Bitmap?) = Unit
}
