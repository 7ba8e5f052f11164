/*
 * A check box drawn as a one-line chip whose text shrinks to fit its width. The init block removes
 * the check mark, sets the chip background, colour, padding and centring, and starts the text at
 * the largest size. onMeasure then picks a smaller size if needed before the normal measure runs.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import jp.co.draratro.playmemoriesmobile.proremote.R
import androidx.core.content.ContextCompat

/**
 * カスタムChipビュー
 */
class CustomChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Both sizes come from getDimension already in pixels, so they are applied with
     * COMPLEX_UNIT_PX and are not scaled again.
     */
    private val maxTextSize = resources.getDimension(R.dimen.chip_default_text_size)
    private val minTextSize = resources.getDimension(R.dimen.chip_min_text_size)
    /**
     * Scratch paint for trial sizes, so the size search never changes the view's own paint while
     * measuring.
     */
    private val measurePaint = TextPaint()

    init {
        isClickable = true
        isFocusable = true
        buttonDrawable = null
        setBackgroundResource(R.drawable.custom_chip_background)
        setTextColor(ContextCompat.getColor(context, R.color.chip_default_text_color))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        maxLines = 1
        resources.getDimensionPixelSize(R.dimen.chip_horizontal_padding).let { h ->
            val v = resources.getDimensionPixelSize(R.dimen.chip_vertical_padding)
            setPadding(h, v, h, v)
        }
        gravity = Gravity.CENTER
        isAllCaps = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        if (availableWidth > 0 && !text.isNullOrEmpty()) {
            val originalPaint = paint
            measurePaint.set(originalPaint)

            // 幅に収まるまで文字サイズを1pxずつ小さくする（最小サイズまで）
            var targetSize = maxTextSize
            // Each measure starts again from maxTextSize, so the text can grow back when the chip
            // gets wider. With a 14px maximum and a 10px minimum, text that never fits is tried at
            // 14, 13, 12 and 11, and ends at 10 without being measured.
            while (targetSize > minTextSize) {
                measurePaint.textSize = targetSize
                val textWidth = measurePaint.measureText(text, 0, text.length)
                if (textWidth <= availableWidth) {
                    break
                }
                targetSize -= 1f
            }
            // Skipping an unchanged size keeps setTextSize from asking for another layout pass
            // from inside measuring.
            if (textSize != targetSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize)
            }
        }
        // The superclass measures with the size just chosen, so the chip's measured size reflects
        // the shrunk text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
