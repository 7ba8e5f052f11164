/*
 * A BaseSizeLayer with mutable layout and index fields; both constructor arguments go straight to
 * the superclass.
 */
package unnamed;

public final class PositionedSizeLayer extends BaseSizeLayer {
    public PaletteKey layout;
    public int index;

    public PositionedSizeLayer(int n, int n2) {
        super(n, n2);
    }
}
