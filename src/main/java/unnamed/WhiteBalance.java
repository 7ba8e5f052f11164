/*
 * Holds a camera's white balance state: a mode, preset, ATW, switch and two fine-tuning settings
 * plus four flags. equals compares the base-class state and then all ten fields. hashCode folds
 * the same ten fields, and toString lists them.
 */
package unnamed;

/**
 * ホワイトバランス
 */

public final class WhiteBalance extends EquivalenceBase {

    /** プッシュAWBが有効か */
    public boolean isPushAwbEnabled;

    /** プリセット */
    public WhiteBalancePresetStatus preset;

    /** ATW */
    public WhiteBalanceColorSettings atw;

    /** ホワイトバランススイッチ */
    public WhiteBalanceSwitchSettings wbSwitch;

    /** 二軸微調整（G-M方向） */
    public GmFineTuningSettings biaxialFineTuningGMDirection;

    /** ホワイトバランスのモード */
    public WhiteBalanceMode mode;

    /** プリセットが有効か */
    public boolean isPresetEnabled;

    /** 二軸微調整（A-B方向） */
    public GmFineTuningSettings biaxialFineTuningABDirection;

    /** ティントが有効か */
    public boolean isTintEnabled;

    /** 絶対値制御か */
    public boolean isAbsoluteControl;

    /**
     * 比較可能な型かを判定するメソッド
     * @param obj Object
     * @return 比較可能なときはtrue
     */
    @Override
    public final boolean canEqual(final EquivalenceBase obj) {
        // Accepts only WhiteBalance instances; since the class is final, that means objects of
        // exactly this class.
        return obj instanceof WhiteBalance;
    }

