package unnamed

import android.content.Context
import java.util.concurrent.ThreadPoolExecutor

// The rest of SwitchTask: kinds 0 (emoji font load, a library copy), 1 (camera item source), 3 (page item handler; AdvancedFocusItem.2 creates it),
// 2 (indexed item handler; only the media player's MediaEventDispatcher names it), 8 and 9 (the
// shutter information result and error, posted only by DataCollector kind 9, which only
// CameraEventHandler's default kind creates, and Config creates kind 2 alone), which nothing in
// the program creates. The other kinds stand in SwitchTask.kt,
// where mA, mB and mC are named firstArg, secondArg and thirdArg as the creators name them.
class SwitchTask(taskKind: Int) : Runnable {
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
            // 引数: LinkedList<EvtObserver2>, Config, LinkedHashMap
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val evtObservers = firstArg as LinkedList<EvtObserver2>
                val cancelToken = secondArg as Config
                val values = thirdArg as LinkedHashMap<*, *>
                for (evtObserver in evtObservers) {
                    // Checked before each observer. Observers already notified are not undone.
                    if (cancelToken.disposed) {
                        break
                    }
                    evtObserver.onValuesLoaded(values)
                }
            }
            // 引数: LinkedList<EvtObserver2>, Config, PtpResponseCode
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val evtObservers2 = firstArg as LinkedList<EvtObserver2>
                val cancelToken2 = secondArg as Config
                val errorCode2 = thirdArg as PtpResponseCode?
                for (evtObserver2 in evtObservers2) {
                    // Same cancellation rule as kind 8.
                    if (cancelToken2.disposed) {
                        break
                    }
                    evtObserver2.onError(errorCode2)
                }
            }
            3 -> {
                val topPageFragment = firstArg as TopPageFragment
                val actions = secondArg as Pair<*, *>
                val resultCallback = thirdArg as ResultCallback?
                (topPageFragment.owner as PageController).itemHandler.handle(
                    actions.first as Int?, actions.second as ImageData?, resultCallback
                )
            }
        }
    }
}
