/*
 * Mutable pair of a text label and a float named scale.
 */
package unnamed;

public final class LabeledFloat {
    public String label;
    public float scale;
}
