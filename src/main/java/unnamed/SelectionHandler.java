/*
 * Handles a click on one entry of a string list by matching the entry against the localized labels
 * of known enum values and applying the match to the owner's monitor fragment. Kind 0 chooses
 * between two false color patterns. Every other kind tries eight de-squeeze ratios in turn. Each
 * branch then hides its selector, whether or not a value was applied.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;

// Applies the false color pattern (kind 0) or the de-squeeze ratio (other kinds)
// picked from the item list, then updates the matching selector.
public final class SelectionHandler implements OnItemActionListener {
    /**
     * Fixed at construction and read on every click: 0 selects the false color branch, and any
     * other value, negative included, selects the de-squeeze branch.
     */
    public final int kind;

    public AssistHolder owner;

    /**
     * Must hold Strings and be set before the first click. A null list throws
     * NullPointerException, and an index outside its bounds throws IndexOutOfBoundsException.
     */
    public ArrayList items;

    public SelectionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClicked(int index) {
        // requireContext throws if the fragment is not attached, so a click arriving after detach
        // fails before anything is applied.
        switch (this.kind) {
            case 0:
                String mode = (String) this.items.get(index);
                FalseColorType pattern1 = FalseColorType.PATTERN1;
                // Only PATTERN1 is matched by label. Any other string, including one matching no
                // known label, falls through to PATTERN2.
                boolean isPattern1 = mode.equals(pattern1.getString(this.owner.fragment.requireContext()));

                if (isPattern1) {
                    MonitorFragment.applyFalseColorType(this.owner.fragment, pattern1);
                } else {
                    MonitorFragment.applyFalseColorType(this.owner.fragment, FalseColorType.PATTERN2);
                }
                this.owner.fragment.falseColorSelector.setVisible(false);
                break;

            default:
                // Stops at the first equal label. For example, a string equal to the X1_5 label
                // fails the X1_25, X1_3 and X1_33 checks and applies X1_5. A string matching none
                // of the eight applies nothing.
                String deSqueeze = (String) this.items.get(index);
                DeSqueezeType x1_25 = DeSqueezeType.X1_25;

                if (deSqueeze.equals(x1_25.getString(this.owner.fragment.requireContext()))) {
                    MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_25);
                } else {
                    DeSqueezeType x1_3 = DeSqueezeType.X1_3;
                    if (deSqueeze.equals(x1_3.getString(this.owner.fragment.requireContext()))) {
                        MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_3);
                    } else {
                        DeSqueezeType x1_33 = DeSqueezeType.X1_33;
                        if (deSqueeze.equals(x1_33.getString(this.owner.fragment.requireContext()))) {
                            MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_33);
                        } else {
                            DeSqueezeType x1_5 = DeSqueezeType.X1_5;
                            if (deSqueeze.equals(x1_5.getString(this.owner.fragment.requireContext()))) {
                                MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_5);
                            } else {
                                DeSqueezeType x1_6 = DeSqueezeType.X1_6;
                                if (deSqueeze.equals(x1_6.getString(this.owner.fragment.requireContext()))) {
                                    MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_6);
                                } else {
                                    DeSqueezeType x1_65 = DeSqueezeType.X1_65;
                                    if (deSqueeze.equals(x1_65.getString(this.owner.fragment.requireContext()))) {
                                        MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_65);
                                    } else {
                                        DeSqueezeType x1_8 = DeSqueezeType.X1_8;
                                        if (deSqueeze.equals(x1_8.getString(this.owner.fragment.requireContext()))) {
                                            MonitorFragment.applyDeSqueezeType(this.owner.fragment, x1_8);
                                        } else {
                                            DeSqueezeType x2_0 = DeSqueezeType.X2_0;
                                            if (deSqueeze.equals(x2_0.getString(this.owner.fragment.requireContext()))) {
                                                MonitorFragment.applyDeSqueezeType(this.owner.fragment, x2_0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs even when no ratio matched, so an unrecognised entry still hides the
                // selector without changing the de-squeeze setting.
                this.owner.fragment.cameraSource.setVisible(false);
                break;
        }
    }
}
