/*
 * Positions a guideline from one of three settings: a begin offset, an end offset or a fraction of
 * the parent. addToSolver turns the setting into equations against the parent's anchors, and
 * updateFromSolver reads the solved value back into x or y. setGuidePosition sets a fixed margin
 * and marks the guideline dirty, so the next addToSolver pins the anchor to that margin as a
 * constant and then clears the flag.
 */
package unnamed;

import java.util.HashMap;

/**
 * Guideline with a single anchor. Orientation 0 uses mTop and orientation 1 uses mLeft, and every
 * slot of mListAnchors points at that one anchor.
 */
public final class Guideline2
    extends ConstraintWidget {
  /**
   * The value -1 means unset. addToSolver gives guideBegin priority over guideEnd, and guideEnd
   * priority over guidePercent.
   */
  public int guideBegin;
  public int guideEnd;
  /**
   * The value -1.0f means unset.
   */
  public float guidePercent;
  public ConstraintAnchor anchor;
  public boolean dirty;
  public int orientation;

  public Guideline2() {
    int i;
    this.guidePercent = -1.0f;
    this.guideBegin = -1;
    this.guideEnd = -1;
    this.anchor = mTop;
    this.orientation = 0;
    this.mAnchors.clear();
    this.mAnchors.add(this.anchor);
    ConstraintAnchor[] listAnchors = this.mListAnchors;
    int n = listAnchors.length;
    for (i = 0; i < n; ++i) {
      listAnchors[i] = this.anchor;
    }
  }

  @Override
  public boolean isDirty() {
    // Set by setGuidePosition and cleared once addToSolver has used the fixed margin.
    return this.dirty;
  }

  @Override
  public boolean isMarkedDirty() {
    return this.dirty;
  }

  @Override
  public void updateFromSolver(LinearSystem linearSystem, boolean bl) {
    // Without a parent there are no bounds to report, so the widget is left unchanged.
    if (this.mParent == null) {
      return;
    }
    ConstraintAnchor constraintAnchor = this.anchor;
    int n = LinearSystem.getObjectVariableValue(constraintAnchor);
    // For example, a solved value of 120 with orientation 1 gives mX 120 and mY 0. Orientation 0
    // gives mX 0 and mY 120.
    if (this.orientation == 1) {
      this.mX = n;
      this.mY = 0;
      this.setStartValue(this.mParent.getWidth());
      this.setEndValue(0);
    } else {
      this.mX = 0;
      this.mY = n;
      this.setEndValue(this.mParent.getHeight());
      this.setStartValue(0);
    }
  }

  public final void setGuidePosition(int n) {
    this.anchor.setMargin(n);
    this.dirty = true;
  }

  public final void setOrientation(int n) {
    // Returning early skips rebuilding the anchor lists when nothing changed.
    if (this.orientation == n) {
      return;
    }
    this.orientation = n;
    this.mAnchors.clear();
    this.anchor = this.orientation == 1 ? this.mLeft : this.mTop;
    this.mAnchors.add(this.anchor);
    ConstraintAnchor[] constraintAnchorArray = this.mListAnchors;
    int n2 = constraintAnchorArray.length;
    for (int i = 0; i < n2; ++i) {
      constraintAnchorArray[i] = this.anchor;
    }
  }

  @Override
  public void addToSolver(LinearSystem linearSystem, boolean bl) {
      SolverVariable solverVariable;
      Object object;
      ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer)this.mParent;
      if (constraintWidgetContainer == null) {
          return;
      }
      // Orientation 1 measures against parent anchor codes 2 and 4. Orientation 0 swaps these for
      // codes 3 and 5, and the WRAP_CONTENT check moves from index 0 to index 1.
      ConstraintAnchor constraintAnchor = constraintWidgetContainer.getAnchor(2);
      ConstraintAnchor constraintAnchor2 = constraintWidgetContainer.getAnchor(4);
      boolean bl2 = this.mParent != null && this.mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
      if (this.orientation == 0) {
          constraintAnchor = constraintWidgetContainer.getAnchor(3);
          constraintAnchor2 = constraintWidgetContainer.getAnchor(5);
          bl2 = this.mParent != null && this.mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
      }
      // The fixed margin applies only when the anchor already has a final value. If the parent
      // wraps, variables tied to the parent's anchors are also constrained against the guideline.
      // guidePercent adds nothing on this path.
      if (this.dirty && this.anchor.mHasFinalValue) {
          solverVariable = linearSystem.createObjectVariable(this.anchor);
          linearSystem.addConstantEquality((SolverVariable)solverVariable, this.anchor.getMargin());
          if (this.guideBegin != -1) {
              if (bl2) {
                  linearSystem.addConstraint(linearSystem.createObjectVariable(constraintAnchor2), (SolverVariable)solverVariable, 0, 5);
              }
          } else if (this.guideEnd != -1 && bl2) {
              object = linearSystem.createObjectVariable(constraintAnchor2);
              linearSystem.addConstraint((SolverVariable)solverVariable, linearSystem.createObjectVariable(constraintAnchor), 0, 5);
              linearSystem.addConstraint((SolverVariable)object, (SolverVariable)solverVariable, 0, 5);
          }
          this.dirty = false;
          return;
      }
      if (this.guideBegin != -1) {
          solverVariable = linearSystem.createObjectVariable(this.anchor);
          object = linearSystem.createObjectVariable(constraintAnchor);
          // This makes the guideline equal the parent's start anchor plus guideBegin, so
          // guideBegin 40 puts it 40 past that anchor.
          linearSystem.addEquality((SolverVariable)solverVariable, (SolverVariable)object, this.guideBegin, 8);
          if (bl2) {
              linearSystem.addConstraint(linearSystem.createObjectVariable(constraintAnchor2), (SolverVariable)solverVariable, 0, 5);
          }
      } else if (this.guideEnd != -1) {
          solverVariable = linearSystem.createObjectVariable(this.anchor);
          object = linearSystem.createObjectVariable(constraintAnchor2);
          // The offset is negated, so guideEnd 40 places the guideline 40 before the parent's far
          // anchor.
          linearSystem.addEquality((SolverVariable)solverVariable, (SolverVariable)object, -this.guideEnd, 8);
          if (bl2) {
              linearSystem.addConstraint((SolverVariable)solverVariable, linearSystem.createObjectVariable(constraintAnchor), 0, 5);
              linearSystem.addConstraint((SolverVariable)object, (SolverVariable)solverVariable, 0, 5);
          }
      } else if (this.guidePercent != -1.0f) {
          solverVariable = linearSystem.createObjectVariable(this.anchor);
          object = linearSystem.createObjectVariable(constraintAnchor2);
          float f = this.guidePercent;
          // The row holds -1 for the guideline and guidePercent for the far anchor. With a zero
          // constant and 0.5, a far anchor at 600 gives a guideline at 300.
          ArrayRow arrayRow = linearSystem.createRow();
          arrayRow.variables.put((SolverVariable)solverVariable, -1.0f);
          arrayRow.variables.put((SolverVariable)object, f);
          linearSystem.addRow(arrayRow);
      }
  }

  @Override
  public boolean isSolvable() {
    return true;
  }

  @Override
  public void copyFrom(ConstraintWidget constraintWidget, HashMap hashMap) {
    super.copyFrom(constraintWidget, hashMap);
    Guideline2 guideline = (Guideline2)constraintWidget;
    this.guidePercent = guideline.guidePercent;
    this.guideBegin = guideline.guideBegin;
    this.guideEnd = guideline.guideEnd;
    // Calling setOrientation rebuilds the anchor lists for the copied orientation. The dirty flag
    // is not copied.
    this.setOrientation(guideline.orientation);
  }

  @Override
  public ConstraintAnchor getAnchor(int n) {
    // Codes 2 and 4 return the anchor only for orientation 0. Codes 1 and 3 fall through and
    // return it only for orientation 1. Any other code returns null.
    switch (ControlCodes.fromValue(n)) {
      default: {
        return null;
      }
      case 2:
      case 4: {
        if (this.orientation == 0) {
          return this.anchor;
        }
        return null;
      }
      case 1:
      case 3: 
    }
    if (this.orientation == 1) {
      return this.anchor;
    }
    return null;
  }
}
