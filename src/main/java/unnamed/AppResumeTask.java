package unnamed;

/**
 * Run by BaseApplication.onResume each time the app as a whole comes back to the foreground: the
 * return is written to the device log, after the lines logDeviceInfo wrote at process start, so
 * the log shows when the app was in use.
 */
public final class AppResumeTask extends BackgroundTask {
    public static final Logger2 LOG = LoggerFactory.getLogger(AppResumeTask.class.getName());

    @Override
    public final Object doInBackground() {
        LOG.info("app resumed");
        DeviceLog.get(AppInitializer.appContext).write("RESUME");
        return null;
    }
}
