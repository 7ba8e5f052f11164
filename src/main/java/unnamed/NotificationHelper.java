package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Creates the notification channel that the camera connection service posts its foreground
 * notification on ("channel_2_camera_connection"); a notification on a channel that does not
 * exist is not shown. The channel carries the app's name.
 */
public final class NotificationHelper {
    public static final String CAMERA_CONNECTION_CHANNEL = "channel_2_camera_connection";

    private NotificationHelper() {
    }

    public static void register(Application application) {
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        CharSequence name = application.getApplicationInfo().loadLabel(application.getPackageManager());
        manager.createNotificationChannel(
                new NotificationChannel(CAMERA_CONNECTION_CHANNEL, name, NotificationManager.IMPORTANCE_LOW));
    }
}
