package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.AudioLevelChannel
import unnamed.BufferCallback
import unnamed.ClickListener
import unnamed.DispatchRunnable2
import unnamed.DispatchTask2
import unnamed.LevelListener
import unnamed.AudioCaptureRegistry
import unnamed.MeterLevel
import unnamed.RepeatThread
import unnamed.RuleSpec

/**
 * Base class of layout to show ch1 and ch2 audio level meters.
 *
 *
 * Samples are received as [ShortArray] and handled on a background handler thread.
 */
abstract class AudioLevelMeterLayout : ConstraintLayout, BufferCallback {

    /**
     * Level on Ch1
     *
     * Immutable object can be set as volatile
     */
    @Volatile
    private var ch1Level = MeterLevel.LEVEL_0

    /**
     * Level on Ch2
     *
     * Immutable object can be set as volatile
     */
    @Volatile
    private var ch2Level = MeterLevel.LEVEL_0

    /**
     * Peak level on Ch1 to be shown on the layout
     */
    @Volatile
    private var ch1PeakLevel = MeterLevel.LEVEL_0

    /**
     * Peak level on Ch2 to be shown on the layout
     */
    @Volatile
    private var ch2PeakLevel = MeterLevel.LEVEL_0

    /**
     * hold period of peak level on Ch1
     */
    @Volatile
    private var ch1HoldUntil = 0L

    /**
     * hold period of peak level on Ch2
     */
    @Volatile
    private var ch2HoldUntil = 0L

    /**
     * Filled once by loadDimensions before any scale image is created. Values are whole pixels
     * stored as Float.
     */
    private var barWidth = 0f
    private var ch2Height = 0f
    private var ch1Height = 0f

