/*
 * Keeps the app in the foreground while a camera is connected. The static notifyConnected and
 * Companion.notifyDisconnected send intents with a CONNECTED or DISCONNECTED action. For these,
 * onStartCommand either posts a notification and calls startForeground, or stops the service. Both
 * senders return early at API level 33 or below, so on those devices they never start the service.
 * All of this uses the context captured in appContext when the class loads.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.UnsupportedOperation;
import unnamed.AppLogger;
import unnamed.AppInitializer;
import unnamed.MediaUtils;
import unnamed.NotificationBuilder;

/**
 * カメラ接続中にフォアグラウンドで動作するサービス。
 */
public final class CameraConnectionService extends Service {
    /**
     * Named logger but holds the Companion instance; AppLogger.of uses it as the logging tag in
     * the static notifyConnected.
     */
    public static final Companion logger = new Companion();
    /**
     * Read once when the class loads, so AppInitializer.appContext must already be set then.
     */
    public static final Context appContext = AppInitializer.appContext;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding always throws, so the service is used only through startService and
        // startForegroundService intents.
        throw new UnsupportedOperation("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.of(this).debug("CameraConnectionService onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null
                ? intent.getAction()
                : null;
        // A null intent, or an action other than the two constants, leaves the service as it is
        // and still returns 1.
        if (action != null) {
            switch(action){
                case "jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.intent.action.CONNECTED":
                    AppLogger.of(this).debug("CameraConnectionService onStartCommand startForegroundService");
                    NotificationBuilder builder = new NotificationBuilder(appContext, "channel_2_camera_connection");
                    builder.contentTitle = NotificationBuilder.limitLength(appContext.getString(R.string.found_camera));
                    builder.notification.icon = R.drawable.ic_camera;
                    Notification notification = builder.build();
                    // Promotes the service after notifyConnected's startForegroundService call;
                    // the platform expects a service started that way to call startForeground
                    // promptly.
                    startForeground(1, notification);
                    break;
                case "jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.intent.action.DISCONNECTED":
                    AppLogger.of(this).debug("CameraConnectionService onStartCommand stopSelf");
                    stopSelf();
                    break;
            }
        }
        return 1;
    }

    /**
     * API 34 以上の場合にフォアグラウンドサービスを開始する
     */
    public static void notifyConnected() {
        if (Build.VERSION.SDK_INT <= 33) return;
        Intent intent = new Intent(appContext, CameraConnectionService.class);
        intent.setAction("jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.intent.action.CONNECTED");
        try {
            AppLogger.of(logger).debug("CameraConnectionService notifyConnected startForegroundService");
            appContext.startForegroundService(intent);
        } catch (Exception e) {
            // Failures to start are logged with their stack trace and not rethrown, so the caller
            // never sees them.
            AppLogger.of(logger).error(e.getMessage(), e);
        }
    }

    /**
     * What other classes call on the service (its companion object, which R8 had merged into
     * ActionLogConfigParser).
     */
    public static final class Companion {
        // Tells CameraConnectionService that the device was disconnected (only above API 33)
        public final void notifyDisconnected() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                return;
            }
            Context context = appContext;
            Intent intent = new Intent(context, CameraConnectionService.class);
            intent.setAction("jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.intent.action.DISCONNECTED");
            try {
                MediaUtils.getTagFor(this).debug("CameraConnectionService notifyDisconnected startService");
                // Uses startService, not startForegroundService, since this action leads only to
                // stopSelf and never to startForeground.
                context.startService(intent);
            } catch (Exception e) {
                MediaUtils.getTagFor(this).error(e.getMessage(), e);
            }
        }
    }
}
