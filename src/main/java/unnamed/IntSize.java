/*
 * Immutable width and height pair with value equality; -1 stands for an unset dimension, and UNSET
 * has both dimensions unset.
 */
package unnamed;

/**
 * 
 * Width and height pair; -1 marks an unset dimension.
 *
 */
public final class IntSize {

    public static final IntSize UNSET = new IntSize(-1, -1);
    public final int width;
    public final int height;

    static {
        new IntSize(0, 0);
    }

    /**
     * 
     * Creates a size.
     * 
     * @param width the width
     * @param height the height
     */
    public IntSize(int width, int height) {

        // Each dimension must be -1 or non-negative; for example, (-2, 5) fails checkArgument.
        Assertions.checkArgument((width == -1 || width >= 0)  &&  (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {

        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if(other instanceof IntSize) {
            IntSize size = (IntSize)other;
            if (width == size.width   &&   height == size.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width is rotated by 16 bits and XORed with height: width 1 and height 2 give 0x10000 ^ 2
        // = 65538.
        return height ^ (width >>> 16 | width << 16);
    }

    @Override
    public final String toString() {
        // For example, 1920x1080, or -1x-1 for UNSET.
        return width + "x" + height;
    }
}
