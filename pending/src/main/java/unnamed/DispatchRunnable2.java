package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;

/**
 * Runs one of many unrelated jobs chosen by taskType. Each case casts payload to the type it
 * expects, so a payload of another type throws ClassCastException when run.
 */
public final class DispatchRunnable2 implements Runnable {
   public final int taskType;
   public Object payload;

   public DispatchRunnable2(int taskType, Object payload) {
      this.taskType = taskType;
      this.payload = payload;
   }

   /**
    * Leaves payload null. Every case reads payload, so it must be set before this runs.
    */
   public DispatchRunnable2(int taskType) {
      this.taskType = taskType;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      switch (taskType) {
         case 2:
            {
               AccessTokenRequestQueue queue = (AccessTokenRequestQueue) this.payload;
               Logger2 log = AccessTokenUtil.LOG;
               log.debug("getAccessTokenCore");
               Logger2 tokenLog = TokenStore.log;
               // The cached token is dropped and reloaded under the TokenStore class lock, so
               // readers never see a half-reloaded store.
               synchronized (TokenStore.class) {
                  TokenStore.cachedToken = null;
                  TokenStore.reload();
                  TokenStore.log.debug("refresh ".concat(TokenStore.describe()));
               }
               // Status 3 hands back the current token at once. Otherwise it refreshes when a
               // refresh token exists, or asks the queue for a new sign-in.
               if (AccessTokenUtil.getAccessTokenStatus() == 3) {
                  queue.onStatus(TokenStore.getToken());
               } else if (AccessTokenUtil.isRefreshTokenAvailable()) {
                  ActivityHolder2 dispatcher = new ActivityHolder2(7);
                  dispatcher.target = queue;
                  // The fence orders the field writes before the object is handed to another
                  // thread.
                  VarHandle.storeStoreFence();
                  log.debug("updateAuthToken");
                  TokenRequestDispatcher requestDispatcher = new TokenRequestDispatcher();
                  // The token and its TTL come from a different store in the China region.
                  String refreshToken = RegionUtils.isChina() ? AuthTokenStore.getSeedsRefreshToken() : TokenStore.getAccessToken();
                  String refreshTokenTtl = RegionUtils.isChina() ? AuthTokenStore.getSeedsRefreshTokenTtl() : TokenStore.getRefreshTokenTtl();
                  TokenCallbackHolder callbackHolder = new TokenCallbackHolder();
                  callbackHolder.dispatcher = requestDispatcher;
                  callbackHolder.callback = dispatcher;
                  VarHandle.storeStoreFence();
                  TokenRequestDispatcher.requireExecutor(requestDispatcher.executor);
                  TokenRequest2 request = new TokenRequest2(
                        new TokenRequest(refreshToken, RandomTokenHolder.INSTANCE.token, refreshTokenTtl, false), callbackHolder);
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
            if (((AudioLevelMeterLayout) this.payload).running) {
               AudioLevelMeterLayout.refreshMeter((AudioLevelMeterLayout) this.payload, AudioLevelChannel.CH1);
               AudioLevelMeterLayout.refreshMeter((AudioLevelMeterLayout) this.payload, AudioLevelChannel.CH2);
               // Running is checked again after refreshing, so a stop during the refresh ends the
               // 200 ms repost loop.
               if (((AudioLevelMeterLayout) this.payload).running) {
                  Handler handler = ((AudioLevelMeterLayout) this.payload).renderHandler;
                  if (handler != null) {
                     handler.postDelayed(this, 200L);
                  }
               }
            }
            return;
         case 23:
            {
               View view = (View) this.payload;
               ViewParent parent = view.getParent();
               // Caps the height at 62% of the parent. For example, a parent of 1000 px gives 620.
               // The parent must be a View.
               int maxHeight = (int) (((View) parent).getHeight() * 0.62F);
               // Skips views already at the cap, so it does not request layout again.
               if (view.getHeight() > maxHeight && view.getLayoutParams().height != maxHeight) {
                  ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                  layoutParams.height = maxHeight;
                  view.setLayoutParams(layoutParams);
                  view.requestLayout();
               }
               return;
            }
         case 25:
            ((ViewGroup) this.payload).setNestedScrollingEnabled(true);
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
         default:
            // The other kinds (Bluetooth and remote-session timeouts, scrolling, drawer, pool and
            // writer jobs, among them the ones on classes that are not in the build) wait in
            // DispatchRunnable2.2.java (pending).
            return;
      }
   }
}