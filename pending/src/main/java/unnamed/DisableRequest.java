/*
 * A disable request whose equality, hash and text depend only on disableType; the code passed to
 * the superclass plays no part in them.
 */
package unnamed;

public final class DisableRequest extends CamConstants {
    public DisableType disableType;

    public DisableRequest(int code) {
        super(code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DisableRequest)) {
                if (this.disableType != ((DisableRequest) obj).disableType) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // disableType must be set before hashing, as its own hashCode is called.
        return this.disableType.hashCode();
    }

    @Override
    public final String toString() {
        return "DISABLE(disableType=" + this.disableType + ")";
    }
}
