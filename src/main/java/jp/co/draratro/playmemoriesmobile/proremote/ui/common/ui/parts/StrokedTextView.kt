/*
 * Outlines a TextView's text. When a stroke width is set, onDraw lays the text out again with its
 * own TextPaint and draws it twice, each pass centred vertically: first as a round-jointed stroke
 * in the stroke colour, then as a fill in the current text colour. A zero width hands drawing back
 * to the TextView. Width and colour come from styled attributes at construction or from the
 * setters, and take effect on the next draw.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jp.co.draratro.playmemoriesmobile.proremote.R
import androidx.core.content.ContextCompat
import unnamed.StyleableAttrs

/**
 * Text view that draws an outline stroke behind its text.
 */
class StrokedTextView : AppCompatTextView {
    private var strokeWidth = 0f
    private var strokeColor: ColorStateList? = null
    var textPaint = TextPaint()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs, 0)
    }

    constructor(context: Context) : super(context, null) {
        readAttributes(context, null, 0)
    }

    fun setStrokeColor(colors: ColorStateList) {
        strokeColor = colors
    }

    fun setStrokeColor(color: Int) {
        strokeColor = ColorStateList.valueOf(color)
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    /**
     * Only start, centre and end map directly. Every other textAlignment, such as the gravity
     * default or VIEW_END, falls back to ALIGN_NORMAL.
     */
    private val textAlign: Layout.Alignment
        get() {
            return when (textAlignment) {
                TEXT_ALIGNMENT_TEXT_START -> {
                    Layout.Alignment.ALIGN_NORMAL
                }
                TEXT_ALIGNMENT_CENTER -> {
                    Layout.Alignment.ALIGN_CENTER
                }
                TEXT_ALIGNMENT_TEXT_END -> {
                    Layout.Alignment.ALIGN_OPPOSITE
                }
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }

    fun drawLayout(canvas: Canvas) {
        // The layout is rebuilt on every call, so twice per frame. It wraps at the full view
        // width, adds no extra line spacing or font padding, and honours the view's ellipsize and
        // maxLines.
        val staticLayout = StaticLayout.Builder
            .obtain(text.toString(), 0, text.toString().length, textPaint, width)
            .setAlignment(textAlign)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)
            .setEllipsize(ellipsize)
            .setMaxLines(maxLines)
            .build()

        val saveCount = canvas.save()
        try {
            // Centres the text vertically in the view with integer halves: a view 101 high and a
            // layout 41 high give 50 - 20 = 30. (The canvas is the view's own only when drawn
            // through its render node; drawn in software it is the whole window's.)
            canvas.translate(0f, (height / 2 - staticLayout.height / 2).toFloat())
            staticLayout.draw(canvas)
        } finally {
            // This runs even if drawing throws, so the translation never carries into the second
            // pass.
            canvas.restoreToCount(saveCount)
        }
    }

    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        textPaint = TextPaint()

        // Indices 1 and 0 address the StyleableAttrs.StrokedTextView array. A missing width reads
        // as 0, which leaves plain drawing; a missing colour reads as null, which leaves the
        // fallback colour at draw time.
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.StrokedTextView, defStyleAttr, 0)
        try {
            strokeWidth = styledAttrs.getDimension(1, 0f)
            strokeColor = styledAttrs.getColorStateList(0)
        } finally {
            styledAttrs.recycle()
        }
    }

    /**
     * Reports no overlapping content, so the framework may apply view alpha to each draw directly
     * instead of through an offscreen layer.
     */
    override fun hasOverlappingRendering() = false

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty()) {
            return
        }

        if (strokeWidth == 0f) {
            super.onDraw(canvas)
            return
        }

        val drawableState = drawableState
        // A colour list with no entry for the current state yields 0 (transparent) rather than the
        // fallback. The fallback applies only when no list is set.
        val strokeColor = strokeColor?.getColorForState(drawableState, 0)
        // Apply the system font weight adjustment, clamped to the valid weight range.
        val textViewTypeface = typeface?.let {
            val rawFontWeightAdjustment = context.resources.configuration.fontWeightAdjustment
            val fontWeightAdjustment =
                if (rawFontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) 0 else rawFontWeightAdjustment
            // For example, weight 400 with adjustment 300 gives 700, while 900 with 300 is clamped
            // to 1000. An undefined adjustment counts as 0.
            val weight = (it.weight + fontWeightAdjustment).coerceIn(1, 1000)
            Typeface.create(it, weight, it.isItalic)
        }

        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.typeface = textViewTypeface
        textPaint.strokeWidth = strokeWidth
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.strokeCap = Paint.Cap.ROUND
        textPaint.color = strokeColor ?: ContextCompat.getColor(context, R.color.black_light_profile)
        // The stroke is drawn first because it straddles the glyph outline, and the fill drawn
        // next covers its inner half.
        textPaint.style = Paint.Style.STROKE
        drawLayout(canvas)

        textPaint.strokeWidth = 0f
        textPaint.color = currentTextColor
        textPaint.typeface = textViewTypeface
        textPaint.style = Paint.Style.FILL
        drawLayout(canvas)
    }

    fun setUnderLine(isUnderLine: Boolean) {
        // The flag is set on the shared paint, so it affects both the stroke and fill passes.
        textPaint.isUnderlineText = isUnderLine
    }
}
