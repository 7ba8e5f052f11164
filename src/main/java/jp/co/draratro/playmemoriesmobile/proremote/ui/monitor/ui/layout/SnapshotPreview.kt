/*
 * A constraint layout panel that shows one bitmap in two image views, moves a Space margin by the
 * system bar and cutout insets, and sends taps on its message areas to one SnapshotCallback.
 * onFinishInflate must run first, because onApplyWindowInsets and setImage reach their views only
 * through the binding that it fills. Taps that arrive before setCallback do nothing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Insets
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import unnamed.ErrorHandler
import unnamed.MonitorPartsBinding
import unnamed.SnapshotCallback
import unnamed.ViewLookup

internal class SnapshotPreview : ConstraintLayout {
    /**
     * Assigned only in onFinishInflate: first is the status message frame, second the Space, third
     * and fourth the original and cropped image views; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MonitorPartsBinding
    private var callback: SnapshotCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(context: Context) : super(context)

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        insets?.let {
            val systemInsets: Insets =
                it.getInsets(WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())
            // Only the spacer is shifted by the system bar / cutout insets
            val space = binding.second as Space
            val mlp = space.layoutParams as ViewGroup.MarginLayoutParams
            // Each side takes the matching inset, e.g. a 24 px top bar and a 48 px bottom bar give
            // top and bottom margins of 24 and 48.
            mlp.setMargins(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            space.layoutParams = mlp
        }

        // Null insets skip the margin update but are still passed to the superclass.
        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // id always holds the ID being looked up, so when a lookup misses and return@run leaves
        // the block, the error below names that view.
        var id = R.id.snapshot_preview_message_layout
        run {
            val messageLayout = ViewLookup.findChildViewById(this, id) as LinearLayout? ?: return@run
            id = R.id.snapshot_preview_preview_button
            if (ViewLookup.findChildViewById(this, id) as ImageView? == null) return@run
            id = R.id.snapshot_preview_preview_image
            if (ViewLookup.findChildViewById(this, id) as StrokedTextView? == null) return@run
            id = R.id.snapshot_preview_status_message
            val statusMessage = ViewLookup.findChildViewById(this, id) as FrameLayout? ?: return@run
            id = R.id.snapshot_preview_saving_icon
            if (ViewLookup.findChildViewById(this, id) as AlphaImageView? == null) return@run
            id = R.id.snapshot_preview_saving_progress_bar
            val savingProgressBar = ViewLookup.findChildViewById(this, id) as Space? ?: return@run
            id = R.id.snapshot_preview_fitting_placeholder_button
            if (ViewLookup.findChildViewById(this, id) as FrameLayout? == null) return@run
            id = R.id.snapshot_preview_icon_placeholder_button
            if (ViewLookup.findChildViewById(this, id) as Space? == null) return@run
            id = R.id.snapshot_preview_original_image
            val originalImage = ViewLookup.findChildViewById(this, id) as ImageView? ?: return@run
            id = R.id.snapshot_preview_cropped_image
            val croppedImage = ViewLookup.findChildViewById(this, id) as ImageView? ?: return@run

            val holder = MonitorPartsBinding(17)
            holder.first = statusMessage
            holder.second = savingProgressBar
            holder.third = originalImage
            holder.fourth = croppedImage
            binding = holder

            // The callback is read at tap time, so one set after inflation still receives taps
            // from both areas.
            messageLayout.setOnClickListener { _ ->
                callback?.onClick()
            }
            (binding.first as FrameLayout).setOnClickListener {
                callback?.onClick()
            }
            return
        }
        ErrorHandler.throwException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Claims every touch that reaches this layout, so touches on its empty parts are not passed to
     * views behind it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    fun setCallback(callback: SnapshotCallback) {
        this.callback = callback
    }

    /**
     * The same bitmap goes to both image views; null clears both.
     */
    fun setImage(image: Bitmap?) {
        (binding.third as ImageView).setImageBitmap(image)
        (binding.fourth as ImageView).setImageBitmap(image)
    }

    companion object {
        const val NONE = 0
    }
}
