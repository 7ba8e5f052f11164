/*
 * Returns one fixed integer type code; the stored format is never consulted by getTypeCode.
 */
package unnamed;

public final class StaticIdProvider implements TypeCodeProvider {
    public final MediaFormat2 format;

    public StaticIdProvider(MediaFormat2 format) {
        this.format = format;
    }

    @Override
    public final int getTypeCode() {
        return 1718776947;
    }
}
