/*
 * Runs a unit of work on an executor and packages its outcome for delivery on the main thread.
 * start registers the task with its owning fragment and parent view model when they are present.
 * It then posts a StateTransitionTask of kind 2 to the main looper and submits one of kind 0 to
 * the executor. execute calls doInBackground unless the task is cancelled, and wraps success,
 * cancel state, message and data in a BackgroundTaskResult. Subclasses supply doInBackground and
 * may override onCancelled and onFinished.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Base for work run off the main thread. The result is wrapped in a BackgroundTaskResult by execute, and
 * lifecycle steps are posted as StateTransitionTask instances.
 */
public abstract class BackgroundTask {
   public static final Logger2 LOG = LoggerFactory.create(BackgroundTask.class.getName());
   /**
    * The work submitted by start goes to the executor field, which the main constructor takes from
    * SharedExecutor rather than from this constant.
    */
   public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
   public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
   public BackgroundTaskResult lastResult;
   public Context context;
   public ConnectionManager2 state;
   public Consumer callback;
   public boolean started;
   public boolean finished;
   public BaseDeviceFragment owner;
   public boolean cancelled;
   public String message;
   public ExecutorService executor;
   public BaseViewModel parent;
   public int mode;
   public FrameOverlayPresenter listener;

   public BackgroundTask(MainActivity activity, BaseDeviceFragment fragment) {
      this.context = activity.getApplicationContext();
      this.state = ConnectionManager2.instance;
      // Until a caller sets its callback, the result is dropped.
      this.callback = result -> { };
      this.started = false;
      this.finished = false;
      this.owner = fragment;
      this.cancelled = false;
      this.message = "";
      this.executor = SharedExecutor.instance.executor;
      this.parent = null;
      this.mode = 1;
      this.listener = null;
   }

   public final void cancel() {
      String taskName = this.getClass().getSimpleName();
      LOG.debug("cancel {}", taskName);
      // The flag is set before onCancelled runs. doInBackground is skipped only if execute has not
      // yet checked the flag.
      this.cancelled = true;
      this.onCancelled();
   }

   public void start() {
      if (this.owner != null) {
         // The add is made while holding the monitor of pendingTasks.
         synchronized (this.owner.pendingTasks) {
            this.owner.pendingTasks.add(this);
         }
      }

      if (this.parent != null) {
         this.parent.listeners.add(this);
      }

      this.postOnMainThread();
      StateTransitionTask transition = new StateTransitionTask(0);
      transition.target = this;
      this.executor.submit(transition);
   }

   public abstract Object doInBackground() throws IOException, InterruptedException;

   public final BackgroundTaskResult execute() {
      String taskName = this.getClass().getSimpleName();
      Logger2 logger = LOG;
      logger.trace("execute {} {}", taskName, "");
      boolean success = false;
      Object result = null;

      try {
         // A task cancelled before this check still reports success, with null data. An exception
         // from doInBackground is logged and leaves success false.
         if (!this.cancelled) { result = this.doInBackground(); }
         success = true;
      } catch (Exception e) {
         logger.error(e.getMessage(), e);
      }

      logger.info("result {} success={} cancel={} data={}", this.getClass().getSimpleName(),
         success, this.cancelled, result);
      boolean cancelled = this.cancelled;
      String message = this.message;
      BackgroundTaskResult cameraEvent = new BackgroundTaskResult();
      cameraEvent.success = success;
      cameraEvent.cancelled = cancelled;
      cameraEvent.message = message;
      cameraEvent.data = result;
      // The store-store fence orders the writes to the result's fields before the result reference
      // is handed to another thread.
      VarHandle.storeStoreFence();
      return cameraEvent;
   }

   public void onCancelled() {
   }

   public void onFinished() {
   }

   public final void setMessageFromResource(int resId) {
      this.message = this.context.getString(resId, new Object[0]);
   }

   public final void postOnMainThread() {
      StateTransitionTask transition = new StateTransitionTask(2);
      transition.target = this;
      MAIN_HANDLER.post(transition);
   }

   /**
    * Leaves every field at its default, including a null context and callback, unlike the main
    * constructor.
    */
   public BackgroundTask() {
   }
}
