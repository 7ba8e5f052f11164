/*
 * Value object for a group of camera settings, compared field by field. equals requires the
 * superclass state to match, then isLogShooting, then each of the ten status references in
 * declaration order, with null equal only to null. hashCode mixes isLogShooting and the same ten
 * fields but not the superclass state. A field added here has to go into equals, hashCode and
 * toString alike, or the three will disagree.
 */
package unnamed;

/**
 * その他の設定のステータス
 */
public final class OtherSettings extends EquivalenceBase {

    /** ライブビュー画質設定状態の状態 */
    public CameraStatusLiveviewImageQuality liveImageQuality;
    /** ポジションキー設定状態の状態 */
    public PositionKeySettingStatus positionKeySetting;
    /** 自動電源OFF温度の状態 */
    public AutoPowerOffTemperatureStatus autoPowerOffTemperature;
    /** 露出制御タイプ */
    public ExposureControlType expCtrlType;
    /** Dレンジオプティマイザーの状態 */
    public DRangeOptimizerStatus dRangeOptimizer;
    /** 測光モードの状態 */
    public ExposureMeterModeStatus expMeterMode;
    /** AEロックの状態 */
    public AeLockStatus aeLock;
    /** 撮影モードの状態 */
    public ShootingModeStatus shootingMode;
    /** ログ撮影中であるか否か */
    public boolean isLogShooting;
    /** カラーガマットの状態 */
    public CameraStatusGammaColorGamut colorGamut;
    /** シネマティックVlog設定の状態 */
    public CinematicVlogStatus cinematicVlogSetting;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // Any OtherSettings instance qualifies; the class is final, so no subclass can narrow
        // this.
        return other instanceof OtherSettings;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OtherSettings)) return false;
        OtherSettings other = (OtherSettings) o;
        // The superclass state and the boolean are checked first, before any of the per-field
        // equals calls.
        if (!super.equals(o) || isLogShooting != other.isLogShooting) return false;
        // The first mismatch in the chain below returns false at once; later fields are not
        // compared.
        if (liveImageQuality == null ? other.liveImageQuality != null : !liveImageQuality.equals(other.liveImageQuality)) return false;
        if (positionKeySetting == null ? other.positionKeySetting != null : !positionKeySetting.equals(other.positionKeySetting)) return false;
        if (autoPowerOffTemperature == null ? other.autoPowerOffTemperature != null : !autoPowerOffTemperature.equals(other.autoPowerOffTemperature)) return false;
        if (expCtrlType == null ? other.expCtrlType != null : !expCtrlType.equals(other.expCtrlType)) return false;
        if (dRangeOptimizer == null ? other.dRangeOptimizer != null : !dRangeOptimizer.equals(other.dRangeOptimizer)) return false;
        if (expMeterMode == null ? other.expMeterMode != null : !expMeterMode.equals(other.expMeterMode)) return false;
        if (aeLock == null ? other.aeLock != null : !aeLock.equals(other.aeLock)) return false;
        if (shootingMode == null ? other.shootingMode != null : !shootingMode.equals(other.shootingMode)) return false;
        if (colorGamut == null ? other.colorGamut != null : !colorGamut.equals(other.colorGamut)) return false;
        if (cinematicVlogSetting == null ? other.cinematicVlogSetting != null : !cinematicVlogSetting.equals(other.cinematicVlogSetting)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // A boolean adds 79 for true and 97 for false; starting from 1, isLogShooting true gives
        // 1*59+79 = 138.
        result = result * 59 + (isLogShooting ? 79 : 97);
        // A null reference adds 43, so with liveImageQuality null the running value becomes
        // 138*59+43 = 8185.
        result = result * 59 + (liveImageQuality == null ? 43 : liveImageQuality.hashCode());
        result = result * 59 + (positionKeySetting == null ? 43 : positionKeySetting.hashCode());
        result = result * 59 + (autoPowerOffTemperature == null ? 43 : autoPowerOffTemperature.hashCode());
        result = result * 59 + (expCtrlType == null ? 43 : expCtrlType.hashCode());
        result = result * 59 + (dRangeOptimizer == null ? 43 : dRangeOptimizer.hashCode());
        result = result * 59 + (expMeterMode == null ? 43 : expMeterMode.hashCode());
        result = result * 59 + (aeLock == null ? 43 : aeLock.hashCode());
        result = result * 59 + (shootingMode == null ? 43 : shootingMode.hashCode());
        result = result * 59 + (colorGamut == null ? 43 : colorGamut.hashCode());
        result = result * 59 + (cinematicVlogSetting == null ? 43 : cinematicVlogSetting.hashCode());
        // Values past the int range wrap around silently, since Java int arithmetic does not check
        // for overflow.
        return result;
    }

    @Override
    public final String toString() {
        // Each field is printed through its own toString, and a null field prints as null.
        return "CameraStatus.CameraStatusOtherSettings(liveImageQuality=" + liveImageQuality + ", positionKeySetting=" + positionKeySetting
                + ", autoPowerOffTemperature=" + autoPowerOffTemperature + ", expCtrlType=" + expCtrlType + ", dRangeOptimizer=" + dRangeOptimizer + ", expMeterMode="
                + expMeterMode + ", aeLock=" + aeLock + ", shootingMode=" + shootingMode + ", isLogShooting=" + isLogShooting + ", colorGamut=" + colorGamut
                + ", cinematicVlogSetting=" + cinematicVlogSetting + ")";
    }
}
