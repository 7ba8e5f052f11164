/*
 * Resolves the horizontal position and width of one ConstraintWidget in a graph of dependency
 * nodes. update() wires this run's start, end and dimension nodes to other nodes: the parent's
 * run, the runs its anchors point to, or this widget's vertical run, depending on the width
 * behaviour. apply() runs as those nodes resolve. It derives the width from a percent, a ratio or
 * the span between anchors, then places start and end using the bias. reset() and clear() drop
 * solved state between passes, and applyDimension() copies the solved start into widget.mX.
 */
package unnamed;

import java.util.ArrayList;

final public class HorizontalRun extends BaseAnchorRule {
    /**
     * Static scratch array filled by computeRatioSizes: index 0 holds the width and index 1 the
     * height. Every instance shares it, so its contents are only valid right after the call that
     * filled it.
     */
    public static final int[] ratioSizes = new int[2];

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Fills sizes with a width and height that fit the box and keep the ratio. Side 0 derives the
     * width from the height, side 1 derives the height as width*ratio, and side -1 tries both.
     * Example for -1 with a 150x100 box and ratio 2: the width would be 200, which exceeds 150, so
     * the height becomes (int)(150/2+0.5)=75, giving 150x75. If neither fits, or side is any other
     * value, sizes keeps its old contents.
     */
    public static void computeRatioSizes(int[] sizes, int left, int right, int top, int bottom, float ratio, int side) {
        int width = right - left;
        int height = bottom - top;
        if (side != -1) {
            if (side == 0) {
                sizes[0] = (int) (height * ratio + 0.5F);
                sizes[1] = height;
                return;
            }
            if (side == 1) {
                sizes[0] = width;
                sizes[1] = (int) (width * ratio + 0.5F);
                return;
            }
        } else {
            int ratioWidth = (int) (height * ratio + 0.5F);
            int ratioHeight = (int) (width / ratio + 0.5F);
            if (ratioWidth <= width) {
                sizes[0] = ratioWidth;
                sizes[1] = height;
                return;
            }
            if (ratioHeight <= height) {
                sizes[0] = width;
                sizes[1] = ratioHeight;
            }
        }
    }

    /**
     * Unlike clear(), reset() keeps runGroup and only marks the dimension unresolved instead of
     * clearing it.
     */
    public final void reset() {
        runComputed = false;
        start.clear();
        start.resolved = false;
        end.clear();
        end.resolved = false;
        dimension.resolved = false;
    }

