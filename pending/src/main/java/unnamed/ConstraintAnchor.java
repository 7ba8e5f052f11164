/*
 * Links one widget's anchor to another anchor with a margin and keeps the reverse links.
 * connectWithGone stores the target and adds this anchor to the target's dependents set, and reset
 * removes it again, dropping that set once it is empty. getResolvedOffset chooses between the
 * normal margin and the gone margin from the owners' i0 values. isValidConnection decides which
 * anchor types may link, and getAnchor maps a type to one of the owner's anchors. Connections
 * should go through these methods so that target and dependents stay consistent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
  /**
   * Anchors whose target is this one; null until the first connect, and set back to null when the
   * last dependent resets.
   */
  public HashSet dependents = null;
  public final ConstraintWidget owner;
  public int goneOffset;
  public boolean hasMargin;
  public int margin;
  public int offset;
  public final int type;
  public ConstraintAnchor target;
  public SolverVariable solverVariable;

  public ConstraintAnchor(ConstraintWidget owner, int type) {
    this.offset = 0;
    // Integer.MIN_VALUE marks that no gone margin is set, and getResolvedOffset then never uses
    // it.
    this.goneOffset = Integer.MIN_VALUE;
    this.owner = owner;
    this.type = type;
  }

  public final void connect(ConstraintAnchor target, int margin) {
    connectWithGone(target, margin, Integer.MIN_VALUE, false);
  }

  public final boolean connectWithGone(ConstraintAnchor target, int margin, int goneMargin, boolean checkValidity) {
    // A null target disconnects through reset and still reports success.
    if (target == null) {
      reset();
      return true;
    }
    // Passing true skips the type check; with false, an incompatible target leaves this anchor
    // unchanged and returns false.
    if (!checkValidity && !isValidConnection(target))
      return false;

    this.target = target;
    if (target.dependents == null)
      target.dependents = new HashSet<ConstraintAnchor>();
    HashSet dependents = this.target.dependents;
    if (dependents != null) {
      dependents.add(this);
    }

    this.offset = margin;
    this.goneOffset = goneMargin;
    return true;
  }

  public final void collectDependents(int orientation, DependencyGroup group, ArrayList result) {
    HashSet hashSet = dependents;
    if (hashSet != null) {
      Iterator iter = hashSet.iterator();
      while (iter.hasNext()) {
        ConstraintAnchor anchor = (ConstraintAnchor) iter.next();
        // Each dependent's owner, not the anchor itself, is passed to ClassFinder.findDependents
        // along with the shared result list and group.
        ClassFinder.findDependents(anchor.owner, orientation, result, group);
      }
    }
  }

  public final int getMargin() {
    if (hasMargin)
      return margin;
    return 0;
  }

  /**
   * Example: offset 16 and goneOffset 4 give 4 when the target's owner has i0 == 8 and 16
   * otherwise, and 0 whenever this anchor's own owner has i0 == 8.
   */
  public final int getResolvedOffset() {
    if (owner.i0 == 8) {
      return 0;
    }
    if (goneOffset != Integer.MIN_VALUE) {
      ConstraintAnchor anchor = target;
      if (anchor != null && anchor.owner.i0 == 8) {
        return goneOffset;
      }
    }
    return offset;
  }

  public final ConstraintAnchor getAnchor() {
    ConstraintWidget owner = this.owner;
    // The switch is on StringUtils2.ordinal of the type: ordinals 1 to 4 return an anchor of the
    // owner, 0 and 5 to 8 have none, and anything else fails with an AssertionError.
    switch (StringUtils2.ordinal(this.type)) {
      case 1:
        return owner.L;

      case 2:
        return owner.M;

      case 3:
        return owner.J;

      case 4:
        return owner.K;

      case 0:
      case 5:
      case 6:
      case 7:
      case 8:
        return null;
    }
    throw new AssertionError(DeviceNameUtil.nameOf(this.type));
  }

  public final boolean hasDependentConnection() {
    HashSet deps = dependents;
    if (deps == null) {
      return false;
    }
    for (Iterator it = deps.iterator(); it.hasNext();) {
      ConstraintAnchor dependent = (ConstraintAnchor) it.next();
      // getAnchor returns null for ordinals 0 and 5 to 8, so every dependent is expected to have a
      // type that maps to an anchor.
      ConstraintAnchor target = dependent.getAnchor();
      if (target.isConnected())
        return true;
    }
    return false;
  }

  public final boolean isConnected() {
    if (target != null) {
      return true;
    }
    return false;
  }

  public final boolean isValidConnection(ConstraintAnchor anchor) {
    boolean z;
    if (anchor == null) {
      return false;
    }
    ConstraintWidget target = anchor.owner;
    int anchorType = anchor.type;
    int type = this.type;
    // Equal types always match, except type 6, which also needs the E flag set on both owners.
    if (anchorType == type) {
      if (type != 6 || (target.E && this.owner.E)) {
        return true;
      }
      return false;
    }
    switch (StringUtils2.ordinal(type)) {
      case 0:
      case 7:
      case 8:
        return false;

      case 1:
      case 3:
        if (anchor.type != 2 && anchor.type != 4)
          z = false;
        else
          z = true;
        // For ordinals 1 and 3 the target type must be 2 or 4; a Guideline2 target may also use
        // type 8.
        if (target instanceof Guideline2) {
          if (!z && anchor.type != 8)
            return false;
        } else {
          return z;
        }
        return true;

      case 2:
      case 4:
        if (anchor.type != 3 && anchor.type != 5)
          z = false;
        else
          z = true;
        // Ordinals 2 and 4 likewise need type 3 or 5, and a Guideline2 target also allows type 9.
        if (target instanceof Guideline2) {
          if (!z && anchor.type != 9)
            return false;
        } else {
          return z;
        }
        return true;

      case 5:

        // Accepts every target type except 2 and 4.
        if ((anchor.type == 2 || anchor.type == 4)) {
          return false;
        } else
          return true;

      case 6:

        // Rejects only target types 6, 8 and 9.
        if (anchor.type != 6 && anchor.type != 8 && anchor.type != 9) {
          return true;
        }
        return false;

      default:
        throw new AssertionError(DeviceNameUtil.nameOf(this.type));
    }
  }

    /**
     * Detaches from the target first, while target is still set. It then clears this anchor's own
     * dependents reference and restores the constructor's defaults along with the margin.
     */
    public final void reset() {
        if (target != null) {
            HashSet dependents = target.dependents;
            if (dependents != null) {
                dependents.remove(this);
                if (target.dependents.size() == 0)
                    target.dependents = null;
            }
        }
        this.dependents = null;
        target = null;
        offset = 0;
        goneOffset = Integer.MIN_VALUE;
        hasMargin = false;
        margin = 0;
    }

  public final void createSolverVariable() {
    SolverVariable variable = this.solverVariable;
    // The first call creates the variable; later calls reuse it and call c() on it instead.
    if (variable == null)
      this.solverVariable = new SolverVariable(1);
    else
      variable.c();
  }

  public final void setMargin(int margin) {
    this.margin = margin;
    hasMargin = true;
  }

  @Override
  public final String toString() {
    return owner.k0 + ":" + DeviceNameUtil.nameOf(type);
  }
}
