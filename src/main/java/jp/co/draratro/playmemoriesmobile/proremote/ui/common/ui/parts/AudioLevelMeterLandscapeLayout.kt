/*
 * Landscape form of AudioLevelMeterLayout that supplies the channel layouts, image sizes and
 * rotation its base class needs to build and drive the two meters. After inflation it checks the
 * child views by ID and wraps five of them in an AudioLevelMeterBinding. It then lets the base
 * class fill the meter and scale layouts, and registers a global layout listener. The
 * getMeterLayout, getScaleLayout and getMeterImage methods all read the binding, so none of them
 * may run before onFinishInflate has assigned it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.AudioLevelChannel
import unnamed.AudioLevelMeterBinding
import unnamed.ErrorHandler
import unnamed.GlobalLayoutDispatcher
import unnamed.ViewFinder

class AudioLevelMeterLandscapeLayout : AudioLevelMeterLayout {

    private lateinit var binding: AudioLevelMeterBinding

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr)

    /**
     * The base class applies this rotation to each scale image it creates, turning the image a
     * quarter turn.
     */
    override fun getScaleRotation(): Float = 90F

    override fun getMeterImageWidth(): Float =
        context.resources.getDimensionPixelSize(R.dimen.meter_image_width).toFloat()

    override fun getMeterImageHeight(): Float =
        context.resources.getDimensionPixelSize(R.dimen.meter_image_height).toFloat()

    /**
     * Indexes from the last child backwards. For example, with ten children, index 0 returns child
     * 9 and index 9 returns child 0. An index out of range makes getChildAt return null, and the
     * cast then throws.
     */
    override fun getMeterImage(channel: AudioLevelChannel, index: Int): ImageView {
        val meterLayout = getMeterLayout(channel)
        val childIndex = meterLayout.childCount - 1 - index
        return meterLayout.getChildAt(childIndex) as ImageView
    }

    override fun getMeterLayout(channel: AudioLevelChannel): LinearLayout {
        return when (channel) {
            AudioLevelChannel.CH1 -> ch1MeterLayout
            AudioLevelChannel.CH2 -> ch2MeterLayout
        }
    }

    override fun getScaleLayout(channel: AudioLevelChannel): FrameLayout {
        return when (channel) {
            AudioLevelChannel.CH1 -> ch1ScaleLayout
            AudioLevelChannel.CH2 -> ch2ScaleLayout
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds the required child views; the first missing one is reported
        var id = 2131296449
        // The run block lets each failed lookup jump straight to the error report while id still
        // holds the missing ID. Only a full pass returns early and skips that report.
        run {
            // The StrokedTextView lookups only prove that the child exists; their results are not
            // kept.
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296450
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296451
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296452
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296453
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296454
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296455
            val textLayout = (ViewFinder.findChildViewById(this, id) as FrameLayout?) ?: return@run
            id = 2131296535
            val ch1Meter = (ViewFinder.findChildViewById(this, id) as LinearLayout?) ?: return@run
            id = 2131296536
            val ch1Scale = (ViewFinder.findChildViewById(this, id) as FrameLayout?) ?: return@run
            id = 2131296537
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run
            id = 2131296538
            val ch2Meter = (ViewFinder.findChildViewById(this, id) as LinearLayout?) ?: return@run
            id = 2131296539
            val ch2Scale = (ViewFinder.findChildViewById(this, id) as FrameLayout?) ?: return@run
            id = 2131296540
            if ((ViewFinder.findChildViewById(this, id) as StrokedTextView?) == null) return@run

            // The binding must be set before addMeterImages and addScaleImages run, because those
            // call getMeterLayout and getScaleLayout, which read it.
            val newBinding = AudioLevelMeterBinding(textLayout, ch1Meter, ch1Scale, ch2Meter, ch2Scale)
            binding = newBinding
            // Adds MeterLevel.entries.size segment images to each channel's meter layout. It then
            // adds one scale image per scalePosition entry to each scale layout.
            addMeterImages()
            addScaleImages()
            val observer = viewTreeObserver
            val listener = GlobalLayoutDispatcher(3)
            listener.target = this
            observer.addOnGlobalLayoutListener(listener)
            return
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        ErrorHandler.fail("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Each getter throws if onFinishInflate never assigned binding.
     */
    private val audioLevelTextLayout get() = binding.leftMeterFrame
    private val ch1MeterLayout get() = binding.leftMeterLayout
    private val ch2MeterLayout get() = binding.rightMeterLayout
    private val ch1ScaleLayout get() = binding.rightMeterFrame
    private val ch2ScaleLayout get() = binding.peakFrame

    /**
     * Static accessors over the private getters, so code outside the class can reach the bound
     * layouts.
     */
    companion object {
        @JvmStatic
        fun getAudioLevelText(layout: AudioLevelMeterLandscapeLayout): FrameLayout {
            return layout.audioLevelTextLayout
        }

        @JvmStatic
        fun getCh1Meter(layout: AudioLevelMeterLandscapeLayout): LinearLayout {
            return layout.ch1MeterLayout
        }

        @JvmStatic
        fun getCh1Scale(layout: AudioLevelMeterLandscapeLayout): FrameLayout {
            return layout.ch1ScaleLayout
        }

        @JvmStatic
        fun getCh2Scale(layout: AudioLevelMeterLandscapeLayout): FrameLayout {
            return layout.ch2ScaleLayout
        }
    }
}