    constructor(context: Context) : super(context) {
        loadDimensions(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr) {
        loadDimensions(context)
    }

    /**
     * Location of scales on the meter to be shown on the layout
     */
    val scalePosition = listOf(0, 3, 7, 12, 17, 22)

    /**
     * Method to load dimension values for the level meter base
     */
    fun loadDimensions(context: Context) {

        // width (thick) of each scale of the level meter
        barWidth = context.resources.getDimensionPixelSize(R.dimen.bar_width).toFloat()

        // The two channels read different dimensions, so their scale images may differ in height.
        ch2Height = context.resources.getDimensionPixelSize(R.dimen.ch2_height).toFloat()
        ch1Height = context.resources.getDimensionPixelSize(R.dimen.ch1_height).toFloat()
    }

    abstract fun getScaleRotation(): Float

    abstract fun getMeterImageWidth(): Float

    abstract fun getMeterImageHeight(): Float

    /**
     * Adds scale images to the scale layouts of ch1 and ch2
     */
    fun addScaleImages() {
        // Only the count of scalePosition is used here: six scale images per channel.
        val size = scalePosition.size
        for (i in 0 until size) {
            // Scale layouts receive images from createMeterImage, which carry the per-channel
            // height and the subclass rotation.
            getScaleLayout(AudioLevelChannel.CH1).addView(createMeterImage(true))
            getScaleLayout(AudioLevelChannel.CH2).addView(createMeterImage(false))
        }
    }

    /**
     * Adds one meter image per level to the meter layouts of ch1 and ch2
     */
    fun addMeterImages() {
        // Segment count follows MeterLevel.entries, so a new level adds one segment to each
        // channel.
        val count = MeterLevel.entries.size
        for (i in 0 until count) {
            getMeterLayout(AudioLevelChannel.CH1).addView(createScaleImage())
            getMeterLayout(AudioLevelChannel.CH2).addView(createScaleImage())
        }
    }

    /**
     * Get LinearLayout for the given channel
     */
    abstract fun getMeterLayout(channel: AudioLevelChannel): LinearLayout

    /**
     * Get i-th meter image for the channel
     */
    abstract fun getMeterImage(channel: AudioLevelChannel, index: Int): ImageView

    /**
     * Get FrameLayout for the given channel
     */
    abstract fun getScaleLayout(channel: AudioLevelChannel): FrameLayout

    /**
     * Creates an ImageView for one segment of the level meter.
     */
    fun createScaleImage(): ImageView {
        // Segment size comes from the subclass, and FIT_XY stretches the drawable to it.
        val ivLevel = ImageView(context)
        ivLevel.layoutParams = LinearLayout.LayoutParams(
            getMeterImageWidth().toInt(), getMeterImageHeight().toInt())
        ivLevel.scaleType = ImageView.ScaleType.FIT_XY
        ivLevel.setImageResource(R.drawable.iv_level)
        return ivLevel
    }

    /**
     * Creates a scale ImageView for ch1 or ch2.
     */
    fun createMeterImage(isCh1: Boolean): ImageView {
        val ivLevel = ImageView(context)
        val parameter: FrameLayout.LayoutParams
        val resource: Int
        if (isCh1) {
            parameter = FrameLayout.LayoutParams(barWidth.toInt(), ch1Height.toInt())
            resource = R.drawable.meter_image_0126
        } else {
            parameter = FrameLayout.LayoutParams(barWidth.toInt(), ch2Height.toInt())
            resource = R.drawable.meter_image
        }
        ivLevel.layoutParams = parameter
        ivLevel.scaleType = ImageView.ScaleType.CENTER
        ivLevel.setImageResource(resource)
        // The rotation comes from the subclass; the landscape layout returns 90 degrees.
        ivLevel.rotation = getScaleRotation()
        return ivLevel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are registered on every attach. The render thread starts only when not already
        // running, so a repeated attach does not start a second thread.
        AudioCaptureRegistry.addListener(this, false)
        (repeatThread.next as CopyOnWriteArrayList<Any?>).addIfAbsent(levelListener)
        if (!running) {
            running = true
            val thread = HandlerThread(javaClass.simpleName)
            thread.start()
            val render = Handler(thread.looper)
            // renderHandler is set before updateTask is posted, so writeShorts can hand samples to
            // the new thread from this point on.
            renderHandler = render
            render.post(updateTask)

            renderThread = thread
        }
    }

    /**
     * Level callbacks stop first, then pending tasks are dropped and the looper quits. Nulling
     * renderHandler makes later writeShorts calls discard their samples.
     */
    override fun onDetachedFromWindow() {
        (repeatThread.next as CopyOnWriteArrayList<Any?>).remove(levelListener)
        running = false
        renderHandler?.removeCallbacksAndMessages(null)
        renderThread?.looper?.quitSafely()
        renderThread = null
        renderHandler = null
        AudioCaptureRegistry.removeListener(this)
        super.onDetachedFromWindow()
    }

    override fun writeSample(index: Int, timestampUs: Long, buffer: ByteBuffer) {
        // Unused
    }

    /**
     * The array reference is posted to the render thread. With no handler (before attach or after
     * detach) the samples are dropped.
     */
    override fun writeShorts(samples: ShortArray) {
        val handler = renderHandler
        if (handler != null) {
            val task = DispatchTask2(1)
            task.target = samples
            task.argument = this
            handler.post(task)
        }
    }

    /**
     * Resets levels, peaks and hold times as one step under the lock, then posts both channels so
     * the display returns to LEVEL_0.
     */
    override fun flushSamples() {
        synchronized(lock) {
            ch1Level = MeterLevel.LEVEL_0
            ch2Level = MeterLevel.LEVEL_0
            ch1PeakLevel = MeterLevel.LEVEL_0
            ch2PeakLevel = MeterLevel.LEVEL_0
            ch1HoldUntil = 0L
            ch2HoldUntil = 0L
        }
        setMeter(AudioLevelChannel.CH1)
        setMeter(AudioLevelChannel.CH2)
    }

    /**
     * Posts the current level and peak level of the channel to the UI thread
     */
    private fun setMeter(channel: AudioLevelChannel) {
        val level = RuleSpec()
        val peak = RuleSpec()
        synchronized(lock) {
            level.value = if (channel == AudioLevelChannel.CH1) ch1Level else ch2Level
            peak.value = if (channel == AudioLevelChannel.CH1) ch1PeakLevel else ch2PeakLevel
        }
        val task = ClickListener(0)
        task.layout = this
        task.level = level
        task.peak = peak
        task.channel = channel
        post(task)
    }

    private val levelListener = LevelListener().also { it.layout = this }
    @JvmField
    val repeatThread = RepeatThread()

    @Volatile
    @JvmField
    var levelBuffer: ShortArray? = null

    private val updateTask = DispatchRunnable2(3, this)

    private var renderThread: HandlerThread? = null
    @JvmField
    var renderHandler: Handler? = null

    @Volatile
    @JvmField
    var running = false

    /**
     * Guards the level, peak and hold fields as a group. Each field is also volatile for reads
     * outside the lock.
     */
    private val lock = Any()

    companion object {
        const val DEFAULT_INDEX = 0

        // result[0] is ch1 and result[1] is ch2; arrays with fewer than two values are ignored. A
        // higher level raises the peak at once and holds it 1300 ms. An equal level does not
        // extend the hold. Once the hold has passed, the next update drops the peak to LEVEL_0.
        // Example: a peak set at uptime 10000 holds until 11300 and clears at an update at 11301.
        // A channel is posted only when its peak changes, not on a level change alone.
        @JvmStatic
        fun updateLevels(layout: AudioLevelMeterLayout, result: DoubleArray) {
            if (result.size < 2) {
                return
            }
            var changedOfCh1 = false
            var changedOfCh2 = false
            synchronized(layout.lock) {
                layout.ch1Level = MeterLevel.findLevelForValue(result[0])
                layout.ch2Level = MeterLevel.findLevelForValue(result[1])

                // uptimeMillis is monotonic, so wall-clock changes do not shorten or extend a
                // hold.
                val current = SystemClock.uptimeMillis()
                if (layout.ch1PeakLevel.value < layout.ch1Level.value) {
                    layout.ch1PeakLevel = layout.ch1Level
                    layout.ch1HoldUntil = current + 1300L
                    changedOfCh1 = true
                } else if (layout.ch1HoldUntil != 0L && current > layout.ch1HoldUntil) {
                    layout.ch1PeakLevel = MeterLevel.LEVEL_0
                    layout.ch1HoldUntil = 0L
                    changedOfCh1 = true
                }
                if (layout.ch2PeakLevel.value < layout.ch2Level.value) {
                    layout.ch2PeakLevel = layout.ch2Level
                    layout.ch2HoldUntil = current + 1300L
                    changedOfCh2 = true
                } else if (layout.ch2HoldUntil != 0L && current > layout.ch2HoldUntil) {
                    layout.ch2PeakLevel = MeterLevel.LEVEL_0
                    layout.ch2HoldUntil = 0L
                    changedOfCh2 = true
                }
            }
            if (changedOfCh1) {
                layout.setMeter(AudioLevelChannel.CH1)
            }
            if (changedOfCh2) {
                layout.setMeter(AudioLevelChannel.CH2)
            }
        }

        // Posts the current state of one channel whether or not it changed.
        @JvmStatic
        fun refreshMeter(layout: AudioLevelMeterLayout, channel: AudioLevelChannel) {
            layout.setMeter(channel)
        }
    }
}
