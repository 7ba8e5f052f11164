/*
 * Draws a vector scope overlay around the base graph view: a cross and circle guide fitted to the
 * shorter side, plus six translucent squares at fixed colour target positions. A shared
 * scaleFactor, derived once from the magenta target, scales graphView and also places the squares,
 * so both follow the same factor. setVectorScopeScale and onViewsReady both set graphView's scale
 * to scale times scaleFactor. The canvas drawing in onDraw uses scaleFactor only and ignores
 * scale.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.ImageView
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.AppLogger
import unnamed.ScopeMarker
import kotlin.math.hypot
import kotlin.math.min

class MonitorVectorScopeView : MonitorAssistGraphImageView {

    private val crossPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val circlePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val markerPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val crossPath = Path()
    /**
     * User zoom on top of scaleFactor; it affects graphView only.
     */
    private var scale = 1.0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * onViewsReady applies the same product from the stored scale.
     */
    fun setVectorScopeScale(scale: Float) {
        this.scale = scale
        val totalScale = this.scale * scaleFactor
        graphView.scaleX = totalScale
        graphView.scaleY = totalScale
    }

    override fun onViewsReady() {
        // FIT_CENTER keeps the image's aspect ratio inside graphView before the scale is applied.
        graphView.scaleType = ImageView.ScaleType.FIT_CENTER
        val totalScale = scale * scaleFactor
        graphView.scaleX = totalScale
        graphView.scaleY = totalScale
    }

    init {
        // Without this the framework may skip onDraw for this view, and then no guides or markers
        // appear.
        setWillNotDraw(false)

        // スコープ用ペイント初期化
        val strokeWidth = 1 * resources.displayMetrics.density

        // Stroke widths are dp converted to pixels: 1dp for the guides, 2dp for the markers.
        crossPaint.strokeWidth = strokeWidth
        crossPaint.color = context.getColor(R.color.monitor_scope_cross)

        circlePaint.strokeWidth = strokeWidth
        circlePaint.color = context.getColor(R.color.monitor_scope_cross)

        markerPaint.strokeWidth = 2 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        try {
            // 幅と高さを取得
            val width = width.toFloat()
            val height = height.toFloat()

            // スコープ描画
            scope@ run {
                val centerX = width / 2f
                val centerY = height / 2f
                val baseSize = min(width, height)
                val guideStrokeWidth = circlePaint.strokeWidth
                // Half the stroke is subtracted so the circle's outer edge stays inside the
                // shorter side. Example: a 200×150 view at density 2 gives stroke 2, baseSize 150
                // and radius 74.
                val circleRadius = baseSize / 2f - guideStrokeWidth / 2f

                // 十字・円の描画
                val lineLength = (circleRadius - guideStrokeWidth / 2).let { if (it < 0) 0f else it }
                // The cross arms stop half a stroke inside the circle and are clamped at 0 for
                // tiny views; with the example above they are 73 long.
                crossPath.reset()
                crossPath.moveTo(centerX, centerY - lineLength)
                crossPath.lineTo(centerX, centerY + lineLength)
                crossPath.moveTo(centerX - lineLength, centerY)
                crossPath.lineTo(centerX + lineLength, centerY)
                canvas.drawPath(crossPath, crossPaint)

                canvas.drawCircle(centerX, centerY, circleRadius, circlePaint)

                // Marker coordinates lie in a 256-unit square spanning baseSize, shrunk by
                // scaleFactor. With baseSize 150 and scaleFactor 1, one unit is about 0.59 px.
                val density = baseSize / 256f * scaleFactor

                // Each marker is a square 10.5 units wide in the same space.
                val markerWidth = 10.5f * density
                val markerHeight = 10.5f * density

                // マーカー描画
                scopeMarkers.forEach {
                    // カラー
                    markerPaint.color = it.color
                    // Alpha is set after color because setting color also replaces alpha; 80 of
                    // 255 keeps the squares translucent.
                    markerPaint.alpha = 80
                    // マーカーの中心座標
                    val cx = it.point75.x * density + centerX
                    // Only point75 is drawn. Its y is subtracted because canvas y grows downward.
                    val cy = centerY - it.point75.y * density
                    // 四角形の左上・右下座標
                    val left = cx - markerWidth / 2f
                    val top = cy - markerHeight / 2f
                    val right = cx + markerWidth / 2f
                    val bottom = cy + markerHeight / 2f
                    // ベクトルスコープのマーカー描画
                    canvas.drawRect(left, top, right, bottom, markerPaint)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and the rest of this frame's overlay is skipped; super.onDraw
            // has already run.
            AppLogger.of(this).error(e.message)
        }
    }

    companion object {
        /**
         * This list must stay declared before scaleFactor, which reads it while the companion
         * initializes. scaleFactor is 128 divided by the length of the magenta entry's point100,
         * so a length of 160 gives 0.8; with no magenta entry it is 1.
         */
        private val scopeMarkers = listOf(
            ScopeMarker(
                Color.RED,
                PointF(-19f, 84f),
                PointF(-26f, 112f)
            ), // 赤
            ScopeMarker(
                Color.MAGENTA,
                PointF(65f, 76f),
                PointF(86f, 102f)
            ), // マゼンタ
            ScopeMarker(
                Color.BLUE,
                PointF(84f, -8f),
                PointF(112f, -10f)
            ), // 青
            ScopeMarker(
                Color.CYAN,
                PointF(19f, -84f),
                PointF(26f, -112f)
            ), // シアン
            ScopeMarker(
                Color.GREEN,
                PointF(-65f, -76f),
                PointF(-86f, -102f)
            ), // 緑
            ScopeMarker(
                Color.YELLOW,
                PointF(-84f, 8f),
                PointF(-112f, 10f)
            ), // 黄
        )

        // マゼンタマーカーの倍率を元に拡大倍率を求める
        private val scaleFactor: Float = scopeMarkers
            .firstOrNull { it.color == Color.MAGENTA }
            ?.let { magenta ->
                val diameter100 = hypot(
                    magenta.point100.x.toDouble(),
                    magenta.point100.y.toDouble()
                ).toFloat()
                ((128f / diameter100))
            } ?: 1f
    }
}
