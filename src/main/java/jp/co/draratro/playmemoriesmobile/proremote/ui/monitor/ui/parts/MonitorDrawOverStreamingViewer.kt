/*
 * Base for overlays on a streaming view: onDraw fits the stream's aspect ratio into the view,
 * rotates by degree, optionally mirrors, then passes the subclass a rectangle in the transformed
 * coordinates through drawContent and also stores it in streamingViewRect. The degree,
 * horizontalFlip and the size given to setStreamingViewSize drive the whole layout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min

/**
 * [StreamingViewer]などの上に何か描画するとき用のクラス
 */
abstract class MonitorDrawOverStreamingViewer : ConstraintLayout {

    var horizontalFlip = false
    var degree: Float = 0f
    /**
     * Only the ratio matters; at 0×0 the divisions in onDraw give infinite or NaN geometry.
     */
    var streamingViewRatio: SizeF = SizeF(0f, 0f)
    /**
     * Holds the last rectangle passed to drawContent, in transformed rather than view coordinates.
     */
    var streamingViewRect: RectF = RectF()

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // ビューの中に収まるようにスケーリングしつつ、回転させる
        val horizontalLen: Float
        val verticalLen: Float
        val degree = degree
        when (degree) {
            90f, 270f -> {
                horizontalLen = streamingViewRatio.height
                verticalLen = streamingViewRatio.width
            }
            else -> {
                horizontalLen = streamingViewRatio.width
                verticalLen = streamingViewRatio.height
            }
        }
        // Example: 1000×500 view, 16×9 at 0°: magnification min(55.6, 62.5) = 55.6, content
        // 889×500, offsetLeft 55.6, offsetTop 0.
        val magnification = min(height / verticalLen, width / horizontalLen)
        val offsetLeft = (width - horizontalLen * magnification) / 2
        val offsetRight = offsetLeft + horizontalLen * magnification
        val offsetTop = (height - verticalLen * magnification) / 2
        val offsetBottom = offsetTop + verticalLen * magnification

        // 回転後の描画範囲がビュー内に来るよう平行移動の起点を選ぶ
        val translateX = if (degree == 90f) offsetRight else offsetLeft
        val translateY = if (degree == 0f) offsetTop else offsetBottom

        // At 90, 180 and 270 these offsets, together with the translation and rotation, land the
        // rectangle exactly on offsetLeft..offsetRight by offsetTop..offsetBottom.
        val defaultOffsetX: Float = when (degree) {
            0f -> 0f
            90f -> -streamingViewRatio.width * magnification
            180f -> -streamingViewRatio.width * magnification
            270f -> 0f
            else -> 0f
        }

        val saveCount = canvas.save()
        try {
            if (horizontalFlip) {
                // Applied first, around the canvas centre, so the mirror acts on the already
                // rotated result.
                canvas.scale(-1f, 1f, canvas.width / 2f, canvas.height / 2f)
            }

            canvas.translate(translateX, translateY)
            canvas.rotate(degree)

            streamingViewRect.set(
                    defaultOffsetX,
                    0f,
                    defaultOffsetX + streamingViewRatio.width * magnification,
                    0f + streamingViewRatio.height * magnification
            )
            drawContent(canvas, streamingViewRect)
        } finally {
            // Runs even if drawContent throws, so later drawing never inherits the transform.
            canvas.restoreToCount(saveCount)
        }
    }

    abstract fun drawContent(canvas: Canvas, rect: RectF)

    fun setStreamingViewSize(width: Float, height: Float) {
        streamingViewRatio = SizeF(width, height)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
