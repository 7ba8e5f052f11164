package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;

/**
 * The HDMI/UVC live view of the monitor screen (MonitorFragment.hdmiData): createResolution
 * builds the capture configuration the receiver opens the external camera with (kept in
 * resolution, its picture size in hdmiOutput), and fpsChecker holds the live view frame rates
 * the fps dialog offers for it (one per fps mode, the stored mode's chosen). listener is the
 * screen; listState the live view list's state.
 */
public final class LiveviewData extends BaseViewModel {
    public MonitorFragment listener;
    public ListState listState;
    public final LiveViewFpsChecker fpsChecker = new LiveViewFpsChecker();
    public VideoFrameRateConfig resolution;
    public android.util.Size hdmiOutput;

    public LiveviewData(ConnectorDependencies manager, Context context) {
        super(manager, context);
        this.fpsChecker.capabilityItems = new ArrayList();
    }

    /**
     * The configuration of the external camera (the first one the system lists), or null when
     * there is none. Monitor only, this device records, so the picture goes up to full HD;
     * otherwise up to HD. frameRateName is the camera's recording frame rate ("59.94p"), which
     * picks the receiver's candidate rates; empty when unknown.
     */
    public final VideoFrameRateConfig createResolution(boolean forMonitorOnly, String frameRateName) {
        ExternalCameraInfo camera = CameraAvailabilityMonitor.first();
        CameraManager cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        if (camera == null || cameraManager == null) {
            return null;
        }
        CameraCharacteristics characteristics;
        try {
            characteristics = cameraManager.getCameraCharacteristics(camera.cameraId);
        } catch (CameraAccessException | IllegalArgumentException exception) {
            MediaUtils.getTagFor(this).error(exception.getMessage(), exception);
            return null;
        }
        VideoFrameRateConfig config = new VideoFrameRateConfig();
        config.cameraId = camera.cameraId;
        config.characteristics = characteristics;
        Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        config.fpsRanges = ranges != null ? new ArrayList(Arrays.asList(ranges)) : new ArrayList();
        config.excludedBands = new LinkedHashSet();
        config.excludedProfiles = new LinkedHashSet();
        config.frameRateLabel = frameRateName;
        config.frameRateValue = frameRateName;
        config.previewConfig = forMonitorOnly ? ResolutionLimit.UP_TO_FHD : ResolutionLimit.UP_TO_HD;
        this.resolution = config;
        this.hdmiOutput = config.previewConfig.size;
        updateFpsItems(config);
        return config;
    }

    /** One item a fps mode among the receiver's candidate rates, at its first (preferred) rate. */
    private void updateFpsItems(VideoFrameRateConfig config) {
        ArrayList items = new ArrayList();
        LinkedHashSet modes = new LinkedHashSet();
        for (VideoProfile profile : config.getCandidateProfiles()) {
            LiveViewFpsMode mode = profile.getMode();
            if (mode != LiveViewFpsMode.None && modes.add(mode)) {
                CapabilityItem item = new CapabilityItem();
                item.fpsMode = mode;
                item.fpsValue = profile.frameRate;
                item.label = profile.frameRate + "p";
                items.add(item);
            }
        }
        LiveViewFpsMode stored = (LiveViewFpsMode) PreferenceStore.instance.get(PreferenceKey.HDMI_UVC_LIVE_VIEW_FPS_MODE, LiveViewFpsMode.getDEFAULT_FPS_MODE());
        CapabilityItem chosen = items.isEmpty() ? null : (CapabilityItem) items.get(0);
        for (Object item : items) {
            if (((CapabilityItem) item).fpsMode == stored) {
                chosen = (CapabilityItem) item;
            }
        }
        this.fpsChecker.capabilityItems = items;
        this.fpsChecker.capabilityItem = chosen;
    }
}
