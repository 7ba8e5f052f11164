/*
 * Holds a gamma color gamut status: an availability flag and an integer gamut code, layered on
 * MappedEntries state. matches checks only the type, while equals and hashCode also cover the base
 * state and both fields. toString names the known gamut codes and falls back to the text null.
 */
package unnamed;

/**
 *
 * カメラ状態のガンマカラーガマットの状態
 *
 */
public final class CameraStatusGammaColorGamut extends MappedEntries {

    /**
     * 取得された値が利用可能
     */
    public boolean isAvailable;

    /**
     * カラーガマットの値 (0 は未設定)
     */
    public int colorGamut;

    public CameraStatusGammaColorGamut() {}

    /**
     * Method: cloning copy method
     * @param source The source object to copy from.
     */
    public CameraStatusGammaColorGamut(MappedEntries source) {
        // This constructor itself assigns neither isAvailable nor colorGamut.
        super(source);
    }

    @Override
    public final boolean matches(FlaggedItem other) {
        // Checks the type alone, so two instances with different values still match.
        return other instanceof CameraStatusGammaColorGamut;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusGammaColorGamut)) {
            return false;
        }
        CameraStatusGammaColorGamut other = (CameraStatusGammaColorGamut) o;
        if (!super.equals(o) || isAvailable != other.isAvailable) {
            return false;
        }
        // A colorGamut of 0 means unset and equals only another 0; other values are compared
        // through StringUtils2.isSame.
        return colorGamut == 0
                ? other.colorGamut == 0
                : StringUtils2.isSame(colorGamut, other.colorGamut);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 59. A boolean adds 79 for true or 97 for
        // false, and an unset gamut adds 43.
        int result = super.hashCode() * 59 + (isAvailable ? 79 : 97);
        return result * 59 + (colorGamut == 0 ? 43 : StringUtils2.hash(colorGamut));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusGammaValueColorGamut(value=");
        String gamut;
        // Only codes 1 and 2 have names here. A code of 0, or any other code, prints as the text
        // null.
        if (colorGamut == 1) {
            gamut = "S_GAMUT3_CINE";
        } else if (colorGamut == 2) {
            gamut = "S_GAMUT3";
        } else {
            gamut = "null";
        }
        return StringUtils2.finish(builder.append(gamut).append(", isAvailable="), isAvailable, ")");
    }
}
