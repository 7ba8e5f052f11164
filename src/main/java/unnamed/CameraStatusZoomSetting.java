/*
 * Camera status entry holding a zoom type, a list of values and an availability flag. matches
 * accepts any instance of this class and ignores the fields. equals requires equal superclass
 * state, flag, value and list, checking the value and list null-safely.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusZoomSetting extends CameraStatusBase {
    public ZoomType value;
    public AbstractList valueList;
    public boolean isAvailable;

    @Override
    public final boolean matches(FlaggedItem other) {

        if (other instanceof CameraStatusZoomSetting) {

            return true;

        } else {

            return false;
        }
    }

    @Override
    public final boolean equals(Object o){
        if(o == this) {
            return true;
        } else if(!(o instanceof CameraStatusZoomSetting)) {
            return false;
        }

        CameraStatusZoomSetting other = (CameraStatusZoomSetting) o;

        // Any failed check falls through to the final false.
        if(super.equals(o))
            if(this.isAvailable == other.isAvailable)
                if(this.value == null ? other.value == null : this.value.equals(other.value)){
                    if(this.valueList != null) {
                        return this.valueList.equals(other.valueList);
                    }
                    else {
                        return other.valueList == null;
                    }
                }

        return false;
    }

    @Override
    public final int hashCode(){

        // The flag adds 79 when true and 97 when false; null fields add 43, and each step is
        // scaled by 59.
        int hashCode = super.hashCode() * 59 + (this.isAvailable ? 79:97);

        hashCode = hashCode * 59 + (this.value == null ? 43:value.hashCode());

        return hashCode * 59 + (this.valueList == null ? 43:this.valueList.hashCode());
    }

    @Override
    public final String toString(){

        return "CameraStatus.CameraStatusZoomSetting(value=" + this.value + ", valueList=" + this.valueList + ", isAvailable=" + this.isAvailable + ")";
    }
}
