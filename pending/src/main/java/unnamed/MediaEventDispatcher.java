/*
 * Fans each load or data event out to every registered (handler, listener) pair. For each pair it
 * builds a small task that carries this dispatcher, the listener and the event data, and posts it
 * through HandlerUtils.dispatch on that listener's Handler. The listener list is a
 * CopyOnWriteArrayList, so each loop runs over a snapshot and listeners may be added or removed
 * meanwhile. The task constructor's number differs by event: LoadTask uses 0 for started, 1 for
 * completed and 2 for canceled, LoadErrorTask uses 0, and SwitchTask uses 2.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把事件分发给各监听器，并在监听器所属的 Handler 上执行。
 *
 * <p>所有事件都带有默认的 {@link #windowIndex} 和 {@link #mediaPeriodId}。
 */
public final class MediaEventDispatcher {

    /** 要发送事件的监听器 */
    public final CopyOnWriteArrayList listeners;
    /** 事件的默认 Window 索引。 */
    public final int windowIndex;
    /** 事件的默认 {@link MediaPeriodId}. */
    public final MediaPeriodId mediaPeriodId;

    /**
     * The list is stored by reference, so listeners the caller later adds to it are also reached
     * by this dispatcher.
     */
    public MediaEventDispatcher(
            CopyOnWriteArrayList listeners,
            int windowIndex,
            MediaPeriodId mediaPeriodId ) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Posts a SwitchTask carrying this dispatcher, the listener and the event to each listener's
     * handler.
     */
    public void dispatchDataEvent(Callback event) {
        for (HandlerListener handlerAndListener : (CopyOnWriteArrayList<HandlerListener>) listeners) {
            Dispatcher listener = handlerAndListener.dispatcher;
            Handler handler = handlerAndListener.handler;
            SwitchTask task = new SwitchTask(2);
            task.firstArg = this;
            task.secondArg = listener;
            task.thirdArg = event;
            // The task's fields are written before it is handed to another thread; the store-store
            // fence keeps those writes ordered before the post that publishes it.
            VarHandle.storeStoreFence();
            HandlerUtils.dispatch(handler, task);
        }
    }

    public void dispatchLoadCanceled(IdGenerator loadEventInfo, Callback mediaLoadData) {
        for (HandlerListener handlerAndListener : (CopyOnWriteArrayList<HandlerListener>) listeners) {
            Dispatcher listener = handlerAndListener.dispatcher;
            Handler handler = handlerAndListener.handler;
            LoadTask task = new LoadTask(2);
            task.owner = this;
            task.dispatcher = listener;
            task.loadInfo = loadEventInfo;
            task.callback = mediaLoadData;
            VarHandle.storeStoreFence();
            HandlerUtils.dispatch(handler, task);
        }
    }

    public void dispatchLoadCompleted(IdGenerator loadEventInfo, Callback mediaLoadData) {
        for (HandlerListener handlerAndListener : (CopyOnWriteArrayList<HandlerListener>) listeners) {
            Dispatcher listener = handlerAndListener.dispatcher;
            Handler handler = handlerAndListener.handler;
            LoadTask task = new LoadTask(1);
            task.owner = (this);
            task.dispatcher = listener;
            task.loadInfo = (loadEventInfo);
            task.callback = mediaLoadData;
            VarHandle.storeStoreFence();
            HandlerUtils.dispatch(handler, task);
        }
    }

    /**
     * Besides the load data, the task carries the IOException and whether the load was canceled.
     */
    public void dispatchLoadError(IdGenerator loadEventInfo, Callback mediaLoadData, IOException error, boolean wasCanceled) {
        for (HandlerListener handlerAndListener : (CopyOnWriteArrayList<HandlerListener>) listeners) {
            Dispatcher listener = handlerAndListener.dispatcher;
            Handler handler = handlerAndListener.handler;
            LoadErrorTask task = new LoadErrorTask(0);
            task.owner = (this);
            task.dispatcher = listener;
            task.loadInfo = (loadEventInfo);
            task.callback = mediaLoadData;
            task.exception = error;
            task.wasCanceled = wasCanceled;
            VarHandle.storeStoreFence();
            HandlerUtils.dispatch(handler, task);
        }
    }

    public void dispatchLoadStarted(IdGenerator loadEventInfo, Callback mediaLoadData) {
        for (HandlerListener handlerAndListener : (CopyOnWriteArrayList<HandlerListener>) listeners) {
            Dispatcher listener = handlerAndListener.dispatcher;
            Handler handler = handlerAndListener.handler;
            LoadTask task = new LoadTask(0);
            task.owner = this;
            task.dispatcher = listener;
            task.loadInfo = loadEventInfo;
            task.callback = mediaLoadData;
            VarHandle.storeStoreFence();
            HandlerUtils.dispatch(handler, task);
        }
    }
}
