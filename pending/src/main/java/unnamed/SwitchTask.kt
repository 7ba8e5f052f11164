package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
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
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame

/**
 * Runs one of several jobs, chosen by mTaskKind. mA, mB and mC must hold the types listed for that
 * kind before run(). A wrong type throws ClassCastException. Any kind other than 0 to 10 takes the
 * else branch.
 */
class SwitchTask(taskKind: Int) : Runnable {
    @JvmField
    val mTaskKind = taskKind

    // タスク種別に応じて呼び出し側が設定する引数
    @JvmField
    var mA: Any? = null

    @JvmField
    var mB: Any? = null

    @JvmField
    var mC: Any? = null

    override fun run() {
        when (mTaskKind) {
            // 引数: EmojiFontLoader, EmojiLoadCallback, ThreadPoolExecutor
            0 -> {
                val emojiFontLoader = mA as EmojiFontLoader
                val loadCallback = mB as EmojiLoadCallback
                val threadPoolExecutor = mC as ThreadPoolExecutor

                // On any failure the callback is told and the executor is shut down, so it must
                // not be shared with other work.
                try {
                    val fontConfig = SupportUtils.findEmojiFontProvider(
                        emojiFontLoader.context as Context
                    )
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontMetadataLoader = fontConfig.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's own lock.
                    synchronized(fontMetadataLoader.mLock) {
                        fontMetadataLoader.mExecutor = threadPoolExecutor
                    }
                    val delegateRef = DelegateRef()
                    delegateRef.callback = loadCallback
                    delegateRef.executor = threadPoolExecutor
                    (fontConfig.metadataLoader as MetadataLoader).load(delegateRef)
                } catch (t: Throwable) {
                    loadCallback.onLoadFailed(t)
                    threadPoolExecutor.shutdown()
                }
            }
            // 引数: CameraSessionObj, ItemSource, ImageData
            1 -> {
                val cameraSessionObj = mA as CameraSessionObj
                val itemSource = mB as ItemSource
                val imageData = mC as ImageData?
                val controller = cameraSessionObj.controller
                val list = itemSource.getItems()
                val selection = controller.selection
                val sourceState = controller.sourceState
                selection.items = ItemGroup.from(list)
                // With an empty list, firstItem and selectedItem keep their earlier values, but
                // items is still replaced.
                if (!list.isEmpty()) {
                    // The first element must be an ImageData.
                    selection.firstItem = list[0] as ImageData
                    selection.selectedItem = imageData
                }
                // resolvedItem is only computed when no earlier value exists.
                if (selection.resolvedItem == null) {
                    selection.resolvedItem = SelectionState.resolveItem(
                        sourceState, selection.items, selection.firstItem, selection.filter
                    )
                }
                // Runs even when the list was empty.
                selection.update(sourceState.current())
            }
            // 引数: IndexedItem, ItemHandler, ResultCallback
            2 -> {
                val indexedItem = mA as IndexedItem
                val itemHandler = mB as ItemHandler
                val resultCallback = mC as ResultCallback?
                itemHandler.handle(indexedItem.index, indexedItem.item, resultCallback)
            }
            // 引数: TopPageFragment, Pair<Integer, ImageData>, ResultCallback
            3 -> {
                val topPageFragment = mA as TopPageFragment
                val actions = mB as Pair<*, *>
                val resultCallback = mC as ResultCallback?
                (topPageFragment.owner as PageController).itemHandler.handle(
                    actions.first as Int?, actions.second as ImageData?, resultCallback
                )
            }
            // 引数: ImageWorkerFragment, AtomicReference<Bitmap>, CountDownLatch
            4 -> {
                val imageWorkerFragment = mA as ImageWorkerFragment
                @Suppress("UNCHECKED_CAST")
                val atomicReference = mB as AtomicReference<Bitmap?>
                val countDownLatch = mC as CountDownLatch
                // The source is MonitorAssist when it is in use, otherwise the fragment's active
                // cache.
                val referencedBitmap: MonitorAssist.ReferencedBitmap? = if (imageWorkerFragment.useMonitorAssist) {
                    if (imageWorkerFragment.gammaAssistEnabled) {
                        MonitorAssist.getBitmapGammaAssist(
                            false, imageWorkerFragment.gammaAssistLevel
                        )
                    } else {
                        MonitorAssist.getBitmapNormal()
                    }
                } else {
                    imageWorkerFragment.selectActiveCache()
                }

                // The bitmap is stored before release(). With no bitmap, the reference keeps its
                // earlier value.
                referencedBitmap?.let {
                    atomicReference.set(it.bitmap)
                    it.release()
                }

                // Counted down whether or not a bitmap was found, so the waiting thread is
                // released either way.
                countDownLatch.countDown()
            }
            // 引数: ImageWorkerFragment, byte[], MetaPacket
            5 -> {
                val imageWorkerFragment = mA as ImageWorkerFragment
                val buffer = mB as ByteArray?
                val metaPacket = mC as MetaPacket?

                if (buffer != null) {
                    val bd = ImageWorkerFragment.decodeYuv(buffer)
                    if (bd != null) {
                        // The focus map is only started once the fragment is ready. Frame sizing
                        // below runs regardless.
                        if (imageWorkerFragment.isReady()) {
                            imageWorkerFragment.executeFocusMapAsync(
                                bd, metaPacket, imageWorkerFragment.focusMapOption, false
                            )
                        }

                        // 画素アスペクト比を反映した表示サイズを求める
                        val sizeF: SizeF? = synchronized(imageWorkerFragment.eventLock) {
                            val event = imageWorkerFragment.mEvent
                            if (event != null) {
                                val width = bd.width.toFloat()
                                val height = bd.height.toFloat()
                                val ratio = event.pixelAspectRatio
                                // Only the width is scaled. A 1440x1080 frame with ratio 1.333
                                // gives 1920x1080.
                                SizeF(if (ratio != null) width * ratio else width, height)
                            } else {
                                null
                            }
                        }
                        if (sizeF != null) {
                            MonitorScreenLayout.applyFrameSize(
                                imageWorkerFragment.mCallbackObj.screenLayout as MonitorScreenLayout, sizeF
                            )
                        }
                    }
                }

                // Called for every frame, even when the buffer is null or decoding fails.
                imageWorkerFragment.mCallbackObj.onFrameProcessed(metaPacket)
            }
            // 引数: CameraViewController, String, List<FdAfResult>
            6 -> {
                val cameraViewController = mA as CameraViewController
                var timeCode = mB as String?
                @Suppress("UNCHECKED_CAST")
                val list = mC as List<FdAfResult>
                val screenLayout = cameraViewController.screenLayout as MonitorScreenLayout
                val timeCodeListener = screenLayout.timeCodeListener
                if (timeCodeListener != null) {
                    if (!screenLayout.isTimeCodeShown()) {
                        // An empty time code clears both sliders while the time code is hidden.
                        timeCode = ""
                    }
                    val timeCodePanel = (timeCodeListener as TimeCodeBinder).target as TimeCodePanel
                    timeCodePanel.sliderView.setTimeCode(timeCode)
                    timeCodePanel.subSliderView.setTimeCode(timeCode)
                }

                val screenLayout2 = cameraViewController.screenLayout as MonitorScreenLayout
                if (screenLayout2.focusFrameVisible) {
                    val framingFrame: MonitorDrawFocusFramingFrame = screenLayout2.focusFramingFrame
                    var resultsDraw = false

                    // Collect the frames now shown. Each frame updated by this result is removed
                    // from the set, and the rest are cleared below.
                    synchronized(framingFrame.frameLock) {
                        // 表示中の枠を集め、今回の結果で更新されなかったものを後で消す
                        val resultSet = LinkedList<FocusFrame>()
                        for (frames in framingFrame.frameMap.values) {
                            for (frame in frames) {
                                if (frame.getDisplayState() != 0) {
                                    resultSet.add(frame)
                                }
                            }
                        }

                        for (f in list) {
                            when (ResultTypes.toIndex(f.type)) {
                                0 -> {
                                    val list4 = framingFrame.frameMap["FOCUS_AREA"]
                                    if (list4 != null && list4.isNotEmpty()) {
                                        // Only the first frame of each kind is updated. Extra
                                        // results of the same kind overwrite it.
                                        val result: RectFocusFrame = list4[0] as FocusAreaFrame
                                        result.setBounds(RectF(f.rect))
                                        resultSet.remove(result)
                                        resultsDraw = true
                                    }
                                }
                                1 -> {
                                    when (ResultTypes.toIndex(f.subType)) {
                                        0 -> {
                                            val list2 = framingFrame.frameMap["FACE"]
                                            if (list2 != null && list2.isNotEmpty()) {
                                                val result: RectFocusFrame = list2[0] as FaceFrame
                                                result.setBounds(RectF(f.rect))
                                                resultSet.remove(result)
                                                resultsDraw = true
                                            }
                                        }
                                        1 -> {
                                            val list3 = framingFrame.frameMap["OBJECT_TRACKING"]
                                            if (list3 != null && list3.isNotEmpty()) {
                                                val result: RectFocusFrame = list3[0] as TrackingFrame
                                                result.setBounds(RectF(f.rect))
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

                        if (!resultSet.isEmpty()) {
                            for (result in resultSet) {
                                // Frames already finished are not cleared again and do not force a
                                // redraw.
                                if (!result.isFinished()) {
                                    result.clear()
                                    resultsDraw = true
                                }
                            }
                        }
                    }

                    // Redraw outside the lock, and only if some frame changed.
                    if (resultsDraw) {
                        framingFrame.invalidate()
                    }
                }
            }
            // 引数: MonitorWhiteBalanceBiaxialLayout, View, ShootModeEvents
            7 -> {
                val biaxialLayout = mA as MonitorWhiteBalanceBiaxialLayout
                val view = mB as View?
                val shootModeEvents = mC as ShootModeEvents?
                if (biaxialLayout.mActiveView === view && view!!.isEnabled) {
                    biaxialLayout.mIsTriggered = true
                    // The older pending dispatch is cancelled first, so at most one stays queued.
                    biaxialLayout.cancelPendingRunnable()
                    biaxialLayout.mPendingView = view
                    val disp = DispatchRunnable(15)
                    disp.mHolder = biaxialLayout
                    disp.mData1 = view
                    disp.mData2 = shootModeEvents
                    biaxialLayout.mPendingRunnable = disp
                    biaxialLayout.mHandler.post(disp)
                }
            }
            // 引数: LinkedList<EvtObserver2>, CancelToken, LinkedHashMap
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val evtObservers = mA as LinkedList<EvtObserver2>
                val cancelToken = mB as CancelToken
                val values = mC as LinkedHashMap<*, *>
                for (evtObserver in evtObservers) {
                    // Checked before each observer. Observers already notified are not undone.
                    if (cancelToken.isCancelled) {
                        break
                    }
                    evtObserver.onValuesLoaded(values)
                }
            }
            // 引数: LinkedList<EvtObserver2>, CancelToken, ErrorCode2
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val evtObservers2 = mA as LinkedList<EvtObserver2>
                val cancelToken2 = mB as CancelToken
                val errorCode2 = mC as ErrorCode2?
                for (evtObserver2 in evtObservers2) {
                    // Same cancellation rule as kind 8.
                    if (cancelToken2.isCancelled) {
                        break
                    }
                    evtObserver2.onError(errorCode2)
                }
            }
            // 引数: SnapshotPreview, Rect, View
            10 -> {
                val snapshotPreview = mA as SnapshotPreview
                val rect = mB as Rect
                val targetView = mC as View?
                snapshotPreview.visibility = View.VISIBLE
                // Fades the preview background from transparent to opaque black over 200 ms.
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
                (snapshotPreview.binding.snapshotImage as ImageView).visibility = View.VISIBLE
                // The snapshot is first placed exactly over rect, converted into snapshotPreview
                // coordinates.
                val imagePosition: Point =
                    DeviceUtils.convertPoint(Point(rect.left, rect.top), snapshotPreview, targetView)
                val imageWidth = rect.width()
                val imageHeight = rect.height()
                val snapshotImage: View = snapshotPreview.binding.snapshotImage as ImageView
                val layoutParams = snapshotImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                layoutParams.leftMargin = imagePosition.x
                layoutParams.topMargin = imagePosition.y
                snapshotImage.layoutParams = layoutParams

                // リサイズ後にプレビュー表示と同じサイズになるように縮小率を求める
                val previewWidth = (snapshotPreview.binding.previewImage as ImageView).width
                val previewHeight = (snapshotPreview.binding.previewImage as ImageView).height
                val previewTop = (snapshotPreview.binding.previewImage as ImageView).top
                val previewLeft = (snapshotPreview.binding.previewImage as ImageView).left
                val xOffset = previewLeft - (snapshotPreview.binding.leftSpace as Space).left
                val scaleW: Double =
                    previewWidth.toDouble() / imageWidth
                val scaleH: Double =
                    previewHeight.toDouble() / imageHeight
                // The smaller ratio fits the whole image inside the preview and keeps its aspect.
                // For a 400x300 image and an 800x450 preview, 2.0 and 1.5 give 1.5.
                val scale = Math.min(scaleW, scaleH).toFloat()
                // X・Y の平行移動にてセンター合わせの計算
                val translateX =
                    (previewWidth - imageWidth.toFloat() * scale) / 2.0f + xOffset -
                            ((imageWidth - imageWidth.toFloat() * scale) / 2.0f + imagePosition.x)
                val translateY =
                    (previewHeight - imageHeight.toFloat() * scale) / 2.0f + previewTop -
                            ((imageHeight - imageHeight.toFloat() * scale) / 2.0f + imagePosition.y)
                val endAction = TaskRunnable(4)
                endAction.target = snapshotPreview
                (snapshotPreview.binding.snapshotImage as ImageView).animate()
                    .scaleX(scale).scaleY(scale)
                    .translationX(translateX)
                    .translationY(translateY)
                    .setDuration(200L)
                    .withEndAction(endAction)
                    .start()
            }
            // 引数: SessionHandler, EventCode, EventPayload
            else -> {
                val sessionHandler = mA as SessionHandler
                val eventCode = mB as EventCode
                val eventPayload = mC as EventPayload
                // Events arriving after close are dropped.
                if (!sessionHandler.mClose) {
                    // Callbacks run while holding the map lock, so changes to the map wait until
                    // the dispatch ends.
                    synchronized(sessionHandler.mEvtCallbackMap) {
                        val sdkEventCode = eventCode
                        SupportUtils.logDebugCall(
                            "start", sdkEventCode, sdkEventCode
                        )
                        // 登録されているコールバックを取得
                        val listEvtCallbacks = sessionHandler.mEvtCallbackMap[eventCode]
                        // Events with no registered callbacks only produce the start and end log
                        // lines.
                        if (listEvtCallbacks != null) {
                            val arraysParams = ListUtils.toList(eventPayload.params)
                            for (evtCallback in listEvtCallbacks) {
                                // コールバックを発動
                                evtCallback.onEvent(arraysParams)
                            }
                        }
                        val sdkEventCode2 = eventCode
                        SupportUtils.logDebugCall("end", sdkEventCode2, sdkEventCode2)
                    }
                }
            }
        }
    }
}
