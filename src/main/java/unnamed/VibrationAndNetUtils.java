/*
 * Vibration helpers reach the default vibrator through the vibrator_manager system service, and
 * vibratePredefined uses areAllVibrationEffectsSupported to choose between predefined effects and
 * one-shot pulses. isLocationEnabled2 asks LocationManager and turns any exception inside its try
 * block into a logged false. Seven shared instances exist, ordinals 0 to 6; instance alone is not
 * final and can be replaced.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

/**
 * Static helpers (vibration, location) plus no-op implementations of listener interfaces: as an
 * overlay's default presenter (kind 24) it does nothing on dismiss, and as a context menu's default
 * listener (kind 15) it shows no item and ignores every action. No method here behaves differently by
 * ordinal. The other roles (kotlin-reflect type queries, the text-deletion, level and HTTP helpers),
 * whose types are still missing, wait in VibrationAndNetUtils.2.java (pending).
 */
public final class VibrationAndNetUtils implements ConnectorCallbacks, OverlayPresenter {
    // The vibration helpers' own object, whose logger the settings page's vibration row logs under.
    public static VibrationAndNetUtils instance = new VibrationAndNetUtils(6);
    /**
     * Shared instances for ordinals 0 to 5, built once when the class loads.
     */
    public static final VibrationAndNetUtils ordinal0 = new VibrationAndNetUtils(0);
    public static final VibrationAndNetUtils ordinal1 = new VibrationAndNetUtils(1);
    public static final VibrationAndNetUtils ordinal2 = new VibrationAndNetUtils(2);
    public static final VibrationAndNetUtils ordinal3 = new VibrationAndNetUtils(3);
    public static final VibrationAndNetUtils ordinal4 = new VibrationAndNetUtils(4);
    public static final VibrationAndNetUtils ordinal5 = new VibrationAndNetUtils(5);
    public final int ordinal;

    public VibrationAndNetUtils(int i) {
        this.ordinal = i;
    }

    /**
     * True only when the default vibrator exists and reports full support
     * (Vibrator.VIBRATION_EFFECT_SUPPORT_YES, 1) for the effectId of every VibrationLevel; a
     * missing service or vibrator gives false, and an empty VibrationLevel set would give true.
     */
    public static boolean areAllVibrationEffectsSupported(Context context) {
        Vibrator defaultVibrator;
        VibratorManager vibratorManager = (VibratorManager) context.getSystemService("vibrator_manager");
        if (vibratorManager != null) {
            defaultVibrator = vibratorManager.getDefaultVibrator();
        } else {
            defaultVibrator = null;
        }
        if (defaultVibrator != null) {
            for (VibrationLevel vibrationLevel : VibrationLevel.values()) {
                if (defaultVibrator.areAllEffectsSupported(vibrationLevel.effectId) != 1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing for a null context or a device without a vibrator. With full predefined-effect
     * support it plays the level's predefined effect; otherwise it builds a one-shot from
     * amplitudeParams when the vibrator has amplitude control, else from fallbackParams, and has
     * the manager play it on all vibrators in parallel.
     */
    public static final void vibratePredefined(Context context, VibrationLevel vibrationLevel) {
        if (context != null) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService("vibrator_manager");
            Vibrator vibrator = null;
            Vibrator defaultVibrator;
            if (vibratorManager != null) {
                defaultVibrator = vibratorManager.getDefaultVibrator();
            } else {
                defaultVibrator = null;
            }
            if (defaultVibrator != null && defaultVibrator.hasVibrator()) {
                if (areAllVibrationEffectsSupported(context)) {
                    // Each branch looks up the manager and vibrator again; a null found at that
                    // point just skips the vibration.
                    VibratorManager vibratorManager2 = (VibratorManager) context.getSystemService("vibrator_manager");
                    if (vibratorManager2 != null) {
                        vibrator = vibratorManager2.getDefaultVibrator();
                    }
                    if (vibrator != null) {
                        MediaUtils.getTagFor(vibrator).info("[Vibration]vibrate Predefined VibrationEffect. VibrateStrength = [" + vibrationLevel.name() + "].");
                        vibrator.vibrate(VibrationEffect.createPredefined(vibrationLevel.effectId));
                        return;
                    }
                } else {
                    VibratorManager vibratorManager3 = (VibratorManager) context.getSystemService("vibrator_manager");
                    if (vibratorManager3 != null) {
                        vibrator = vibratorManager3.getDefaultVibrator();
                    }
                    boolean amplitudeControl = vibrator != null && vibrator.hasAmplitudeControl();
                    String str;
                    if (amplitudeControl) {
                        str = "One Shot supported amplitude control.";
                    } else {
                        str = "One Shot.";
                    }
                    OneShotParams params = amplitudeControl ? vibrationLevel.amplitudeParams : vibrationLevel.fallbackParams;
                    CombinedVibration createParallel = CombinedVibration.createParallel(VibrationEffect.createOneShot(params.duration, params.amplitude));
                    VibratorManager vibratorManager4 = (VibratorManager) context.getSystemService("vibrator_manager");
                    if (vibratorManager4 != null) {
                        MediaUtils.getTagFor(vibratorManager4).info(LogUtils.concatFive("[Vibration]vibrate ", str, " VibrateStrength = [", vibrationLevel.name(), "]."));
                        vibratorManager4.vibrate(createParallel);
                    }
                }
            }
        }
    }

    @Override
    public void handleDismiss(boolean z) {
    }

    /**
     * A null context throws NullPointerException from the getClass() check outside the try; inside
     * it, a missing location service fails the second getClass() check, and that or any other
     * exception is logged and reported as false.
     */
    public boolean isLocationEnabled2(Context context) {
        context.getClass();
        try {
            Object systemService = context.getSystemService("location");
            systemService.getClass();
            return ((LocationManager) systemService).isLocationEnabled();
        } catch (Exception e) {
            MediaUtils.getTagFor(this).error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void onMessage(String str) {
    }

    // As a context menu's default listener (kind 15) it shows no item and ignores every action.
    @Override
    public boolean shouldHandleKey(String str) {
        return false;
    }

    @Override
    public String getHelpText(String str) {
        return "";
    }

    @Override
    public void onAction(String str) {
    }

    @Override
    public void onLaunchRequest() {
    }

    /**
     * Back presses, user back and launch requests are all ignored, so no navigation happens
     * through this listener.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onUserBack() {
    }
}
