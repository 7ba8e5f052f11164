/*
 * Carries out one job per task kind, using three loosely typed arguments that the caller fills
 * before running it. Kind 10 fades a snapshot preview to black and moves a captured image from its
 * screen rectangle onto the preview. Kind 4 hands a bitmap to a waiting thread through an
 * AtomicReference and a CountDownLatch, and kind 5 decodes a JPEG frame, updates the display ratio
 * and dispatches its metadata. Kind 6 refreshes the time code and focus frames, kind 7 starts a
 * long-press action, and any other kind delivers a PTP event to its registered listeners.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair
import android.util.SizeF
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.draratro.promobile.external.monitorassist.MonitorAssist
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame

/**
 * Runs one of several jobs, chosen by mTaskKind. firstArg, secondArg and thirdArg must hold the
 * types listed for that kind before run(). A wrong type throws ClassCastException. Any kind other
 * than 0 to 10 takes the else branch.
 */
class SwitchTask(taskKind: Int) : Runnable {
    /**
     * Fixed at construction, while the arguments can be replaced between runs.
     */
    @JvmField
    val mTaskKind = taskKind

    // タスク種別に応じて呼び出し側が設定する引数
    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    @JvmField
    var thirdArg: Any? = null

    /**
     * The arguments are read when run starts, so they must be set before the task is posted;
     * nothing here clears them afterwards.
     */
    override fun run() {
        when (mTaskKind) {
            // Kinds 0 (emoji font load), 1 (camera item source), 2 (indexed item handler), 3 (page
            // item handler), 8 and 9 (shutter information results) wait in SwitchTask.2.kt
            // (pending): nothing in the program creates them.
            0, 1, 2, 3, 8, 9 -> {}
            // 引数: SnapshotPreview, Rect, View
            10 -> {
                val snapshotPreview = firstArg as SnapshotPreview
                val rect = secondArg as Rect
                val targetView = thirdArg as View?
                snapshotPreview.visibility = View.VISIBLE
                // ArgbEvaluator blends each channel, so only alpha rises from 0 to 255 over 200
                // ms, fading the preview background to black.
                val animator = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    Color.argb(0, 0, 0, 0),
                    Color.argb(255, 0, 0, 0)
                )
                animator.duration = 200L
                animator.addUpdateListener { objectMethod ->
                    snapshotPreview.setBackgroundColor(
                        objectMethod.animatedValue as Int
                    )
                }
                animator.start()

                // スナップショット画像を元の矩形と同じ位置・サイズで表示しておく
                (snapshotPreview.binding.fourth as ImageView).visibility = View.VISIBLE
                // The rectangle's top-left goes through DeviceUtils.convertPoint with the preview
                // and targetView, and the result becomes the image's margins, so the image starts
                // over the area the rectangle marks.
                val imagePosition: Point =
                    DeviceUtils.convertPoint(Point(rect.left, rect.top), snapshotPreview, targetView)
                val imageWidth = rect.width()
                val imageHeight = rect.height()
                val snapshotImage: View = snapshotPreview.binding.fourth as ImageView
                // The cast requires the image to sit in a ConstraintLayout. Reassigning
                // layoutParams below is what makes the new size and margins take effect.
                val layoutParams = snapshotImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                layoutParams.leftMargin = imagePosition.x
                layoutParams.topMargin = imagePosition.y
                snapshotImage.layoutParams = layoutParams

                // リサイズ後にプレビュー表示と同じサイズになるように縮小率を求める
                val previewWidth = (snapshotPreview.binding.third as ImageView).width
                val previewHeight = (snapshotPreview.binding.third as ImageView).height
                val previewTop = (snapshotPreview.binding.third as ImageView).top
                val previewLeft = (snapshotPreview.binding.third as ImageView).left
                // xOffset is the preview image's left edge measured from the Space's left edge,
                // and it serves as the horizontal origin of the target position.
                val xOffset = previewLeft - (snapshotPreview.binding.second as Space).left
                val scaleW: Double =
                    previewWidth.toDouble() / imageWidth
                val scaleH: Double =
                    previewHeight.toDouble() / imageHeight
                // Taking the smaller ratio fits the whole image inside the preview while keeping
                // its shape. A 400x300 image in a 1000x500 preview gives 2.5 and 1.667, so the
                // scale is 1.667 and the result is 667x500.
                val scale = Math.min(scaleW, scaleH).toFloat()
                // X・Y の平行移動にてセンター合わせの計算
                val translateX =
                    (previewWidth - imageWidth.toFloat() * scale) / 2.0f + xOffset -
                            ((imageWidth - imageWidth.toFloat() * scale) / 2.0f + imagePosition.x)
                // Scaling about the default centre pivot leaves the image's left edge at its
                // margin plus (width - width*scale)/2, while the target left is (previewWidth -
                // width*scale)/2 plus xOffset; the translation is their difference. In the example
                // above, 166.5 + xOffset minus (-133.5 + x) gives 300 + xOffset - x. Y is worked
                // out the same way with previewTop.
                val translateY =
                    (previewHeight - imageHeight.toFloat() * scale) / 2.0f + previewTop -
                            ((imageHeight - imageHeight.toFloat() * scale) / 2.0f + imagePosition.y)
                // The end action runs once the image's scale and move finish, and the background
                // fade runs alongside with the same 200 ms duration.
                val endAction = TaskRunnable(4)
                endAction.target = snapshotPreview
                (snapshotPreview.binding.fourth as ImageView).animate()
                    .scaleX(scale).scaleY(scale)
                    .translationX(translateX)
                    .translationY(translateY)
                    .setDuration(200L)
                    .withEndAction(endAction)
                    .start()
            }
            // 引数: MonitorJpegBasePlayer, AtomicReference<Bitmap>, CountDownLatch
            4 -> {
                val imageWorkerFragment = firstArg as MonitorJpegBasePlayer
                @Suppress("UNCHECKED_CAST")
                val atomicReference = secondArg as AtomicReference<Bitmap?>
                val countDownLatch = thirdArg as CountDownLatch
                // Monitor-assist mode takes the gamma-assist or the normal bitmap from
                // MonitorAssist; otherwise the player's active cache is used. Any of these can be
                // null, which leaves the reference unchanged.
                val referencedBitmap: MonitorAssist.ReferencedBitmap? = if (imageWorkerFragment.useMonitorAssist) {
                    if (imageWorkerFragment.gammaAssistEnabled) {
                        MonitorAssist.getBitmapGammaAssist(
                            false, imageWorkerFragment.gamutType
                        )
                    } else {
                        MonitorAssist.getBitmapNormal()
                    }
                } else {
                    imageWorkerFragment.selectActiveCache()
                }

                referencedBitmap?.let {
                    atomicReference.set(it.bitmap)
                    // The wrapper is released only after its Bitmap has been stored, so the
                    // reference holds the Bitmap object itself.
                    it.release()
                }

                // The latch is counted down whether or not a bitmap was found, so a thread waiting
                // on it is released and reads a reference that may still hold its earlier value.
                countDownLatch.countDown()
            }
            // 引数: MonitorJpegBasePlayer, byte[], MetadataPacket
            5 -> {
                val imageWorkerFragment = firstArg as MonitorJpegBasePlayer
                // A null buffer skips decoding, but the metadata is still dispatched below.
                val buffer = secondArg as ByteArray?
                val metaPacket = thirdArg as MetadataPacket?

                if (buffer != null) {
                    // A failed decode skips both the focus map and the ratio update.
                    val bd = MonitorJpegBasePlayer.decodeJpeg(buffer)
                    if (bd != null) {
                        // The focus map is started only when the player reports it is ready.
                        if (imageWorkerFragment.isReady()) {
                            imageWorkerFragment.executeFocusMapAsync(
                                bd, metaPacket, imageWorkerFragment.focusMapEnabled, false
                            )
                        }

                        // 画素アスペクト比を反映した表示サイズを求める
                        val sizeF: SizeF? = synchronized(imageWorkerFragment.eventLock) {
                            // The player is read under eventLock so it cannot be set or cleared
                            // between the null check and reading its ratio.
                            val event = imageWorkerFragment.mEvent
                            if (event != null) {
                                val width = bd.mWidth.toFloat()
                                val height = bd.mHeight.toFloat()
                                val ratio = event.pixelAspectRatio
                                // Only the width is stretched: a 1920x1080 frame with ratio 1.33
                                // gives 2553.6x1080, and a null ratio keeps 1920x1080.
                                SizeF(if (ratio != null) width * ratio else width, height)
                            } else {
                                null
                            }
                        }
                        if (sizeF != null) {
                            MonitorScreenLayout.updateMetaRatio(
                                imageWorkerFragment.callback.screenLayout as MonitorScreenLayout, sizeF
                            )
                        }
                    }
                }

                // Dispatched on every path, even with a null packet or a frame that did not
                // decode.
                imageWorkerFragment.callback.dispatch(metaPacket)
            }
            // 引数: MonitorEvent, String, List<FaceRect>
            6 -> {
                val cameraViewController = firstArg as MonitorEvent
                var timeCode = secondArg as String?
                @Suppress("UNCHECKED_CAST")
                val list = thirdArg as List<FaceRect>
                val screenLayout = cameraViewController.screenLayout as MonitorScreenLayout
                val timeCodeListener = screenLayout.timeCodeListener
                // Without a listener, the time code display is left as it is.
                if (timeCodeListener != null) {
                    if (!screenLayout.isTimeCodeShown()) {
                        // An empty string blanks both time code layouts while live view is off.
                        timeCode = ""
                    }
                    val timeCodePanel = (timeCodeListener as MultiRoleHandler).target as MonitorController
                    timeCodePanel.primaryLayout.setTimeCode(timeCode)
                    timeCodePanel.secondaryLayout.setTimeCode(timeCode)
                }

                val layout = cameraViewController.screenLayout as MonitorScreenLayout
                // When the focus frame is not visible, no tracking object is updated or redrawn.
                if (layout.focusFrameVisible) {
                    val framingFrame: MonitorDrawFocusFramingFrame = layout.focusFramingFrame
                    var resultsDraw = false

                    // The lock is held across collecting, updating and clearing, so other holders
                    // of the lock cannot change the object map during the whole pass.
                    synchronized(framingFrame.lock) {
                        // 表示中の枠を集め、今回の結果で更新されなかったものを後で消す
                        val resultSet = LinkedList<TrackingObject>()
                        // resultSet starts as every visible object. Each object updated from this
                        // result is removed, and whatever remains is cleared below.
                        for (frames in framingFrame.obs.values) {
                            for (frame in frames) {
                                if (!frame.isHidden()) {
                                    resultSet.add(frame)
                                }
                            }
                        }

                        for (f in list) {
                            // Type ordinal 0 is a focus area, and ordinal 1 splits by category
                            // into a face (0) or a tracked object (1); other values are ignored.
                            // Only the first object of each list is ever updated, so several faces
                            // in one result all move that one object and the last face wins.
                            when (StringUtils2.ordinal(f.type)) {
                                0 -> {
                                    val focusAreas = framingFrame.obs["FOCUS_AREA"]
                                    if (focusAreas != null && focusAreas.isNotEmpty()) {
                                        val result: TrackingObject = focusAreas[0] as FocusAreaObject
                                        result.setRect(RectF(f.rect))
                                        resultSet.remove(result)
                                        resultsDraw = true
                                    }
                                }
                                1 -> {
                                    when (StringUtils2.ordinal(f.category)) {
                                        0 -> {
                                            val faces = framingFrame.obs["FACE"]
                                            if (faces != null && faces.isNotEmpty()) {
                                                val result: TrackingObject = faces[0] as FaceObject
                                                result.setRect(RectF(f.rect))
                                                resultSet.remove(result)
                                                resultsDraw = true
                                            }
                                        }
                                        1 -> {
                                            val trackedObjects = framingFrame.obs["OBJECT_TRACKING"]
                                            if (trackedObjects != null && trackedObjects.isNotEmpty()) {
                                                val result: TrackingObject = trackedObjects[0] as FocusRectOverlay
                                                result.setRect(RectF(f.rect))
                                                resultSet.remove(result)
                                                resultsDraw = true
                                            }
                                        }
                                        else -> {
                                            // none
                                        }
                                    }
                                }
                                else -> {
                                    // none
                                }
                            }
                        }

                        // Objects that were shown but are missing from this result are cleared, so
                        // frames no longer reported disappear.
                        if (!resultSet.isEmpty()) {
                            for (result in resultSet) {
                                if (!result.isHidden()) {
                                    result.clear()
                                    resultsDraw = true
                                }
                            }
                        }
                    }

                    // Invalidated outside the lock, and only when some object changed.
                    if (resultsDraw) {
                        framingFrame.invalidate()
                    }
                }
            }
            // 引数: MonitorWhiteBalanceBiaxialLayout, View, Supplier
            7 -> {
                val biaxialLayout = firstArg as MonitorWhiteBalanceBiaxialLayout
                val view = secondArg as View?
                val shootModeEvents = thirdArg as Supplier?
                if (biaxialLayout.activeView === view && view!!.isEnabled) {
                    // This runs only when view is, by identity, still the layout's active view and
                    // is enabled, so a press on a view that is no longer active does nothing.
                    biaxialLayout.longPressTriggered = true
                    // Any earlier pending action is cancelled before pendingRunnable is replaced,
                    // so this field tracks at most one queued action.
                    biaxialLayout.cancelPendingRunnable()
                    biaxialLayout.pendingView = view
                    // Stored as pendingRunnable before posting, so a later cancelPendingRunnable
                    // can still reach it.
                    val disp = DispatchRunnable4(15)
                    disp.payload = biaxialLayout
                    disp.extra = view
                    disp.owner = shootModeEvents
                    biaxialLayout.pendingRunnable = disp
                    biaxialLayout.mainHandler.post(disp)
                }
            }
            // 引数: SessionController, PtpEventCode, ParameterPacket
            else -> {
                val sessionHandler = firstArg as SessionController
                val eventCode = secondArg as PtpEventCode
                val eventPayload = thirdArg as ParameterPacket
                // A released session ignores the event entirely.
                if (!sessionHandler.released) {
                    // listeners!! throws if the map is null. The same lock covers the lookup and
                    // every callback.
                    synchronized(sessionHandler.listeners!!) {
                        MediaUtils2.logDebugCall(
                            "start", eventCode, eventCode
                        )
                        // 登録されているコールバックを取得
                        val listEvtCallbacks = (sessionHandler.listeners as EnumMap<*, *>)[eventCode] as List<PtpEventListener>?
                        if (listEvtCallbacks != null) {
                            // The parameters are copied into a list once, and each callback
                            // receives that same list in the order the callbacks are stored.
                            val arraysParams = eventPayload.values.toList()
                            for (evtCallback in listEvtCallbacks) {
                                // コールバックを発動
                                evtCallback.onEvent(arraysParams)
                            }
                        }
                        // Logged only after all callbacks return; an exception from one callback
                        // stops the rest and skips this line.
                        MediaUtils2.logDebugCall("end", eventCode, eventCode)
                    }
                }
            }
        }
    }
}

