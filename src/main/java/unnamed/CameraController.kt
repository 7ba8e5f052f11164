/*
 * Drives a camera2 device for live view. openCamera starts a background handler thread and an
 * ImageReader sized from the preview config, then opens the device. startPreview picks a
 * frame-rate profile and installs a repeating request on a new capture session. prepareCamera runs
 * close, open, an optional frame-rate probe and preview in that order, and publishes a status code
 * through controller on failure. Camera callbacks run on executor and frames arrive on the
 * background handler; closeCamera releases these in the reverse of the order they were set up.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.util.concurrent.ExecutorService
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
// The logger of an object (getTagFor) is MediaUtils'.
import unnamed.MediaUtils as ViewFinder

internal class CameraController {
    lateinit var context: Context
    lateinit var controller: CallbackRouter
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null
    var backgroundThread: HandlerThread? = null
    var backgroundHandler: Handler? = null
    var config: VideoFrameRateConfig? = null
    lateinit var cameraManager: CameraManager
    var isConfigured = false
    var imageReader: ImageReader? = null
    /**
     * Runs the camera device, session and capture callbacks.
     */
    lateinit var executor: ExecutorService
    lateinit var listener: kotlinx.coroutines.ExecutorCoroutineDispatcher
    lateinit var imageListener: FrameListener

    companion object {
        /**
         * Closes first, so every call starts with no device. A failed probe returns without
         * preview or status change. If opening or preview fails, a config without a preview size
         * is discarded and status 5 is published; otherwise resetCamera publishes status 4.
         */
        @JvmStatic
        suspend fun prepareCamera(camera: CameraController, skipFpsProbe: Boolean) {
            camera.closeCamera()
            val opened = camera.openCamera()
            if (!skipFpsProbe && !camera.applyFpsRepeating()) return
            if (!opened || !camera.startPreview(null)) {
                val cfg = camera.config
                if (cfg?.previewConfig?.size == null) {
                    ViewFinder.getTagFor(camera).warn("Resolution not supported")
                    camera.closeCamera()
                    camera.config = null
                    camera.isConfigured = false
                    val ctrl = camera.controller.target as MonitorJpegBasePlayer
                    ctrl.status.update(5)
                    ctrl.status.publish()
                } else {
                    camera.resetCamera()
                }
            } else {
                // Success is handed to the main thread in a scope that is not kept, so the job
                // cannot be cancelled from here.
                CoroutineScope(Dispatchers.Main).launch {
                    onPreviewStarted(camera)
                }
            }
        }

        // Runs on the main thread once the preview session is up.
        private suspend fun onPreviewStarted(camera: CameraController) {
        }
    }

    /**
     * Probes frame rates: for each non-null profile from pickProfile, it opens a throwaway session
     * with that range and closes it again. Returns true once pickProfile yields null, and false
     * when there is no device (after resetCamera), no config, a session fails to open, or anything
     * throws.
     */
    suspend fun applyFpsRepeating(): Boolean {
        try { captureSession?.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(this).error(e.message,e) }
        captureSession = null
        val device = cameraDevice ?: run { resetCamera(); return false }
        try {
            val req = device.createCaptureRequest(1)
            val outputConfigs = mutableListOf<OutputConfiguration>()
            val cfg = config ?: return false
            // Opens and closes a test session for every frame rate still to be tried.
            while (true) {
                if (cfg.pickProfile() == null) return true
                val fps = cfg.pickProfile() ?: continue
                req.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fps.toRange())
                val s = createCaptureSession(device, req, outputConfigs) ?: return false
                try { s.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(s).error(e.message,e) }
            }
        } catch (e: Exception) { ViewFinder.getTagFor(this).error(e.message,e); return false }
    }

    /**
     * Each release is caught separately, so one IllegalStateException does not skip the rest. The
     * reader listener is detached before the close, so no frame callback is delivered to it during
     * teardown.
     */
    fun closeCamera() {
        ViewFinder.getTagFor(this).debug("closeCamera")
        try { captureSession?.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(this).error(e.message,e) }
        try { cameraDevice?.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(this).error(e.message,e) }
        try { imageReader?.setOnImageAvailableListener(null,null); imageReader?.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(this).error(e.message,e) }
        captureSession = null; cameraDevice = null; imageReader = null
        backgroundThread?.let {
            // quitSafely lets already-due handler messages finish, and join blocks until the
            // thread has exited.
            it.quitSafely()
            try { it.join() } catch (e: InterruptedException) { ViewFinder.getTagFor(it).error(e.message,e) }
        }
        backgroundThread = null; backgroundHandler = null
    }

    suspend fun openCamera(): Boolean {
        ViewFinder.getTagFor(this).debug("openCamera")
        // Without a config or preview config it returns false before any thread or reader is
        // created.
        val cfg = config ?: return false
        val videoCfg = cfg.previewConfig ?: return false
        val thread = HandlerThread("ImageReaderBackground")
        thread.start()
        backgroundHandler = Handler(thread.looper)
        backgroundThread = thread
        val workDir = videoCfg.size
        // The last argument lets the reader hold at most 2 images at once.
        val reader = ImageReader.newInstance(workDir.width, workDir.height, 35, 2)
        var result = false
        try {
            reader.setOnImageAvailableListener(imageListener, backgroundHandler)
            result = openCameraDevice(cfg.cameraId)
        } catch (e: Exception) { ViewFinder.getTagFor(reader).error(e.message,e) }
        // The reader is stored even when opening the device failed, so a later closeCamera still
        // releases it along with the thread.
        imageReader = reader
        return result
    }

    /**
     * Called when the device is missing or preview cannot be set up. It discards the configuration
     * and publishes status 4.
     */
    fun resetCamera() {
        closeCamera(); config = null; isConfigured = false
        val ctrl = controller.target as MonitorJpegBasePlayer
        ctrl.status.update(4); ctrl.status.publish()
    }

    suspend fun startPreview(surface: Surface?): Boolean {
        try { captureSession?.close() } catch (e: IllegalStateException) { ViewFinder.getTagFor(this).error(e.message,e) }
        captureSession = null

        val cfg = config
        if (cfg != null) {
            // Resolves an auto profile unless the config is locked. It takes the candidates minus
            // excludedProfiles, prefers the one whose mode matches the stored FPS preference, and
            // otherwise takes the first remaining. Example: with candidates [A, B], A excluded and
            // no mode match, B is chosen. If every candidate is excluded, the auto profile stays.
            val gateFps = cfg.selectedProfile
            if (gateFps != null && gateFps.isAuto()) {
                val cfgRef = config
                if (cfgRef != null) {
                    val skip = cfgRef.excludedProfiles
                    if (!cfgRef.profileLocked) {
                        val pref = PreferenceStore.instance.get(
                            PreferenceKey.HDMI_UVC_LIVE_VIEW_FPS_MODE,
                            LiveViewFpsMode.DEFAULT_FPS_MODE
                        ) as LiveViewFpsMode
                        val list = ArrayList(cfgRef.candidateProfiles)
                        list.removeAll(skip)
                        val found = list.firstOrNull { it.mode == pref }
                        if (found != null) cfgRef.selectedProfile = found
                        else if (list.isNotEmpty()) cfgRef.selectedProfile = list.first()
                    }
                }
            }
        }

        val device = cameraDevice ?: run { resetCamera(); return false }
        try {
            // The request template depends on whether a caller surface was supplied.
            val req = if (surface == null) device.createCaptureRequest(1) else device.createCaptureRequest(3)
            val outputConfigs = mutableListOf<OutputConfiguration>()

            // The reader surface is a target whenever it exists, so frames reach imageListener;
            // the caller's surface is added alongside it.
            imageReader?.surface?.let { s -> req.addTarget(s); outputConfigs.add(OutputConfiguration(s)) }
            surface?.let { s -> req.addTarget(s); outputConfigs.add(OutputConfiguration(s)) }
            config?.let { c ->
                val gateFps2 = c.selectedProfile!!
                // A profile still auto after the selection above falls back to the config-wide
                // range.
                val range = if (gateFps2.isAuto()) c.frameRateRange else gateFps2.toRange()
                req.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
            }

            val session = createCaptureSession(device, req, outputConfigs)
            // Stored even when null, so the field never keeps the session closed above.
            captureSession = session
            val s = session ?: return false
            val result = setRepeatingRequest(req, s)
            ViewFinder.getTagFor(this).debug("isRequestSuccess = $result")
            return result
        } catch (e: Exception) { ViewFinder.getTagFor(this).error(e.message,e) }
        return false
    }

    /**
     * Resumes before returning, with true unless setSingleRepeatingRequest threw. Capture results
     * go to an EmptyCaptureCallback on executor.
     */
    suspend fun setRepeatingRequest(builder: CaptureRequest.Builder, session: CameraCaptureSession): Boolean = kotlin.coroutines.suspendCoroutine { cont ->
        var success = true
        builder.set(CaptureRequest.CONTROL_MODE, 1)
        try {
            session.setSingleRepeatingRequest(builder.build(), executor, EmptyCaptureCallback())
        } catch (e: IllegalStateException) {
            ViewFinder.getTagFor(this).error(e.message,e)
            success = false
        } catch (e: Exception) {
            ViewFinder.getTagFor(this).error(e.message,e)
            success = false
        }
        cont.resume(success)
    }

    /**
     * Waits for CameraSessionCallback, which holds the continuation. It resumes here only on a
     * synchronous failure, with null.
     */
    suspend fun createCaptureSession(device: CameraDevice, builder: CaptureRequest.Builder, configs: List<OutputConfiguration>): CameraCaptureSession? = kotlin.coroutines.suspendCoroutine { cont ->
        val sessionCb = CameraSessionCallback(this, cont)
        val sessionCfg = SessionConfiguration(0, configs, executor, sessionCb)
        try { sessionCfg.setSessionParameters(builder.build()); device.createCaptureSession(sessionCfg) }
        catch (e: Exception) { ViewFinder.getTagFor(this).error(e.message,e); cont.resume(null) }
    }

    /**
     * Without camera permission it resumes false at once; otherwise the continuation is left to
     * DeviceStateCallback.
     */
    suspend fun openCameraDevice(id: String): Boolean = kotlinx.coroutines.suspendCancellableCoroutine { cont ->
        val deviceCb = DeviceStateCallback(this, cont)
        if (PermissionChecker.hasPermissions(context, listOf(PermissionGroup.CAMERA))) {
            cameraManager.openCamera(id, executor, deviceCb)
        } else if (cont.isActive) cont.resume(false)
    }
}
