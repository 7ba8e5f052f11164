/*
 * Holds the live-view image quality status: a current value with its list of choices, a detail
 * level with its list, and an availability flag. matches tests only the type, while equals,
 * hashCode and toString cover every field plus the superclass state.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class CameraStatusLiveviewImageQuality extends CameraStatusBase {
    public LiveviewImageQualityType value;
    public AbstractList valueList;
    public VericLevel vericDetailValue;
    public List vericDetailValueList;
    public boolean isAvailable;

    /**
     * Any other instance of this class matches, whatever its field values; use equals to compare
     * values.
     */
    @Override
    public final boolean matches(FlaggedItem what) {
        return what instanceof CameraStatusLiveviewImageQuality;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusLiveviewImageQuality)) {
            return false;
        }
        CameraStatusLiveviewImageQuality other = (CameraStatusLiveviewImageQuality) o;
        // The superclass check comes first, so statuses with equal fields still differ if their
        // inherited state differs.
        if (!super.equals(o) || isAvailable != other.isAvailable) {
            return false;
        }
        if (value == null ? other.value != null : !value.equals(other.value)) {
            return false;
        }
        if (valueList == null ? other.valueList != null : !valueList.equals(other.valueList)) {
            return false;
        }
        if (vericDetailValue == null ? other.vericDetailValue != null : !vericDetailValue.equals(other.vericDetailValue)) {
            return false;
        }
        if (vericDetailValueList == null ? other.vericDetailValueList != null
                : !vericDetailValueList.equals(other.vericDetailValueList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in with multiplier 59, mapping true to 79, false to 97 and null to 43.
        // This keeps the hash consistent with equals, which compares the same fields.
        int result = super.hashCode() * 59 + (isAvailable ? 79 : 97);
        result = result * 59 + (value == null ? 43 : value.hashCode());
        result = result * 59 + (valueList == null ? 43 : valueList.hashCode());
        result = result * 59 + (vericDetailValue == null ? 43 : vericDetailValue.hashCode());
        return result * 59 + (vericDetailValueList == null ? 43 : vericDetailValueList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(
                new StringBuilder("CameraStatus.CameraStatusLiveviewImageQualityValue(value=").append(value)
                        .append(", valueList=").append(valueList).append(", vericDetailValue=").append(vericDetailValue)
                        .append(", vericDetailValueList=").append(vericDetailValueList).append(", isAvailable="),
                isAvailable, ")");
    }
}