// Kinds 4 and 5 read the JPEG player, and kind 6 the screen layout, under names that these classes
// hold otherwise.

/**
 * In UVC direct mode the HDMI frames bypass the JPEG pipeline that fills MonitorAssist's caches,
 * so a capture asks MonitorAssist for a bitmap of the pixels it last stored.
 */
private val MonitorJpegBasePlayer.useMonitorAssist: Boolean
    get() = uvcDirect

/** The lock under which the player (the drawing ScaleSettings) is set and cleared. */
private val MonitorJpegBasePlayer.eventLock: Any
    get() = stateLock

/** The drawing player, null while monitoring is stopped. */
private val MonitorJpegBasePlayer.mEvent: ScaleSettings?
    get() = player

/** The de-squeeze ratio that MonitorScreenLayout.setAssist hands to setScale, null when off. */
private val ScaleSettings.pixelAspectRatio: Float?
    get() = scaleFactor

/** The time code is hidden while live view is off (a message then covers the monitor). */
private fun MonitorScreenLayout.isTimeCodeShown(): Boolean = liveViewEnabled

/** The frame that draws the focus areas, faces and tracked objects (and touch focus). */
private val MonitorScreenLayout.focusFramingFrame: MonitorDrawFocusFramingFrame
    get() = focusFrame

/**
 * Only VISIBLE counts, so INVISIBLE and GONE both read as not visible.
 */
private val MonitorScreenLayout.focusFrameVisible: Boolean
    get() = focusFrame.visibility == View.VISIBLE
