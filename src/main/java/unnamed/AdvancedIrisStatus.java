/*
 * Value object for the iris settings status, compared field by field. equals checks the
 * superclass, both flags, irisValue (null-safe) and exposureStep. For exposureStep, 0 matches only
 * 0, and any other value goes through StringUtils2.isSame. hashCode mixes the same fields but
 * leaves out superclass state. toString renders exposureStep 1, 2 and 3 as step names.
 */
package unnamed;

/**
 * アイリス設定ステータス
 */
public final class AdvancedIrisStatus extends EquivalenceBase {

    /** アイリス値 */
    public CameraAdvancedIrisStatus irisValue;
    /** 相対ロック状態 */
    public boolean isRelativeLocked;
    /** プロ機であるか否か */
    public boolean isProCamera;
    /** アイリス変更幅 */
    public int exposureStep;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // Accepts any AdvancedIrisStatus; the class is final, so no subclass can narrow this.
        return other instanceof AdvancedIrisStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdvancedIrisStatus)) return false;
        AdvancedIrisStatus other = (AdvancedIrisStatus) o;
        if (!super.equals(o) || isRelativeLocked != other.isRelativeLocked || isProCamera != other.isProCamera) return false;
        if (irisValue == null ? other.irisValue != null : !irisValue.equals(other.irisValue)) return false;
        return exposureStep == 0 ? other.exposureStep == 0 : StringUtils2.isSame(exposureStep, other.exposureStep);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = result * 59 + (isRelativeLocked ? 79 : 97);
        result = result * 59 + (isProCamera ? 79 : 97);
        result = result * 59 + (irisValue == null ? 43 : irisValue.hashCode());
        // Example with both flags false, irisValue null and exposureStep 0: 1, then 156, then
        // 9301, then 548802, then 32379361.
        result = result * 59 + (exposureStep != 0 ? StringUtils2.ordinal(exposureStep) : 43);
        return result;
    }

    /**
     * exposureStep 2 prints as ONE_THIRD_STEP; any value other than 1, 2 or 3, including 0, prints
     * as the word null.
     */
    @Override
    public final String toString() {
        // exposureStep は 1 始まりの段階値
        String step = exposureStep != 1 ? exposureStep != 2 ? exposureStep != 3 ? "null" : "ONE_HALF_STEP" : "ONE_THIRD_STEP" : "ONE_FOURTH_STEP";
        return new StringBuilder("CameraStatus.CameraStatusAdvancedIris(irisValue=").append(irisValue)
                .append(", isRelativeLocked=").append(isRelativeLocked).append(", isProCamera=").append(isProCamera)
                .append(", exposureStep=").append(step).append(")").toString();
    }
}
