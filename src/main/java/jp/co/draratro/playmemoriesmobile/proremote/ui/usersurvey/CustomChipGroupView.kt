/*
 * Lays children out in rows, left to right, and starts a new row when the next child would pass
 * the inner width. onMeasure and onLayout apply the same wrapping rule, so the measured height
 * matches where children are placed. Spacing is added after every child and between rows. The
 * helper methods act only on direct children that are CustomChip.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import unnamed.CheckedChangeHandler
import unnamed.ValueMapper2

/**
 * CustomChipのグループを表示するビュー
 * flowLayoutに似たやつ
 */
class CustomChipGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Both spacings are in pixels, and setting them does not request a new layout by itself.
     */
    @JvmField
    var horizontalSpacing = 0

    @JvmField
    var verticalSpacing = 0

    /**
     * ViewGroup の各ビューサイズを決める。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var totalHeight = 0
        var lineWidth = 0
        var lineHeight = 0
        (0 until childCount).map { getChildAt(it) }.forEach { child ->
            if (child.visibility != GONE) {
                // measureChild removes this view's padding from the specs, so a chip's own
                // onMeasure shrinks its text to the inner width.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val width = child.measuredWidth
                val height = child.measuredHeight

                // lineWidth already includes the spacing after the previous child. With maxWidth
                // 300 and spacing 8, two chips of 140 give 148 and then 296; a third chip of 100
                // makes 396 and wraps. A first child wider than the row is never wrapped.
                if (lineWidth > 0 && lineWidth + width > maxWidth) {
                    totalHeight += lineHeight + verticalSpacing
                    lineHeight = 0
                    lineWidth = 0
                }

                lineWidth += width + horizontalSpacing
                lineHeight = max(lineHeight, height)
            }
        }

        // The last row is counted only here, since the loop adds a row's height only when the next
        // row starts, and no vertical spacing follows it.
        totalHeight += paddingTop + paddingBottom + lineHeight

        // The width is always the spec size, even under AT_MOST, while resolveSize caps the height
        // to the parent's limit.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(totalHeight, heightMeasureSpec))
    }

    /**
     * ViewGroup の各ビューの位置を決める。
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = (r - l) - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var maxHeight = 0

        (0 until childCount).map { getChildAt(it) }.forEach { child ->
            if (child.visibility != GONE) {
                val width = child.measuredWidth
                val height = child.measuredHeight

                // This is the same test as in onMeasure, with x carrying the trailing spacing. The
                // first child of a row is placed even when it is wider than the row.
                if (x > paddingLeft && (x + width) > (paddingLeft + maxWidth)) {
                    x = paddingLeft
                    y += maxHeight + verticalSpacing
                    maxHeight = 0
                }

                child.layout(x, y, x + width, y + height)

                x += width + horizontalSpacing
                maxHeight = max(maxHeight, height)
            }
        }
    }

    /**
     * 子chipにチェック変更時のリスナーを設定
     */
    fun setChipsCheckedChangeListener(listener: ValueMapper2) {
        for (i in 0 until childCount) {
            getChildAt(i).let { child ->
                if (child is CustomChip) {
                    // Each chip gets its own handler, which replaces any earlier checked listener;
                    // chips added after this call get none.
                    val relay = CheckedChangeHandler(0)
                    relay.owner = listener
                    relay.target = child
                    child.setOnCheckedChangeListener(relay)
                }
            }
        }
    }

    /**
     * 子chipのenabled状態を設定
     */
    fun setChipsEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).let { child ->
                if (child is CustomChip) {
                    child.isEnabled = enabled
                }
            }
        }
    }

    /**
     * 選択中（checked）の子chipを取得
     */
    fun getCheckedChips(): List<CustomChip> =
        (0 until childCount).mapNotNull { getChildAt(it) as? CustomChip }
            .filter { it.isChecked }

}
