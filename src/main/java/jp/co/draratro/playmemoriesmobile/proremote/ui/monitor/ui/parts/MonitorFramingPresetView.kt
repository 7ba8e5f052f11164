/*
 * One preset slot that looks up its child views when inflation finishes, then shows either its
 * preset frame or its empty frame. Selecting it shows the delete icon layout, and the footer is
 * visible only while the slot is both set and selected; setSelected and setPreset each recompute
 * it from both flags. setThumbnail and clearThumbnail switch the set state along with the image.
 * Enabling propagates to the thumbnail, footer and delete views.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView

import unnamed.MonitorFramingPresetBinding
import unnamed.PresetCallback
import unnamed.ViewClickListener
import unnamed.ViewLookup

class MonitorFramingPresetView : ConstraintLayout {
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The id of the child view looked up last, reported when it is missing
        var missingId = 2131297532
        // Each lookup runs only if the previous one found its view, so the first missing child
        // ends the chain and the exception names its resource.
        val deleteIconView = ViewLookup.findChildViewById(this, 2131297532) as AlphaImageView?
        if (deleteIconView != null) {
            missingId = 2131297533
            val deleteIconLayoutView = ViewLookup.findChildViewById(this, 2131297533) as FrameLayout?
            if (deleteIconLayoutView != null) {
                missingId = 2131297540
                val presetFrameView = ViewLookup.findChildViewById(this, 2131297540)
                if (presetFrameView != null) {
                    missingId = 2131297541
                    val footerView = ViewLookup.findChildViewById(this, 2131297541)
                    if (footerView != null) {
                        missingId = 2131297542
                        val thumbnailView = ViewLookup.findChildViewById(this, 2131297542) as AlphaImageView?
                        if (thumbnailView != null) {
                            missingId = 2131297543
                            val emptyFrameView = ViewLookup.findChildViewById(this, 2131297543)
                            if (emptyFrameView != null) {
                                binding = MonitorFramingPresetBinding(
                                    deleteIconView,
                                    deleteIconLayoutView,
                                    presetFrameView,
                                    footerView,
                                    thumbnailView,
                                    emptyFrameView
                                )
                                // The delete icon layout's clicks go to a listener whose target is
                                // this slot.
                                deleteIconLayout.setOnClickListener(ViewClickListener(17).also { it.target = this })
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        thumbnail.isEnabled = enabled
        videoTime.isEnabled = enabled
        deleteIconLayout.isEnabled = enabled
        deleteIcon.isEnabled = enabled
    }

    /**
     * Changes only the delete icon pair and leaves the slot's own enabled state as it is.
     */
    fun setDeleteIconEnabled(isEnable: Boolean) {
        deleteIconLayout.isEnabled = isEnable
        deleteIcon.isEnabled = isEnable
    }

    var isSetPreset: Boolean = false

    /**
     * Deselecting hides the delete layout as GONE and the footer as INVISIBLE; the parameter
     * shadows the inherited isSelected.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        videoTime.visibility = if (this.isSetPreset && isSelected)
            View.VISIBLE else View.INVISIBLE
        deleteIconLayout.visibility = if (isSelected)
            View.VISIBLE else View.GONE
    }

    /**
     * A null bitmap still marks the slot as set, with no image shown.
     */
    fun setThumbnail(bitmapData: Bitmap?) {
        setPreset(true)
        thumbnail.setImageBitmap(bitmapData)
    }

    fun clearThumbnail() {
        setPreset(false)
        thumbnail.setImageBitmap(null)
    }

    fun setCallback(callback: PresetCallback) {
        this.callback = callback
    }

    /**
     * The list passes itself here when it creates the slot.
     */
    @JvmField var callback: PresetCallback? = null
    private lateinit var binding: MonitorFramingPresetBinding

    private val thumbnail: AlphaImageView
        get() = binding.aivTakeImage
    private val videoTime: View
        get() = binding.vwFooter
    private val deleteIcon: AlphaImageView
        get() = binding.vwBgFooterInput
    private val deleteIconLayout: FrameLayout
        get() = binding.flFooterState1

    /**
     * vwPreset and vwEmpty always have opposite visibility, so exactly one frame shows.
     */
    private fun setPreset(isSet: Boolean) {
        isSetPreset = isSet
        binding.vwPreset.visibility = if (isSet) View.VISIBLE else View.INVISIBLE
        binding.vwEmpty.visibility = if (isSet) View.INVISIBLE else View.VISIBLE
        videoTime.visibility = if (isSet && isSelected) View.VISIBLE else View.INVISIBLE
    }

    constructor(
        context: Context,
        attributes: AttributeSet?,
        isDefault: Int
    ): super(context, attributes, isDefault)

    constructor(
        context: Context,
        attributes: AttributeSet?
    ): super(context, attributes)

    constructor(context: Context): super(context)
}