    @Override
    public final boolean isResolvedWrap() {
        // A match-constraint width counts as resolved for wrapping only when its default mode is
        // 0. Every other behaviour counts as resolved.
        if (dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            return widget.mMatchConstraintDefaultWidth == 0;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + widget.mDebugName;
    }

    @Override
    public final void clear() {
        runGroup = null;
        start.clear();
        end.clear();
        dimension.clear();
        runComputed = false;
    }

    @Override
    public final void apply(Dependency dependency) {
        // a run constrained on both sides is centered between its anchors
        if (Enums.ordinal(runType) == 3) {
            updateRunCenter(widget.mLeft, widget.mRight, 0);
            return;
        }

        // Width derivation runs only while the width is still unknown and set to match
        // constraints. If a needed input is not resolved yet, nothing happens and a later apply()
        // call tries again.
        if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            int defaultWidth = widget.mMatchConstraintDefaultWidth;
            if (defaultWidth == 2) {
                // percent of the parent's width
                ConstraintWidget parent = widget.mParent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.mHorizontalRun.dimension;
                    if (parentDimension.resolved) {
                        float percent = widget.mMatchConstraintPercentWidth;
                        // Rounds to nearest. Example: a parent width of 400 with percent 0.25
                        // resolves to (int)(100+0.5)=100.
                        dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                    }
                }
            } else if (defaultWidth == 3) {
                // width follows the dimension ratio
                int defaultHeight = widget.mMatchConstraintDefaultHeight;
                // Here the height is governed by something other than the ratio, so the width
                // comes straight from the vertical dimension's current value. Example with ratio 2
                // and height 100: sides -1 and 1 give 200, and side 0 gives 50. Any other side
                // value gives 0.
                if (defaultHeight != 0 && defaultHeight != 3) {
                    int ratioSide = widget.mDimensionRatioSide;
                    int size;
                    switch (ratioSide) {
                        case -1:
                        case 1:
                            size = (int) (widget.mVerticalRun.dimension.value * widget.mDimensionRatio + 0.5F);
                            break;
                        case 0:
                            size = (int) (widget.mVerticalRun.dimension.value / widget.mDimensionRatio + 0.5F);
                            break;
                        default:
                            size = 0;
                            break;
                    }
                    dimension.resolve(size);
                } else {
                    BaseAnchorRule verticalRun = widget.mVerticalRun;
                    DependencyNode verticalStart = verticalRun.start;
                    DependencyNode verticalEnd = verticalRun.end;
                    boolean hasLeft = widget.mLeft.target != null;
                    boolean hasTop = widget.mTop.target != null;
                    boolean hasRight = widget.mRight.target != null;
                    boolean hasBottom = widget.mBottom.target != null;
                    int ratioSide = widget.mDimensionRatioSide;
                    // With all four anchors connected, computeRatioSizes fits width and height
                    // into the box bounded by the margin-adjusted anchor targets. It resolves both
                    // this run and the vertical run at once.
                    if (hasLeft && hasTop && hasRight && hasBottom) {
                        // constrained on all sides: compute width and height together
                        float ratio = widget.mDimensionRatio;
                        int[] sizes = ratioSizes;
                        // The vertical bounds are already known, so they come from the resolved
                        // vertical nodes and the horizontal bounds come from this run's first
                        // targets. This branch returns whether or not it resolves anything.
                        if (verticalStart.resolved && verticalEnd.resolved) {
                            if (start.readyToSolve && end.readyToSolve) {
                                computeRatioSizes(sizes,
                                        ((DependencyNode) start.targets.get(0)).value + start.margin,
                                        ((DependencyNode) end.targets.get(0)).value - end.margin,
                                        verticalStart.value + verticalStart.margin,
                                        verticalEnd.value - verticalEnd.margin, ratio, ratioSide);
                                dimension.resolve(sizes[0]);
                                widget.mVerticalRun.dimension.resolve(sizes[1]);
                                return;
                            }
                            return;
                        }
                        // There is no return after this block, so when all four nodes are also
                        // ready, the target-based computation below runs again and resolves from
                        // the targets.
                        if (start.resolved && end.resolved) {
                            if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                return;
                            }
                            computeRatioSizes(sizes, start.value + start.margin, end.value - end.margin,
                                    ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin,
                                    ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                    ratio, ratioSide);
                            dimension.resolve(sizes[0]);
                            widget.mVerticalRun.dimension.resolve(sizes[1]);
                        }
                        if (!start.readyToSolve || !end.readyToSolve
                                || !verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                            return;
                        }
                        computeRatioSizes(sizes,
                                ((DependencyNode) start.targets.get(0)).value + start.margin,
                                ((DependencyNode) end.targets.get(0)).value - end.margin,
                                ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin,
                                ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                ratio, ratioSide);
                        dimension.resolve(sizes[0]);
                        widget.mVerticalRun.dimension.resolve(sizes[1]);
                    } else if (hasLeft && hasRight) {
                        if (!start.readyToSolve || !end.readyToSolve) {
                            return;
                        }
                        float ratio = widget.mDimensionRatio;
                        int left = ((DependencyNode) start.targets.get(0)).value + start.margin;
                        int right = ((DependencyNode) end.targets.get(0)).value - end.margin;
                        if (ratioSide == -1 || ratioSide == 0) {
                            int width = getLimitedDimension(right - left, 0);
                            int height = (int) (width * ratio + 0.5F);
                            int limitedHeight = getLimitedDimension(height, 1);
                            dimension.resolve(height != limitedHeight ? (int) (limitedHeight / ratio + 0.5F) : width);
                            widget.mVerticalRun.dimension.resolve(limitedHeight);
                        } else if (ratioSide == 1) {
                            int width = getLimitedDimension(right - left, 0);
                            int height = (int) (width / ratio + 0.5F);
                            int limitedHeight = getLimitedDimension(height, 1);
                            dimension.resolve(height != limitedHeight ? (int) (limitedHeight * ratio + 0.5F) : width);
                            widget.mVerticalRun.dimension.resolve(limitedHeight);
                        }
                    } else if (hasTop && hasBottom) {
                        if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                            return;
                        }
                        float ratio = widget.mDimensionRatio;
                        int top = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                        int bottom = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                        if (ratioSide == 0) {
                            int height = getLimitedDimension(bottom - top, 1);
                            int width = (int) (height * ratio + 0.5F);
                            int limitedWidth = getLimitedDimension(width, 0);
                            int newHeight = width != limitedWidth ? (int) (limitedWidth / ratio + 0.5F) : height;
                            dimension.resolve(limitedWidth);
                            widget.mVerticalRun.dimension.resolve(newHeight);
                        } else if (ratioSide == -1 || ratioSide == 1) {
                            int height = getLimitedDimension(bottom - top, 1);
                            int width = (int) (height / ratio + 0.5F);
                            int limitedWidth = getLimitedDimension(width, 0);
                            int newHeight = width != limitedWidth ? (int) (limitedWidth * ratio + 0.5F) : height;
                            dimension.resolve(limitedWidth);
                            widget.mVerticalRun.dimension.resolve(newHeight);
                        }
                    }
                }
            }
        }

        // Positioning needs both ends ready. It is skipped once start, end and dimension are all
        // resolved.
        if (start.readyToSolve) {
            ArrayList startTargets = start.targets;
            ArrayList endTargets = end.targets;
            if (end.readyToSolve && (!start.resolved || !end.resolved || !dimension.resolved)) {
                // A spread match-constraint width outside a chain fills the span exactly. End
                // margins are stored negated (see update), so adding them subtracts. Example:
                // targets at 0 and 300 with margins 8 and -8 resolve start 8, end 292 and width
                // 284.
                if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                        && widget.mMatchConstraintDefaultWidth == 0 && !widget.isInHorizontalChain()) {
                    DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                    DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                    int left = startTarget.value + start.margin;
                    int right = endTarget.value + end.margin;
                    start.resolve(left);
                    end.resolve(right);
                    dimension.resolve(right - left);
                    return;
                }
                // Wrap mode (matchConstraintsType 1) takes the smaller of the available span and
                // wrapValue, raises it to the min width, and caps it at the max width when that is
                // positive. Example: span 300, wrap 120, min 0, max 100 gives 100. Placement then
                // falls through to the bias step below.
                if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                        && matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                    DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                    DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                    int left = startTarget.value + start.margin;
                    int available = Math.min(endTarget.value + end.margin - left, dimension.wrapValue);
                    int maxWidth = widget.mMatchConstraintMaxWidth;
                    int size = Math.max(widget.mMatchConstraintMinWidth, available);
                    dimension.resolve(maxWidth > 0 ? Math.min(maxWidth, size) : size);
                }
                if (dimension.resolved) {
                    // place the resolved width between the targets using the bias
                    DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                    DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                    int left = startTarget.value;
                    int leftWithMargin = start.margin + left;
                    int right = endTarget.value;
                    int rightWithMargin = end.margin + right;
                    float bias = widget.mHorizontalBiasPercent;
                    // When both ends target the same node, the raw target values are used without
                    // margins and the widget is centered.
                    if (startTarget == endTarget) {
                        bias = 0.5F;
                    } else {
                        left = leftWithMargin;
                        right = rightWithMargin;
                    }
                    // Example: left 10, right 290, width 100, bias 0.3 gives start
                    // (int)(180*0.3+10.5)=64 and end 164.
                    start.resolve((int) ((right - left - dimension.value) * bias + (left + 0.5F)));
                    end.resolve(start.value + dimension.value);
                }
            }
        }
    }

    @Override
    public final void update() {
        // A widget that is already measured fixes the width to its measured width before any
        // wiring is decided.
        if (widget.measured) {
            dimension.resolve(widget.getWidth());
        }
        if (!dimension.resolved) {
            // Only an unresolved width re-reads the behaviour; a resolved run keeps its stored
            // dimensionBehavior.
            DimensionBehaviour behaviour = widget.mListDimensionBehaviors[0];
            dimensionBehavior = behaviour;
            if (behaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                if (behaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = widget.mParent;
                    if (parent != null) {
                        DimensionBehaviour parentBehaviour = parent.mListDimensionBehaviors[0];
                        // Match-parent is resolved here only when the parent's own width is fixed
                        // or match-parent. Example: a parent width of 400 with margins of 16 and
                        // 16 gives 368. Start and end are linked to the parent's run so they move
                        // with it.
                        if (parentBehaviour == DimensionBehaviour.FIXED
                                || parentBehaviour == DimensionBehaviour.MATCH_PARENT) {
                            int value = parent.getWidth() - widget.mLeft.getMargin() - widget.mRight.getMargin();
                            addTarget(start, parent.mHorizontalRun.start, widget.mLeft.getMargin());
                            addTarget(end, parent.mHorizontalRun.end, -widget.mRight.getMargin());
                            dimension.resolve(value);
                            return;
                        }
                    }
                }
                if (behaviour == DimensionBehaviour.FIXED) {
                    dimension.resolve(widget.getWidth());
                }
            }
        } else if (dimensionBehavior == DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget parent = widget.mParent;
            if (parent != null) {
                DimensionBehaviour parentBehaviour = parent.mListDimensionBehaviors[0];
                if (parentBehaviour == DimensionBehaviour.FIXED
                        || parentBehaviour == DimensionBehaviour.MATCH_PARENT) {
                    addTarget(start, parent.mHorizontalRun.start, widget.mLeft.getMargin());
                    addTarget(end, parent.mHorizontalRun.end, -widget.mRight.getMargin());
                    return;
                }
            }
        }

        // the dimension is known: connect start and end directly
        if (dimension.resolved && widget.measured) {
            ConstraintAnchor[] anchors = widget.mListAnchors;
            ConstraintAnchor leftAnchor = anchors[0];
            ConstraintAnchor leftTarget = leftAnchor.target;
            // Both of the first two anchors are connected. Inside a chain only the margins are
            // stored. Otherwise each end is linked to its own target, and delegateToWidgetRun is
            // set on both.
            if (leftTarget != null && anchors[1].target != null) {
                if (widget.isInHorizontalChain()) {
                    // we're in a chain, the chain places us
                    start.margin = widget.mListAnchors[0].getMargin();
                    end.margin = -widget.mListAnchors[1].getMargin();
                    return;
                }
                DependencyNode startTarget = getTarget(widget.mListAnchors[0]);
                if (startTarget != null) {
                    addTarget(start, startTarget, widget.mListAnchors[0].getMargin());
                }
                DependencyNode endTarget = getTarget(widget.mListAnchors[1]);
                if (endTarget != null) {
                    addTarget(end, endTarget, -widget.mListAnchors[1].getMargin());
                }
                start.delegateToWidgetRun = true;
                end.delegateToWidgetRun = true;
                return;
            }
            // Only the first anchor is connected: start follows its target and end sits one width
            // after start.
            if (leftTarget != null) {
                DependencyNode targetNode = getTarget(leftAnchor);
                if (targetNode != null) {
                    addTarget(start, targetNode, widget.mListAnchors[0].getMargin());
                    addTarget(end, start, dimension.value);
                }
                return;
            }
            ConstraintAnchor rightAnchor = anchors[1];
            // Only the second anchor is connected: end follows its target and start sits one width
            // before end.
            if (rightAnchor.target != null) {
                DependencyNode targetNode = getTarget(rightAnchor);
                if (targetNode != null) {
                    addTarget(end, targetNode, -widget.mListAnchors[1].getMargin());
                    addTarget(start, end, -dimension.value);
                }
                return;
            }
            // With no horizontal anchors connected, a non-Helper widget with a parent is placed at
            // its getX() offset from the parent's start. This is skipped when anchor 7 has a
            // target.
            if (!(widget instanceof Helper) && widget.mParent != null && widget.getAnchor(7).target == null) {
                addTarget(start, widget.mParent.mHorizontalRun.start, widget.getX());
                addTarget(end, start, dimension.value);
            }
            return;
        }

        if (dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            int defaultWidth = widget.mMatchConstraintDefaultWidth;
            // For percent width, the dimension node registers the parent's vertical-run dimension
            // as a target and lists start and end as dependents so they hear when it resolves.
            if (defaultWidth == 2) {
                ConstraintWidget parent = widget.mParent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.mVerticalRun.dimension;
                    dimension.targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dimension.dependencies.add(start);
                    dimension.dependencies.add(end);
                }
            } else if (defaultWidth == 3) {
                // Both width and height use the ratio, so this run becomes the update delegate of
                // all five nodes. How the two dimension nodes are linked depends on whether the
                // widget sits in a vertical chain, a horizontal chain or neither.
                if (widget.mMatchConstraintDefaultHeight == 3) {
                    // both dimensions depend on the ratio: this run solves them together
                    start.updateDelegate = this;
                    end.updateDelegate = this;
                    BaseAnchorRule verticalRun = widget.mVerticalRun;
                    verticalRun.start.updateDelegate = this;
                    verticalRun.end.updateDelegate = this;
                    dimension.updateDelegate = this;
                    if (widget.isInVerticalChain()) {
                        dimension.targets.add(widget.mVerticalRun.dimension);
                        widget.mVerticalRun.dimension.dependencies.add(dimension);
                        BaseAnchorRule verticalRun1 = widget.mVerticalRun;
                        verticalRun1.dimension.updateDelegate = this;
                        dimension.targets.add(verticalRun1.start);
                        dimension.targets.add(widget.mVerticalRun.end);
                        widget.mVerticalRun.start.dependencies.add(dimension);
                        widget.mVerticalRun.end.dependencies.add(dimension);
                    } else if (widget.isInHorizontalChain()) {
                        widget.mVerticalRun.dimension.targets.add(dimension);
                        dimension.dependencies.add(widget.mVerticalRun.dimension);
                    } else {
                        widget.mVerticalRun.dimension.targets.add(dimension);
                    }
                } else {
                    // Only the width follows the ratio: it depends on the vertical dimension and
                    // the vertical start and end. Start and end in turn wait on the width.
                    DependencyNode verticalDimension = widget.mVerticalRun.dimension;
                    dimension.targets.add(verticalDimension);
                    verticalDimension.dependencies.add(dimension);
                    widget.mVerticalRun.start.dependencies.add(dimension);
                    widget.mVerticalRun.end.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dimension.dependencies.add(start);
                    dimension.dependencies.add(end);
                    start.targets.add(dimension);
                    end.targets.add(dimension);
                }
            }
        }

        // Wiring for a width still unknown at this point.
        ConstraintAnchor[] anchors = widget.mListAnchors;
        ConstraintAnchor leftAnchor = anchors[0];
        ConstraintAnchor leftTarget = leftAnchor.target;
        // With both sides connected outside a chain, each target node gets this run as a
        // dependency, so apply() runs when they resolve and does the centering and bias placement.
        if (leftTarget != null && anchors[1].target != null) {
            if (widget.isInHorizontalChain()) {
                start.margin = widget.mListAnchors[0].getMargin();
                end.margin = -widget.mListAnchors[1].getMargin();
                return;
            }
            DependencyNode startTarget = getTarget(widget.mListAnchors[0]);
            DependencyNode endTarget = getTarget(widget.mListAnchors[1]);
            if (startTarget != null) {
                startTarget.addDependency(this);
            }
            if (endTarget != null) {
                endTarget.addDependency(this);
            }
            runType = 4;
            return;
        }
        // With one side connected, that end follows its target. The other end is tied through the
        // unknown dimension, with factor 1 after start or -1 before end.
        if (leftTarget != null) {
            DependencyNode targetNode = getTarget(leftAnchor);
            if (targetNode != null) {
                addTarget(start, targetNode, widget.mListAnchors[0].getMargin());
                addDimensionTarget(end, start, 1, dimension);
            }
        } else {
            ConstraintAnchor rightAnchor = anchors[1];
            if (rightAnchor.target != null) {
                DependencyNode targetNode = getTarget(rightAnchor);
                if (targetNode != null) {
                    addTarget(end, targetNode, -widget.mListAnchors[1].getMargin());
                    addDimensionTarget(start, end, -1, dimension);
                }
            } else if (!(widget instanceof Helper)) {
                ConstraintWidget parent = widget.mParent;
                if (parent != null) {
                    addTarget(start, parent.mHorizontalRun.start, widget.getX());
                    addDimensionTarget(end, start, 1, dimension);
                }
            }
        }
    }

    @Override
    public final void applyDimension() {
        // The widget's x is written only once start has a solved value; otherwise mX is left as it
        // was.
        if (start.resolved) {
            widget.mX = start.value;
        }
    }
}
