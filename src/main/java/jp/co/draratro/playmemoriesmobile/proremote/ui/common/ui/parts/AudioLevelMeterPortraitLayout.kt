/*
 * Lays out a two-channel audio level meter in portrait. Each channel's meter row and scale frame
 * are looked up through the view binding, which is attached once inflation finishes. The inherited
 * meter logic reaches these views through the overridden getters, along with a meter image size
 * taken from dimension resources and a scale rotation of zero. After binding, scale images and
 * then meter images are added. A one-shot global layout listener is then registered so positioning
 * waits until sizes are known.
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
import unnamed.GlobalLayoutDispatcher

class AudioLevelMeterPortraitLayout : AudioLevelMeterLayout {

    /**
     * Set only in onFinishInflate. Every private layout getter reads it, so calling one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AudioLevelMeterBinding

    // region AudioLevelMeterLayout Functions
    override fun getMeterLayout(channel: AudioLevelChannel): LinearLayout = when (channel) {
        AudioLevelChannel.CH1 -> ch1MeterLayout
        AudioLevelChannel.CH2 -> ch2MeterLayout
    }

    /**
     * Meter images are the children of the channel's row, taken by index. An index past the last
     * child makes getChildAt return null, and the non-null cast then throws; a child that is not
     * an ImageView also throws.
     */
    override fun getMeterImage(channel: AudioLevelChannel, index: Int): ImageView {
        return getMeterLayout(channel).getChildAt(index) as ImageView
    }

    override fun getScaleLayout(channel: AudioLevelChannel): FrameLayout = when (channel) {
        AudioLevelChannel.CH1 -> ch1ScaleLayout
        AudioLevelChannel.CH2 -> ch2ScaleLayout
    }

    /**
     * getDimensionPixelSize rounds the resource to whole pixels, and the result is then widened to
     * Float.
     */
    override fun getMeterImageHeight(): Float =
        context.resources.getDimensionPixelSize(R.dimen.audio_level_meter_image_height).toFloat()

    override fun getMeterImageWidth(): Float =
        context.resources.getDimensionPixelSize(R.dimen.audio_level_meter_image_width).toFloat()

    override fun getScaleRotation(): Float = 0f
    // endregion

    // region View Constructors
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context)
    // endregion

    // region View Functions
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding comes first because all channel getters used afterwards read it.
        binding = AudioLevelMeterBinding.bind(this)

        addScaleImages()
        addMeterImages()

        // Lines the scales and labels up with their meter positions once laid out; the listener
        // removes itself after its first pass.
        val listener = GlobalLayoutDispatcher(4)
        listener.target = this
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
    // endregion

    // region utilities
    private val audioLevelTextLayout: FrameLayout
        get() = binding.leftMeterFrame

    private val ch1MeterLayout: LinearLayout
        get() = binding.leftMeterLayout

    private val ch1ScaleLayout: FrameLayout
        get() = binding.rightMeterFrame

    private val ch2MeterLayout: LinearLayout
        get() = binding.rightMeterLayout

    private val ch2ScaleLayout: FrameLayout
        get() = binding.peakFrame
    // endregion

    companion object {
        /**
         * These give static access to the private frames, so Java callers can use them as class
         * methods.
         */
        @JvmStatic
        fun audioLevelTextLayoutOf(layout: AudioLevelMeterPortraitLayout): FrameLayout = layout.audioLevelTextLayout

        @JvmStatic
        fun ch1MeterLayoutOf(layout: AudioLevelMeterPortraitLayout): LinearLayout = layout.ch1MeterLayout

        @JvmStatic
        fun ch1ScaleLayoutOf(layout: AudioLevelMeterPortraitLayout): FrameLayout = layout.ch1ScaleLayout

        @JvmStatic
        fun ch2ScaleLayoutOf(layout: AudioLevelMeterPortraitLayout): FrameLayout = layout.ch2ScaleLayout
    }
}
