/*
 * Base layout specification wrapping one WindowInsetsCompat: every getter returns an empty default
 * (Insets.NONE, false or null) and the setters do nothing, so subclasses supply real values by
 * overriding. equals and hashCode are built from the same five overridable getters, so instances
 * compare by what those getters return, not by the wrapped spec.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Objects;

public class LayoutSpec {
  /**
   * Built through the LayoutSpecBuilder chain; withMargins returns this shared value whatever its
   * arguments.
   */
  public static final WindowInsetsCompat DEFAULT =
      new LayoutSpecBuilder().start().spec.build().spec.end().spec.finish();

  public final WindowInsetsCompat spec;

  public LayoutSpec(WindowInsetsCompat spec) {
    this.spec = spec;
  }

  public WindowInsetsCompat build() {
    return this.spec;
  }

  public WindowInsetsCompat end() {
    return this.spec;
  }

  public WindowInsetsCompat finish() {
    return this.spec;
  }

  public void applyTo(View target) {
  }

  public DisplayCutoutCompat getAnchor() {
    return null;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LayoutSpec)) {
      return false;
    } else {
      LayoutSpec spec = (LayoutSpec) other;
      // Uses instanceof, so a subclass instance can equal a base instance when all five getters
      // agree; the wrapped spec is not compared.
      return this.isFilled() == spec.isFilled() && this.isStretched() == spec.isStretched() && Objects.equals(this.getSize(), spec.getSize()) && Objects.equals(this.getWeight(), spec.getWeight()) && Objects.equals(this.getAnchor(), spec.getAnchor());
    }
  }

  public Insets getLength(int unit) {
    return Insets.NONE;
  }

  public Insets getWeight() {
    return Insets.NONE;
  }

  /**
   * Position is the size by default, so a subclass overriding getSize changes both.
   */
  public Insets getPosition() {
    return this.getSize();
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] {this.isFilled(), this.isStretched(), this.getSize(), this.getWeight(), this.getAnchor()});
  }

  public Insets getSize() {
    return Insets.NONE;
  }

  public WindowInsetsCompat withMargins(int left, int top, int right, int bottom) {
    return DEFAULT;
  }

  public boolean isStretched() {
    return false;
  }

  public boolean isFilled() {
    return false;
  }

  public void setSizes(Insets[] arr) {
  }

  public void setSpec(WindowInsetsCompat spec) {
  }
}
