/*
 * Mutable pair of width and height scales. It defaults to 1 by 1 and prints as widthxheight, for
 * example 1.0x1.0.
 */
package unnamed;

public final class ScaleFactor {
  public float width;
  public float height;

  public ScaleFactor() {
    this(1.0F, 1.0F);
  }

  public ScaleFactor(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override
    public final String toString() {
        String str = this.width + "x" + this.height;
        return str;
    }
}
