/*
 * Holds the picture profile status: the current profile, the selectable values, the base look
 * chosen for the PP LUT and its lock, integer codes for color mode and gamma, and a control flag.
 * equals and hashCode cover every field plus the CameraStatusBase state, and each treats a null
 * reference or a zero code as a separate case. toString prints both codes by name, using separate
 * tables.
 */
package unnamed;

import java.util.AbstractList;

/**
 *
 * カメラ状態のピクチャープロファイル値の状態
 *
 */
public final class CameraStatusPictureProfileValue extends CameraStatusBase {

    /**
     * ピクチャープロファイルの値
     */
    public PictureProfile value;

    /**
     * 選択可能な値のリスト
     */
    public AbstractList valueList;

    /**
     * PP LUT に設定するベースルック
     */
    public long selectBaseLookToSetInPPLUT;

    /**
     * ベースルックの選択がロックされているかどうか
     */
    public boolean isSelectBaseLookToSetInPPLUTLocked;

    /**
     * カラーモード（0 は未設定）
     */
    public int colorModeValue;

    /**
     * ガンマ（0 は未設定）
     */
    public int gammaValue;

    /**
     * コントロール状態
     */
    public boolean isControl;

    @Override
    public final boolean matches(FlaggedItem other) {
        // Matches on type alone, whatever the fields hold.
        return other instanceof CameraStatusPictureProfileValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusPictureProfileValue)) {
            return false;
        }
        CameraStatusPictureProfileValue other = (CameraStatusPictureProfileValue) o;
        // The base state and the primitive fields are checked first, before any reference
        // comparison.
        if (!super.equals(o)
                || selectBaseLookToSetInPPLUT != other.selectBaseLookToSetInPPLUT
                || isSelectBaseLookToSetInPPLUTLocked != other.isSelectBaseLookToSetInPPLUTLocked
                || isControl != other.isControl) {
            return false;
        }
        // Two nulls are equal, and a null never equals a non-null; otherwise PictureProfile.equals
        // decides. valueList below follows the same rule, so AbstractList.equals compares its
        // elements in order.
        if (value == null ? other.value != null : !value.equals(other.value)) {
            return false;
        }
        if (valueList == null ? other.valueList != null : !valueList.equals(other.valueList)) {
            return false;
        }
        // A code of 0 means unset and equals only another 0; nonzero codes go through
        // StringUtils2.isSame. gammaValue below follows the same rule.
        if (colorModeValue == 0
                ? other.colorModeValue != 0
                : !StringUtils2.isSame(colorModeValue, other.colorModeValue)) {
            return false;
        }
        return gammaValue == 0
                ? other.gammaValue == 0
                : StringUtils2.isSame(gammaValue, other.gammaValue);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit value into an int by XORing its high and low halves. For example,
        // 0x100000001 gives 1 ^ 1 = 0.
        result = result * 59 + (int) (selectBaseLookToSetInPPLUT ^ (selectBaseLookToSetInPPLUT >>> 32));
        // A boolean adds 79 for true or 97 for false, and a null adds 43. Every step multiplies
        // the running value by 59, so the order of the fields changes the result.
        result = result * 59 + (isSelectBaseLookToSetInPPLUTLocked ? 79 : 97);
        result = result * 59 + (isControl ? 79 : 97);
        result = result * 59 + (value == null ? 43 : value.hashCode());
        result = result * 59 + (valueList == null ? 43 : valueList.hashCode());
        // A zero code adds 43, in line with equals, which handles the unset case apart from
        // StringUtils2.
        result = result * 59 + (colorModeValue == 0 ? 43 : StringUtils2.hash(colorModeValue));
        return result * 59 + (gammaValue == 0 ? 43 : StringUtils2.hash(gammaValue));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusPictureProfileValue(value=")
                .append(value)
                .append(", valueList=").append(valueList)
                .append(", selectBaseLookToSetInPPLUT=").append(selectBaseLookToSetInPPLUT)
                .append(", isSelectBaseLookToSetInPPLUTLocked=").append(isSelectBaseLookToSetInPPLUTLocked)
                .append(", colorModeValue=");
        String colorMode;
        // Codes 1 to 14 have names; 0, negative codes and codes above 14 print as the text null.
        // For example, 9 prints SGamut3Cine.
        switch (colorModeValue) {
            case 1: colorMode = "Undefined"; break;
            case 2: colorMode = "Movie"; break;
            case 3: colorMode = "Still"; break;
            case 4: colorMode = "S_CineTone"; break;
            case 5: colorMode = "Cinema"; break;
            case 6: colorMode = "Pro"; break;
            case 7: colorMode = "ITU709Matrix"; break;
            case 8: colorMode = "BlackAndWhite"; break;
            case 9: colorMode = "SGamut3Cine"; break;
            case 10: colorMode = "SGamut3"; break;
            case 11: colorMode = "BT2020"; break;
            case 12: colorMode = "_709"; break;
            case 13: colorMode = "SGamut"; break;
            case 14: colorMode = "_709tone"; break;
            default: colorMode = "null"; break;
        }
        builder.append(colorMode).append(", gammaValue=");
        String gamma;
        // Gamma uses its own table, covering 1 to 16, so one number means different things in the
        // two fields: 5 is Cinema as a color mode but Cine1 as a gamma.
        switch (gammaValue) {
            case 1: gamma = "Undefined"; break;
            case 2: gamma = "Movie"; break;
            case 3: gamma = "Still"; break;
            case 4: gamma = "S_CineTone"; break;
            case 5: gamma = "Cine1"; break;
            case 6: gamma = "Cine2"; break;
            case 7: gamma = "Cine3"; break;
            case 8: gamma = "Cine4"; break;
            case 9: gamma = "ITU709"; break;
            case 10: gamma = "ITU709_800"; break;
            case 11: gamma = "S_Log2"; break;
            case 12: gamma = "S_Log3"; break;
            case 13: gamma = "HLG"; break;
            case 14: gamma = "HLG1"; break;
            case 15: gamma = "HLG2"; break;
            case 16: gamma = "HLG3"; break;
            default: gamma = "null"; break;
        }
        return StringUtils2.finish(builder.append(gamma).append(", isControl="), isControl, ")");
    }
}
