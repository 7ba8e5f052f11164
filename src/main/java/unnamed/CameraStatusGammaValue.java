/*
 * Status entry holding a single gamma value string, with a copy constructor and content-based
 * equals, hashCode and toString layered on MappedEntries. matches accepts any instance of this
 * class.
 */
package unnamed;

public final class CameraStatusGammaValue extends MappedEntries {
    public String value;

    public CameraStatusGammaValue() {
        // value starts non-null, but the field is public and can later be set to null, which
        // equals and hashCode both handle.
        this.value = "";
    }

    public CameraStatusGammaValue(CameraStatusGammaValue base) {
        // Copies the superclass state through super(base), then takes the same string as base;
        // base must not be null.
        super(base);
        this.value = base.value;
    }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusGammaValue;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CameraStatusGammaValue)) {
            return false;
        }
        CameraStatusGammaValue that = (CameraStatusGammaValue)o;
        if(!super.equals(o)) {
            return false;
        }
        return this.value == null ? that.value == null : this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        // For example, super hash 1 and a null value give 1 * 59 + 43 = 102.
        return super.hashCode() * 0x3B + (this.value == null ? 43 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusGammaValue(value=");
        return StringUtils2.appendString(stringBuilder, this.value, ")");
    }
}
