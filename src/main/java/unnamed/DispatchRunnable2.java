/*
 * A single Runnable carries a task kind and up to three object slots, and run switches on that
 * kind to perform one of many unrelated jobs, casting payload to whatever type the job expects.
 * The constructor fixes the kind, while payload, receiver and argument may be set afterwards by
 * whoever posts the runnable. A kind that does not match its payload's type fails with a
 * ClassCastException when run. Some jobs post this runnable again or post other runnables, so one
 * instance may run repeatedly.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.ArrayBlockingQueue;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;

public final class DispatchRunnable2 implements Runnable {
   /**
    * Selects the branch in run; any kind without its own case falls into the default branch.
    */
   public final int taskType;
   public Object payload;
   /** Kind 2 posted by GettingCameraDeviceInfoState: the bond info whose listeners hear argument. */
   public Object receiver;
   public Object argument;

   public DispatchRunnable2(int taskType, Object payload) {
      this.taskType = taskType;
      this.payload = payload;
   }

   public DispatchRunnable2(int taskType) {
      this.taskType = taskType;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      switch (taskType) {
         case 2:
            // Kind 2 does one of two jobs: with a receiver set it notifies listeners; otherwise
            // payload must be an AccessTokenRequestQueue and the token refresh below runs.
            if (this.receiver != null) {
               // The camera's device info, stored in the bond info, told to its listeners.
               for (CameraStatusListener listener : ((BondInfo) this.receiver).listenersSnapshot()) {
                  listener.onDataResult((ServiceEndpoint) this.argument);
               }
               break;
            }
            {
               AccessTokenRequestQueue queue = (AccessTokenRequestQueue) this.payload;
               Logger2 log = AccessTokenUtil.LOG;
               log.debug("getAccessTokenCore");
               Logger2 tokenLog = TokenStore.log;
               // The clear and reload happen under the TokenStore class lock, so no other code
               // synchronizing on that class observes the cache in between.
               synchronized (TokenStore.class) {
                  TokenStore.cachedToken = null;
                  TokenStore.reload();
                  TokenStore.log.debug("refresh ".concat(TokenStore.describe()));
               }
               // There are three outcomes: status 3 answers at once with the stored token, an
               // available refresh token starts an asynchronous refresh, and otherwise the queue
               // receives RE_SIGN_IN.
               if (AccessTokenUtil.getAccessTokenStatus() == 3) {
                  queue.onStatus(TokenStore.getToken());
               } else if (AccessTokenUtil.isRefreshTokenAvailable()) {
                  ActivityHolder2 dispatcher = new ActivityHolder2(7);
                  dispatcher.target = queue;
                  // Orders the write of target before the dispatcher is passed to the callback
                  // holder.
                  VarHandle.storeStoreFence();
                  log.debug("updateAuthToken");
                  TokenRequestDispatcher requestDispatcher = new TokenRequestDispatcher();
                  // The same region test selects the store for both the refresh token and its TTL,
                  // so the two always come from one store.
                  String refreshToken = RegionUtils.isChina() ? AuthTokenStore.getSeedsRefreshToken() : TokenStore.getRefreshToken();
                  String refreshTokenTtl = RegionUtils.isChina() ? AuthTokenStore.getSeedsRefreshTokenTtl() : TokenStore.getRefreshTokenTtl();
                  TokenCallbackHolder callbackHolder = new TokenCallbackHolder();
                  callbackHolder.dispatcher = requestDispatcher;
                  callbackHolder.callback = dispatcher;
                  VarHandle.storeStoreFence();
                  TokenRequestDispatcher.requireExecutor(requestDispatcher.executor);
                  OAuthTokenRequest request = new OAuthTokenRequest(
                        new TokenRequest(refreshToken, RandomTokenHolder.INSTANCE.token, refreshTokenTtl, false), callbackHolder);
                  // A failed submission is only logged, and this path then gives the queue no
                  // answer.
                  try {
                     requestDispatcher.executor.submit(request);
                  } catch (Exception e) {
                     TokenRequestDispatcher.LOG.error("postUpdateAuthToken " + e);
                  }
               } else {
                  queue.onResult(ErrorType2.RE_SIGN_IN);
               }
               return;
            }
         case 3:
            // Refreshes both channels and re-posts itself every 200 ms; running is read again
            // after the refresh so that a stop during it ends the loop, and a null renderHandler
            // ends it as well.
            if (((AudioLevelMeterLayout) this.payload).running) {
               AudioLevelMeterLayout.refreshMeter((AudioLevelMeterLayout) this.payload, AudioLevelChannel.CH1);
               AudioLevelMeterLayout.refreshMeter((AudioLevelMeterLayout) this.payload, AudioLevelChannel.CH2);
               if (((AudioLevelMeterLayout) this.payload).running) {
                  Handler handler = ((AudioLevelMeterLayout) this.payload).renderHandler;
                  if (handler != null) {
                     handler.postDelayed(this, 200L);
                  }
               }
            }
            return;
         case 27:
            PresenterFragment.LOG.info("Player ForceStop");
            ((PresenterFragment) this.payload).forceStop();
            return;
         case 5:
            {
               RemoteControlSession remoteSession = (RemoteControlSession) this.payload;
               ConnectionHost operation = remoteSession.session;
               ConnectionMode mode = remoteSession.operationMode;
               // The disposed check and applyMode share the operation lock, so a close cannot
               // slip in between them.
               synchronized (operation) {
                  if (!operation.disposed) {
                     operation.applyMode(mode);
                  }
               }
               return;
            }
         case 0:
            ((BleCommandBase) this.payload).send();
            return;
         case 7:
            // The state check and the reset run under the controller's lock; this branch itself
            // sets state 4, so a repeated timeout finds it and only logs.
            synchronized ((BleGattController) this.payload) {
               if (((BleGattController) this.payload).connectionState == 4) {
                  MediaUtils2.logError("Disconnection timeout is ignored; status is already disconnected.");
               } else {
                  MediaUtils2.logError("Disconnection timeout.");
                  ((BleGattController) this.payload).clearState();
                  BleGattController controller = (BleGattController) this.payload;
                  controller.connectionState = 4;
                  // The callback hears of the stop only when this timeout actually changed the
                  // state.
                  controller.callback.onExecutionStopped();
               }
            }
            return;
         case 1:
            // Timeout path: it does nothing if the requester was released or the handler is
            // closed.
            if (!((OperationRequesterBase) this.payload).released) {
               MediaUtils2.logDebugCall("Operation Time out: " + ((OperationRequesterBase) this.payload).operationCode);
               OperationRequesterBase requester = (OperationRequesterBase) this.payload;
               OperationQueue handler = requester.callback;
               PtpOperationCode code = requester.operationCode;
               if (!handler.closed) {
                  MediaUtils2.logDebugCall(code);
                  // The timeout is reported as a DeviceBusy response with no parameters before the
                  // disconnect decision is made.
                  handler.onEvent(code, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
                  Object[] args = new Object[3];
                  // The handler's observer target must be a RetryingConnection; its name and
                  // address are logged together with the code.
                  RetryingConnection connection = (RetryingConnection) handler.observer.target;
                  args[0] = connection.name;
                  args[1] = connection.address;
                  args[2] = code;
                  MediaUtils2.logDebugCall(args);
                  int ordinal = code.ordinal();
                  // Only operation codes with ordinals 2, 3 and 13 keep the connection open; all
                  // others disconnect. (The connection timer's cancel waits in DispatchRunnable2.2.java.)
                  if (ordinal != 2 && ordinal != 3 && ordinal != 13) {
                     connection.close();
                  }
               }
            }
            return;
         case 10:
            ((WifiPairingInitializer) this.payload).callback.onStart(UiEvent.WiFiPairingWaiting);
            return;
         case 21:
            {
               LiveViewDownloader downloader = (LiveViewDownloader) this.payload;
               // Loops until the downloader's thread field is cleared or that thread is
               // interrupted; take blocks on the queue in binder.second, and an interrupt produces
               // a null frame that ends the loop.
               while (true) {
                  Thread thread = (Thread) downloader.thread;
                  if (thread == null || thread.isInterrupted()) {
                     break;
                  }
                  LayoutBinder binder = (LayoutBinder) downloader.config;
                  byte[] frame;
                  try {
                     frame = (byte[]) ((ArrayBlockingQueue) binder.second).take();
                  } catch (InterruptedException e) {
                     Checks.handleInterrupt(e);
                     frame = null;
                  }
                  if (frame == null) {
                     break;
                  }
                  // Each frame goes to a new kind-17 DispatchRunnable3 on the worker, which points
                  // back to this runnable, so the frame's handling runs off this loop.
                  DispatchRunnable3 task = new DispatchRunnable3(17);
                  task.target = this;
                  task.payload = frame;
                  VarHandle.storeStoreFence();
                  ThreadUtil.postOnWorker(task);
               }
               StringBuilder builder = new StringBuilder("Liveview Decorder thread(");
               Thread current = Thread.currentThread();
               String message = builder.append(current.getId()).append(") is shutdown.").toString();
               if (MediaUtils2.isLoggable(3, "LIVEVIEW")) {
                  MediaUtils2.logAtLevel("LIVEVIEW", message, 3);
               }
               return;
            }
         case 28:
            {
               DispatchRunnable4 event = (DispatchRunnable4) this.payload;
               ProbeRequester requester = (ProbeRequester) event.owner;
               // The wait for a ProbeResponsePacket is registered before the request is sent, so a
               // response arriving right after the send already has a waiter; event.extra is then
               // scheduled 10000 ms later.
               requester.connection.waitFor(requester, EnumSet.of(PacketType.ProbeResponsePacket));
               ((ProbeRequester) event.owner).connection.send(new FlippedBufferProvider(0, PacketType.ProbeRequestPacket, 0));
               MediaUtils2.logVerbose("Send -> ProbeRequest. ");
               ThreadUtil.postDelayedOnWorker((DispatchRunnable4) event.extra, 10000);
               return;
            }
         case 24:
            {
               MonitorPickerBarLayout layout = (MonitorPickerBarLayout) ((ActionTimerTask) this.payload).target;
               // A touch that is still active when the timer fires is cancelled; otherwise nothing
               // happens.
               if (layout.isPointerActive()) {
                  layout.onTouchCancelled();
               }
               return;
            }
         case 23:
            {
               View view = (View) this.payload;
               ViewParent parent = view.getParent();
               // Caps the view at 62% of its parent's height, truncated, so a 1000-pixel parent
               // gives 620; the parent must be a View.
               int maxHeight = (int) (((View) parent).getHeight() * 0.62F);
               // The cap is applied only when the view is taller and its layout height is not
               // already the cap, which avoids a repeated layout request.
               if (view.getHeight() > maxHeight && view.getLayoutParams().height != maxHeight) {
                  ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                  layoutParams.height = maxHeight;
                  view.setLayoutParams(layoutParams);
                  view.requestLayout();
               }
               return;
            }
         default:
            // Kind 29 (MonitorHostAdapter.onTransportError). The other kinds (scrolling, drawer,
            // pool and writer jobs, among them the ones on classes that are not in the build) wait
            // in DispatchRunnable2.2.java (pending).
            ((RetryingConnection) ((MonitorHostAdapter) this.payload).host).onReset();
            return;
      }
   }
}
