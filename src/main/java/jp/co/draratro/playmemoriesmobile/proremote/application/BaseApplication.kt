/*
 * Performs process-wide setup once in onCreate, in a fixed order, and then follows the whole app's
 * foreground state through the process lifecycle. Preferences come first, because the liveview
 * quality copy further down reads them. Logging, the database, crash reporting, the SDKs, network
 * and USB hooks follow. The device description is written to the device log, and dark mode is
 * forced. Only when all of that has run is the application registered as an observer of
 * ProcessLifecycleOwner. From then on, onStart and onResume run on each return to the foreground
 * rather than per activity.
 */
package jp.co.draratro.playmemoriesmobile.proremote.application

import unnamed.AppInitializer
import unnamed.ConnectionManager as AppService
import unnamed.StartupHelper
import android.annotation.SuppressLint
import android.app.Application
import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.AppVersions
import unnamed.CrashReporter
import unnamed.DatabaseHolder
import unnamed.DeviceLog
import unnamed.NetworkMonitor
import unnamed.NotificationHelper
import unnamed.OldLogCleanupTask
import unnamed.PermissionChecker
import unnamed.PermissionGroup
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.SdkOptingManager
import unnamed.VericLogConfigurator
import unnamed.ConnectionManager2 as Initializer
import unnamed.AppResumeTask
import unnamed.Analytics
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService
import jp.co.draratro.playmemoriesmobile.proremote.data.usb.UsbHelper
import unnamed.StorageDir as DataProvider
import unnamed.Bootstrap
import unnamed.NetworkInterfaceMonitor as Notifier
import unnamed.NetworkMonitor as LocationHelper

class BaseApplication : Application(), DefaultLifecycleObserver {
    override fun onCreate() {
        super<Application>.onCreate()

        val context = applicationContext

        PreferenceStore.init(context)

        VericLogConfigurator.configure(context)

        AppInitializer.init(context)

        // The returned database is not kept here; the call is made only for what it does inside
        // DatabaseHolder.
        DatabaseHolder.getDatabase(context)

        CrashReporter.start(context)

        // setting init: PreferenceStore.init above must run first. On every process start the
        // configured quality is copied into the ACTUAL key, so both begin equal. A stored value
        // that is not a String makes the cast throw.
        val liveviewImageQuality = PreferenceStore.instance.get(
            PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY,
            "Low"
        ) as String
        PreferenceStore.put(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL, liveviewImageQuality)

        SdkOptingManager.INSTANCE.initialize(context)

        DataProvider.initialize(context)

        Bootstrap.start()

        Notifier.attach(context, this)

        // device log
        logDeviceInfo()

        // Create Startup helper.
        createStartupHelper().task.run()

        // Dark mode is set both for AppCompat and through UiModeManager, so the app stays dark
        // whatever the device setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        (getSystemService(UI_MODE_SERVICE) as UiModeManager).setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)

        Initializer.init()

        // CameraConnectionService init: its class loads here, after AppInitializer.init, and keeps
        // the application context it reads once.
        CameraConnectionService.appContext

        NotificationHelper.register(this)

        NetworkMonitor.initialize(this)

        AppService.getInstance().initialize()

        UsbHelper.register(this)

        Analytics.INSTANCE.start3(this)

        // ProcessLifecycleOwner is still only created at this point, so onStart and onResume below
        // first arrive when the first activity comes up. They come again after every return from
        // the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // LocationHelper is NetworkMonitor under another import name, so this reaches the same
        // object that onCreate initialized. Both this call and the log cleanup repeat on every
        // foreground entry.
        LocationHelper.init()
        OldLogCleanupTask().execute()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The permission is checked again on every resume, so a location grant made while in the
        // background takes effect on the next resume. Without it, the callback is not registered.
        if (PermissionChecker.hasPermissions(this, listOf(PermissionGroup.LOCATION))) {
            NetworkMonitor.registerNetworkCallback2()
        }
        AppResumeTask().execute()
    }

    /**
     * Each call returns a new helper bound to the application context, not to this instance.
     */
    private fun createStartupHelper(): StartupHelper {
        return StartupHelper(applicationContext)
    }

    /**
     * ApplicationがOnCreateされたタイミングで出力するログ
     */
    @SuppressLint("NewApi")
    private fun logDeviceInfo() {
        // DeviceLog.get(this) is looked up again for every line, and each write adds one line. The
        // banner separates the entries of one process start from the next.
        DeviceLog.get(this).write("==================================================================")
        DeviceLog.get(this).write("${applicationContext.packageName} : ${AppVersions.getVersionName(applicationContext, true)}")
        DeviceLog.get(this).write("BOARD:${Build.BOARD}")
        DeviceLog.get(this).write("BOOTLOADER:${Build.BOOTLOADER}")
        DeviceLog.get(this).write("BRAND:${Build.BRAND}")
        // One line is written per ABI, in the order Build.SUPPORTED_ABIS gives them; an empty
        // array writes none.
        for (abi in Build.SUPPORTED_ABIS) {
            DeviceLog.get(this).write("SUPPORTED ABI:$abi")
        }
        DeviceLog.get(this).write("os.arch:" + System.getProperty("os.arch"))
        DeviceLog.get(this).write("DEVICE:" + Build.DEVICE)
        DeviceLog.get(this).write("DISPLAY:" + Build.DISPLAY)
        DeviceLog.get(this).write("FINGERPRINT:" + Build.FINGERPRINT)
        DeviceLog.get(this).write("HARDWARE:" + Build.HARDWARE)
        DeviceLog.get(this).write("HOST:" + Build.HOST)
        DeviceLog.get(this).write("ID:" + Build.ID)
        DeviceLog.get(this).write("MANUFACTURER:" + Build.MANUFACTURER)
        DeviceLog.get(this).write("MODEL:" + Build.MODEL)
        DeviceLog.get(this).write("PRODUCT:" + Build.PRODUCT)
        DeviceLog.get(this).write("TAGS:" + Build.TAGS)
        DeviceLog.get(this).write("TIME:" + Build.TIME)
        DeviceLog.get(this).write("TYPE:" + Build.TYPE)
        // Build.UNKNOWN is a fixed platform constant, so this line has the same text on every
        // device.
        DeviceLog.get(this).write("UNKNOWN:" + Build.UNKNOWN)
        DeviceLog.get(this).write("USER:" + Build.USER)
        DeviceLog.get(this).write("VERSION.CODENAME:" + Build.VERSION.CODENAME)
        DeviceLog.get(this).write("VERSION.INCREMENTAL:" + Build.VERSION.INCREMENTAL)
        DeviceLog.get(this).write("VERSION.RELEASE:" + Build.VERSION.RELEASE)
        DeviceLog.get(this).write("VERSION.SDK_INT:" + Build.VERSION.SDK_INT)
    }
}
