package unnamed;

import android.os.VibrationEffect;

/**
 * The strength of a picker bar's click feedback: a predefined effect where the vibrator supports
 * every level's effect, else a one-shot vibration (with amplitude where the vibrator controls it).
 */
public enum VibrationLevel {
    STRONG(VibrationEffect.EFFECT_HEAVY_CLICK, new OneShotParams(40, 255), new OneShotParams(40, VibrationEffect.DEFAULT_AMPLITUDE)),
    WEAK(VibrationEffect.EFFECT_TICK, new OneShotParams(20, 80), new OneShotParams(10, VibrationEffect.DEFAULT_AMPLITUDE));

    public final int effectId;
    public final OneShotParams amplitudeParams;
    public final OneShotParams fallbackParams;

    VibrationLevel(int effectId, OneShotParams amplitudeParams, OneShotParams fallbackParams) {
        this.effectId = effectId;
        this.amplitudeParams = amplitudeParams;
        this.fallbackParams = fallbackParams;
    }
}
