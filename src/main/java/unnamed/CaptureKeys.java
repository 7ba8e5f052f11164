/*
 * Builds camera2 CaptureRequest keys under a common dotted prefix by calling the (String, Class)
 * constructor of CaptureRequest.Key through reflection. Every key is built once while the class
 * initializes, but only aeRegionModeKey is kept; the other results are discarded. createKey
 * returns null instead of throwing when the lookup or the construction fails. Code that uses
 * aeRegionModeKey must therefore handle null before passing it to a request builder.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class CaptureKeys {
    /**
     * The only key stored in a field. It is null when its createKey call failed.
     */
    public static final CaptureRequest.Key aeRegionModeKey;

    // Sony-specific CaptureRequest keys, created via reflection.
    // The parameters are (name, type).
    static {
        // Each call repeats the full reflective lookup, and failures only print a stack trace, so
        // initialization continues past any key that cannot be built. The second argument fixes
        // the value type of the key; array types are passed as array classes such as int[].class.
        createKey("com.sonymobile.statistics.objectSelectTrigger", int.class);
        createKey("com.sonymobile.statistics.objectSelectTriggerArea", int[].class);
        createKey("com.sonymobile.statistics.faceSelectTrigger", int.class);
        createKey("com.sonymobile.statistics.faceSelectTriggerArea", int[].class);

        createKey("com.sonymobile.statistics.faceSmileScoresMode", int.class);
        createKey("com.sonymobile.statistics.sceneDetectMode", int.class);
        createKey("com.sonymobile.statistics.conditionDetectMode", int.class);
        createKey("com.sonymobile.statistics.rgbcirMeasureMode", int.class);
        createKey("com.sonymobile.statistics.tofMeasureMode", int.class);
        createKey("com.sonymobile.statistics.eyeDetectMode", int.class);
        createKey("com.sonymobile.statistics.histogramMode", int.class);
        createKey("com.sonymobile.statistics.peakingMode", int.class);
        createKey("com.sonymobile.statistics.peakingLevel", int.class);

        createKey("com.sonymobile.control.aeMode", int.class);
        // This is the only result kept, so the string and the int.class type here must stay in
        // step with the code that sets this key.
        aeRegionModeKey = createKey("com.sonymobile.control.aeRegionMode", int.class);
        createKey("com.sonymobile.control.afRegionMode", int.class);
        createKey("com.sonymobile.control.afDriveMode", int.class);
        // float[].class: the only key in this list whose value is a float array.
        createKey("com.sonymobile.control.awbColorCompensationAbGm", float[].class);
        createKey("com.sonymobile.control.awbColorCompensationAb", int.class);
        createKey("com.sonymobile.control.awbColorCompensationGm", int.class);
        createKey("com.sonymobile.control.stillSkinSmoothLevel", int.class);
        createKey("com.sonymobile.control.stillHdrMode", int.class);
        createKey("com.sonymobile.control.powerSaveMode", int.class);
        createKey("com.sonymobile.control.sensitivityLimit", int.class);
        // long.class rather than int.class, so the values set for this key must be long.
        createKey("com.sonymobile.control.exposureTimeLimit", long.class);
        createKey("com.sonymobile.control.distortionCorrectionMode", int.class);
        createKey("com.sonymobile.control.fusionMode", int.class);
        createKey("com.sonymobile.control.multiFrameNrMode", int.class);
        createKey("com.sonymobile.control.videoStabilizationMode", int.class);
        createKey("com.sonymobile.control.intelligentActiveTrigger", int.class);
        createKey("com.sonymobile.control.highQualitySnapshotMode", int.class);
        createKey("com.sonymobile.control.vagueControlMode", int.class);
        createKey("com.sonymobile.control.superSlowMode", int.class);
        createKey("com.sonymobile.control.colorToneProfile", int.class);
        createKey("com.sonymobile.control.cinemaProfile", int.class);
        createKey("com.sonymobile.control.wbMode", int.class);
        createKey("com.sonymobile.control.wbCustomTrigger", int.class);
        createKey("com.sonymobile.control.snapshotPrepare", int.class);
        createKey("com.sonymobile.control.prepareBurstTrigger", int.class);
        createKey("com.sonymobile.control.targetBurstFrameRate", int.class);
        createKey("com.sonymobile.control.yuvFrameDrawMode", int.class);
        createKey("com.sonymobile.control.yuvFrameDrawOrientation", int.class);
        createKey("com.sonymobile.control.usecase", int.class);
        createKey("com.sonymobile.control.videoMultiFrameHdrMode", int.class);
        createKey("com.sonymobile.control.videoSensitivitySmoothingMode", int.class);
        createKey("com.sonymobile.control.afSpeed", int.class);

        createKey("com.sonymobile.control.productReviewMode", int.class);
        createKey("com.sonymobile.control.lowLightShotMode", int.class);
        createKey("com.sonymobile.control.fps", float.class);
        createKey("com.sonymobile.control.bokehStrength", float.class);
        createKey("com.sonymobile.control.hybridZoomMode", int.class);

        createKey("com.sonymobile.scaler.focusMagnificationRatio", float.class);
        createKey("com.sonymobile.scaler.focusMagnificationSize", int[].class);
        createKey("com.sonymobile.scaler.focusMagnificationPosition", int[].class);
        createKey("com.sonymobile.scaler.superResolutionZoomMode", int.class);

        createKey("com.sonymobile.sensor.sensitivityHint", int.class);
        createKey("com.sonymobile.sensor.exposureTimeHint", long.class);

        createKey("com.sonymobile.lens.focalLength", float.class);
        createKey("com.sonymobile.lens.closeUpMode", int.class);
        
        createKey("com.sonymobile.dualCamera.targetStreamSource", int.class);
        // Rect.class is the only value type in this list that is neither a primitive nor an array.
        createKey("com.sonymobile.dualCamera.subCropRegion", Rect.class);

        createKey("com.sonymobile.logicalMultiCamera.mode", int.class);
        createKey("com.sonymobile.logicalMultiCamera.bokehStrength", float.class);
        createKey("com.sonymobile.logicalMultiCamera.fallbackMode", int.class);

        createKey("com.sonymobile.colorCorrection.wbRatio", int[].class);
        createKey("com.sonymobile.colorCorrection.wbTemperature", float.class);
        
        createKey("com.sonymobile.external.manualDataSpace", int.class);

        //Depth camera
        createKey("com.sonymobile.depth.frameDuration", long.class);
        createKey("com.sonymobile.depth.exposureTime", long.class);
        // boolean.class: the only boolean-valued key in this list.
        createKey("com.sonymobile.depth.slaveControl", boolean.class);
        createKey("com.sonymobile.depth.mode", int.class);
    }

    /**
     * Returns a new key for the given name and value class, or null on any failure listed in the
     * catch clauses.
     */
    public static CaptureRequest.Key createKey(String address, Class klass) {
        CaptureRequest.Key key = null;
        try {
            // The nested class is resolved by its binary name, with '$' separating it from
            // CaptureRequest.
            Class<?> clazz = Class.forName("android.hardware.camera2.CaptureRequest$Key");
            // getConstructor finds only public constructors with exactly (String, Class). A
            // missing or non-public one throws NoSuchMethodException and leads to null.
            Constructor<?> constructor = clazz.getConstructor(String.class, Class.class);
            key = (CaptureRequest.Key) constructor.newInstance(address, klass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // key is still null when any step failed, since it is assigned only after newInstance
        // returns.
        return key;
    }
}