    /**
     * 等しいかの判定
     * @param obj Object
     * @return 一致する場合はtrue
     */
    @Override
    public final boolean equals(final Object obj) {
        // The same reference is equal at once, skipping all field checks.
        if (obj == this) {
            return true;
        }

        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof WhiteBalance)) {
            return false;
        }

        final WhiteBalance other = (WhiteBalance) obj;

        // The base class's state is compared before any field here, so a mismatch there decides
        // the result first.
        if (!super.equals(obj)) {
            return false;
        }

        // The four flags are compared before the object fields.
        if (this.isPushAwbEnabled != other.isPushAwbEnabled) {
            return false;
        }

        if (this.isPresetEnabled != other.isPresetEnabled) {
            return false;
        }

        if (this.isTintEnabled != other.isTintEnabled) {
            return false;
        }

        if (this.isAbsoluteControl != other.isAbsoluteControl) {
            return false;
        }

        // ホワイトバランスのモード
        final WhiteBalanceMode thisWhiteBalanceMode = this.mode;
        final WhiteBalanceMode otherWhiteBalanceMode = other.mode;
        // Null-safe comparison used for each object field: two nulls count as equal, one null as
        // unequal, otherwise the field's own equals decides.
        if (thisWhiteBalanceMode == null ? otherWhiteBalanceMode != null : !thisWhiteBalanceMode.equals(otherWhiteBalanceMode)) {
            return false;
        }

        // プリセットホワイトバランス
        final WhiteBalancePresetStatus thisPresetStatus = this.preset;
        final WhiteBalancePresetStatus otherPresetStatus = other.preset;
        if (thisPresetStatus == null ? otherPresetStatus != null : !thisPresetStatus.equals(otherPresetStatus)) {
            return false;
        }

        // ATW
        final WhiteBalanceColorSettings thisAtw = this.atw;
        final WhiteBalanceColorSettings otherAtw = other.atw;
        if (thisAtw == null ? otherAtw != null : !thisAtw.equals(otherAtw)) {
            return false;
        }

        // ホワイトバランススイッチ
        final WhiteBalanceSwitchSettings thisWBSwitch = this.wbSwitch;
        final WhiteBalanceSwitchSettings otherWBSwitch = other.wbSwitch;
        if (thisWBSwitch == null ? otherWBSwitch != null : !thisWBSwitch.equals(otherWBSwitch)) {
            return false;
        }

        // 色味（G-M方向）
        final GmFineTuningSettings thisBiaxialFineTuningGMDirection = this.biaxialFineTuningGMDirection;
        final GmFineTuningSettings otherBiaxialFineTuningGMDirection = other.biaxialFineTuningGMDirection;
        if (thisBiaxialFineTuningGMDirection == null ? otherBiaxialFineTuningGMDirection != null : !thisBiaxialFineTuningGMDirection.equals(otherBiaxialFineTuningGMDirection)) {
            return false;
        }

        // 色味（A-B方向）
        final GmFineTuningSettings thisBiaxialFineTuningABDirection = this.biaxialFineTuningABDirection;
        final GmFineTuningSettings otherBiaxialFineTuningABDirection = other.biaxialFineTuningABDirection;
        if (thisBiaxialFineTuningABDirection == null ? otherBiaxialFineTuningABDirection != null : !thisBiaxialFineTuningABDirection.equals(otherBiaxialFineTuningABDirection)) {
            return false;
        }

        // Reached only when the base state, all four flags and all six object fields match.
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 59 and adds the next field's part: 79 for a true flag, 97 for
        // false, 43 for a null field. With isPushAwbEnabled and isPresetEnabled both true, result
        // goes from 1 to 138 to 8221. Int arithmetic wraps silently on overflow.
        int result = 1;
        result = result * 59 + (this.isPushAwbEnabled ? 79 : 97);
        result = result * 59 + (this.isPresetEnabled ? 79 : 97);
        result = result * 59 + (this.isTintEnabled ? 79 : 97);
        result = result * 59 + (this.isAbsoluteControl ? 79 : 97);

        // ホワイトバランスのモード
        final WhiteBalanceMode whiteBalanceC = this.mode;
        // A null mode contributes 43; otherwise its own hashCode is used.
        result = result * 59 + (whiteBalanceC == null ? 43 : whiteBalanceC.hashCode());

        // プリセットホワイトバランス
        final WhiteBalancePresetStatus statusC = this.preset;
        result = result * 59 + (statusC == null ? 43 : statusC.hashCode());

        // ATW
        final WhiteBalanceColorSettings atwC = this.atw;
        result = result * 59 + (atwC == null ? 43 : atwC.hashCode());

        // ホワイトバランススイッチ
        final WhiteBalanceSwitchSettings switchC = this.wbSwitch;
        result = result * 59 + (switchC == null ? 43 : switchC.hashCode());

        // 色味（G-M方向）
        final GmFineTuningSettings gmC = this.biaxialFineTuningGMDirection;
        result = result * 59 + (gmC == null ? 43 : gmC.hashCode());

        // 色味（A-B方向）
        final GmFineTuningSettings abC = this.biaxialFineTuningABDirection;
        result = result * 59 + (abC == null ? 43 : abC.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The flags follow the object fields here, the reverse of the order in which equals checks
        // them.
        sb.append("CameraStatus.CameraStatusWhiteBalance(")
                .append("mode=").append(this.mode)
                .append(", preset=").append(this.preset)
                .append(", atw=").append(this.atw)
                .append(", wbSwitch=").append(this.wbSwitch)
                .append(", biaxialFineTuningGMDirection=").append(this.biaxialFineTuningGMDirection)
                .append(", biaxialFineTuningABDirection=").append(this.biaxialFineTuningABDirection)
                .append(", isPushAwbEnabled=").append(this.isPushAwbEnabled)
                .append(", isPresetEnabled=").append(this.isPresetEnabled)
                .append(", isTintEnabled=").append(this.isTintEnabled)
                .append(", isAbsoluteControl=");

        // The builder, the last flag and the closing parenthesis go to StringUtils2.appendTail,
        // whose result is returned.
        return StringUtils2.appendTail(sb, this.isAbsoluteControl, ")");
    }
}
