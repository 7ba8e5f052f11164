/*
 * Collects one line of widgets from a parent's child array, then wires their anchors into a chain
 * along the line, with each widget aligned on the cross axis to the line's largest widget. The
 * caller adds widgets through addWidget, which measures each one and keeps running main-axis and
 * cross-axis totals that getFirstSize and getSecondSize report. applyMatchConstraints can then
 * share space among MATCH_CONSTRAINT widgets and rebuild those totals. applyChain runs last and
 * connects the widgets from children[firstIndex] onward, so firstIndex and count must describe
 * this line's slice of the parent's children. Orientation 0 lays widgets along the width; any
 * other value lays them along the height.
 */
package unnamed;

public final class ChainState
{
    /**
     * The four margins start as the parent's padding and can be replaced through configure.
     * applyChain uses them as offsets to the outer anchors and as goneMargin values.
     */
    public int bottomMargin;
    /**
     * These are the outer references of the chain. With orientation 0, startAnchor and startTarget
     * take the chain's left and right ends, and endAnchor and endTarget take firstWidget's top and
     * bottom. With any other orientation, endAnchor and endTarget take the chain's top and bottom
     * ends, and startAnchor and startTarget take firstWidget's left and right.
     */
    public ConstraintAnchor endAnchor;
    public ConstraintAnchor endTarget;
    /**
     * Offset of this line's first widget in parent.children. Only the constructor sets it, to 0,
     * so the owner has to assign it before calling applyChain or applyMatchConstraints.
     */
    public int firstIndex;
    // widget with the largest cross-axis size in this line
    public ConstraintWidget firstWidget;
    public int leftMargin;
    /**
     * Counts the added widgets whose main-axis behavior is MATCH_CONSTRAINT. They add 0 to the
     * main-axis total, and applyMatchConstraints divides space by this count.
     */
    public int matchCount;
    /**
     * Cross-axis size of firstWidget. It is compared with a strict less-than, so among equal sizes
     * the earliest added widget keeps the role.
     */
    public int maxSize;
    /**
     * Passed unchanged to every parent measure call.
     */
    public int measureSpec;
    public final ConstraintLayoutHost parent;
    public int orientation;
    public ConstraintAnchor startAnchor;
    public ConstraintAnchor startTarget;
    /**
     * With orientation 0 this holds the tallest height. Otherwise it is the running sum of heights
     * plus one verticalGap for each widget whose visibility is not 8.
     */
    public int totalSecond;
    /**
     * With orientation 0 this is the running sum of widths plus one horizontalGap for each widget
     * whose visibility is not 8. Otherwise it holds the widest width.
     */
    public int totalSize;
    /**
     * Number of widgets added. Loops here visit children[firstIndex] through children[firstIndex +
     * count - 1] and stop early at parent.childCount.
     */
    public int count;
    public int rightMargin;
    public int topMargin;
    
    public ChainState(final ConstraintLayoutHost parent, final int orientation, final ConstraintAnchor startAnchor, final ConstraintAnchor endAnchor, final ConstraintAnchor startTarget, final ConstraintAnchor endTarget, final int measureSpec) {
        this.parent = parent;
        this.firstWidget = null;
        this.maxSize = 0;
        this.totalSize = 0;
        this.totalSecond = 0;
        this.firstIndex = 0;
        this.count = 0;
        this.matchCount = 0;
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.startTarget = startTarget;
        this.endTarget = endTarget;
        // Margins default to the parent's padding, so the line sits inside it unless configure
        // replaces them.
        this.leftMargin = parent.paddingLeft;
        this.topMargin = parent.paddingTop;
        this.rightMargin = parent.paddingRight;
        this.bottomMargin = parent.paddingBottom;
        this.measureSpec = measureSpec;
    }

    public final void addWidget(final ConstraintWidget constraintWidget) {
        if (this.orientation == 0) {
            // A MATCH_CONSTRAINT width is counted as 0, so the total holds only fixed sizes. For
            // example, a width of 50 plus a matched widget measured at 80, with a gap of 8, gives
            // 50+8+0+8 = 66.
            int width = this.parent.measureWidgetWidth(constraintWidget, this.measureSpec);
            if (constraintWidget.dimensionBehaviors[0] == SizeMode.MATCH_CONSTRAINT) {
                ++this.matchCount;
                width = 0;
            }
            this.totalSize += width + ((constraintWidget.visibility != 8) ? this.parent.horizontalGap : 0);
            final int height = this.parent.measureWidgetHeight(constraintWidget, this.measureSpec);
            // The null check lets the first widget take the role even when its height is 0.
            if (this.firstWidget == null || this.maxSize < height) {
                this.firstWidget = constraintWidget;
                this.maxSize = height;
                this.totalSecond = height;
            }
        }
        else {
            // In this branch height is the main-axis size and width the cross-axis size, mirroring
            // the branch above.
            final int width = this.parent.measureWidgetWidth(constraintWidget, this.measureSpec);
            int height = this.parent.measureWidgetHeight(constraintWidget, this.measureSpec);
            if (constraintWidget.dimensionBehaviors[1] == SizeMode.MATCH_CONSTRAINT) {
                ++this.matchCount;
                height = 0;
            }
            this.totalSecond += height + ((constraintWidget.visibility != 8) ? this.parent.verticalGap : 0);
            if (this.firstWidget == null || this.maxSize < width) {
                this.firstWidget = constraintWidget;
                this.maxSize = width;
                this.totalSize = width;
            }
        }
        // count grows for every widget, including MATCH_CONSTRAINT widgets and those with
        // visibility 8.
        ++this.count;
    }
    
    /**
     * lineIndex 0 means the first line, which gets a margin-only offset. lastLine adds the closing
     * link to the far outer anchor. reversed walks the slice from its end in orientation 0; in
     * other orientations it places the line from startTarget instead of startAnchor.
     */
    public final void applyChain(final int lineIndex, final boolean reversed, final boolean lastLine) {
        final int count = this.count;
        // Every widget in the slice is invalidated before any connection is made, even when the
        // early return below follows.
        for (int index = 0; index < count; ++index) {
            final int childIndex = this.firstIndex + index;
            if (childIndex >= this.parent.childCount) {
                break;
            }
            final ConstraintWidget constraintWidget = this.parent.children[childIndex];
            if (constraintWidget != null) {
                constraintWidget.invalidate();
            }
        }
        // An empty line, or one whose firstWidget is null, gets no connections.
        if (count == 0 || this.firstWidget == null) {
            return;
        }
        // only a single last line stretches its widgets over the whole parent
        final boolean fillParent = lastLine && lineIndex == 0;
        int firstVisible = -1;
        int lastVisible = -1;
        // firstVisible and lastVisible store loop positions i, not slice offsets, in the walking
        // order the orientation-0 loop uses, so they compare directly with j. Visibility 0 counts
        // as visible, and both stay -1 when no widget is visible.
        for (int i = 0; i < count; ++i) {
            final int position = reversed ? (count - 1 - i) : i;
            final int childIndex = this.firstIndex + position;
            if (childIndex >= this.parent.childCount) {
                break;
            }
            final ConstraintWidget constraintWidget = this.parent.children[childIndex];
            if (constraintWidget != null && constraintWidget.visibility == 0) {
                if (firstVisible == -1) {
                    firstVisible = i;
                }
                lastVisible = i;
            }
        }
        final ConstraintWidget firstWidget = this.firstWidget;
        if (this.orientation == 0) {
            firstWidget.verticalChainStyle = this.parent.defaultVerticalChainStyle;
            final ConstraintAnchor bottomAnchor = firstWidget.bottomAnchor;
            final ConstraintAnchor topAnchor = firstWidget.topAnchor;
            final int topGap = (lineIndex > 0) ? this.topMargin + this.parent.verticalGap : this.topMargin;
            topAnchor.connect(this.endAnchor, topGap);
            if (lastLine) {
                bottomAnchor.connect(this.endTarget, this.bottomMargin);
            }
            // Connecting the previous line's owner bottom back to this top makes the link between
            // lines two-way.
            if (lineIndex > 0) {
                this.endAnchor.owner.bottomAnchor.connect(topAnchor, 0);
            }
            // widget whose baseline the other fixed-position widgets align to
            ConstraintWidget baselineWidget;
            // Under horizontalChainMode 3, when firstWidget is not fixedPosition, the first
            // fixedPosition widget in walking order becomes the baseline reference. The labeled
            // break skips the fallback assignment to firstWidget.
            baselineSearch: {
                if (this.parent.horizontalChainMode == 3 && !firstWidget.fixedPosition) {
                    for (int j = 0; j < count; ++j) {
                        final int position = reversed ? (count - 1 - j) : j;
                        final int childIndex = this.firstIndex + position;
                        if (childIndex >= this.parent.childCount) {
                            break;
                        }
                        baselineWidget = this.parent.children[childIndex];
                        if (baselineWidget.fixedPosition) {
                            break baselineSearch;
                        }
                    }
                }
                baselineWidget = firstWidget;
            }
            ConstraintWidget previous = null;
            for (int j = 0; j < count; ++j) {
                final int position = reversed ? (count - 1 - j) : j;
                final int childIndex = this.firstIndex + position;
                // Running past the parent's children ends the whole method, not just this loop.
                if (childIndex >= this.parent.childCount) {
                    return;
                }
                final ConstraintWidget constraintWidget = this.parent.children[childIndex];
                if (constraintWidget != null) {
                    final ConstraintAnchor widgetTop = constraintWidget.topAnchor;
                    final ConstraintAnchor widgetBottom = constraintWidget.bottomAnchor;
                    final ConstraintAnchor widgetLeft = constraintWidget.leftAnchor;
                    // j is the walking order and position is the offset in the slice. With
                    // reversed, the widget at j 0 is the last one in the slice, so it gets the
                    // left edge while position 0 still carries the chain style.
                    if (j == 0) {
                        constraintWidget.connectAnchors(widgetLeft, this.startAnchor, this.leftMargin);
                    }
                    if (position == 0) {
                        int chainStyle = this.parent.defaultHorizontalChainStyle;
                        float bias = this.parent.defaultHorizontalBias;
                        if (reversed) {
                            // Reversing mirrors the bias, so 0.3 becomes 0.7.
                            bias = 1.0f - bias;
                        }
                        // firstIndex 0 identifies the first line, whose override wins over the
                        // last-line override. A style of -1 means no override.
                        if (this.firstIndex == 0 && this.parent.firstHorizontalChainStyle != -1) {
                            chainStyle = this.parent.firstHorizontalChainStyle;
                            bias = this.parent.firstHorizontalBias;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        }
                        else if (lastLine && this.parent.lastHorizontalChainStyle != -1) {
                            chainStyle = this.parent.lastHorizontalChainStyle;
                            bias = this.parent.lastHorizontalBias;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        }
                        constraintWidget.horizontalChainStyle = chainStyle;
                        constraintWidget.horizontalBias = bias;
                    }
                    if (j == count - 1) {
                        constraintWidget.connectAnchors(constraintWidget.rightAnchor, this.startTarget, this.rightMargin);
                    }
                    // Each pair is linked both ways: this left to the previous right with
                    // horizontalGap, and the previous right back to this left with 0.
                    if (previous != null) {
                        final ConstraintAnchor previousRight = previous.rightAnchor;
                        widgetLeft.connect(previousRight, this.parent.horizontalGap);
                        // When hidden widgets come before the first visible one, that widget's
                        // left link carries leftMargin as its goneMargin.
                        if (j == firstVisible) {
                            if (widgetLeft.isConnected()) {
                                widgetLeft.goneMargin = this.leftMargin;
                            }
                        }
                        previousRight.connect(widgetLeft, 0);
                        // One step past the last visible widget, that widget's right link gets
                        // rightMargin as its goneMargin.
                        if (j == lastVisible + 1) {
                            if (previousRight.isConnected()) {
                                previousRight.goneMargin = this.rightMargin;
                            }
                        }
                    }
                    // Cross-axis alignment to firstWidget: mode 0 aligns tops, mode 1 aligns
                    // bottoms, and any other mode pins both edges. That includes mode 3 when the
                    // baseline case does not apply. When fillParent holds, both edges go to the
                    // outer anchors with margins instead.
                    if (constraintWidget != firstWidget) {
                        final int horizontalChainMode = this.parent.horizontalChainMode;
                        // Baselines are aligned only when both this widget and the reference are
                        // fixedPosition.
                        if (horizontalChainMode == 3 && baselineWidget.fixedPosition && constraintWidget != baselineWidget && constraintWidget.fixedPosition) {
                            constraintWidget.baselineAnchor.connect(baselineWidget.baselineAnchor, 0);
                        }
                        else if (horizontalChainMode != 0) {
                            if (horizontalChainMode != 1) {
                                if (fillParent) {
                                    widgetTop.connect(this.endAnchor, this.topMargin);
                                    widgetBottom.connect(this.endTarget, this.bottomMargin);
                                }
                                else {
                                    widgetTop.connect(topAnchor, 0);
                                    widgetBottom.connect(bottomAnchor, 0);
                                }
                            }
                            else {
                                widgetBottom.connect(bottomAnchor, 0);
                            }
                        }
                        else {
                            widgetTop.connect(topAnchor, 0);
                        }
                    }
                    // Null slots are skipped without becoming previous, so the next widget links
                    // past them.
                    previous = constraintWidget;
                }
            }
            return;
        }
        // In other orientations firstWidget fixes the line's horizontal extent, and the line is
        // placed from startAnchor, or from startTarget when reversed.
        firstWidget.horizontalChainStyle = this.parent.defaultHorizontalChainStyle;
        final ConstraintAnchor leftAnchor = firstWidget.leftAnchor;
        final ConstraintAnchor rightAnchor = firstWidget.rightAnchor;
        // leftGap adds horizontalGap for every line after the first. With reversed it becomes the
        // offset from startTarget, while rightMargin goes to startAnchor.
        int leftGap = this.leftMargin;
        if (lineIndex > 0) {
            leftGap += this.parent.horizontalGap;
        }
        if (reversed) {
            rightAnchor.connect(this.startTarget, leftGap);
            if (lastLine) {
                leftAnchor.connect(this.startAnchor, this.rightMargin);
            }
            if (lineIndex > 0) {
                // Links the previous line's owner back to this line, as in orientation 0.
                this.startTarget.owner.leftAnchor.connect(rightAnchor, 0);
            }
        }
        else {
            leftAnchor.connect(this.startAnchor, leftGap);
            if (lastLine) {
                rightAnchor.connect(this.startTarget, this.rightMargin);
            }
            if (lineIndex > 0) {
                this.startAnchor.owner.rightAnchor.connect(leftAnchor, 0);
            }
        }
        ConstraintWidget previous = null;
        // This loop walks the slice in stored order whatever reversed says; reversed only changes
        // the cross-axis alignment below.
        for (int k = 0; k < count; ++k) {
            final int childIndex = this.firstIndex + k;
            if (childIndex >= this.parent.childCount) {
                return;
            }
            final ConstraintWidget constraintWidget = this.parent.children[childIndex];
            if (constraintWidget != null) {
                final ConstraintAnchor widgetLeft = constraintWidget.leftAnchor;
                final ConstraintAnchor widgetTop = constraintWidget.topAnchor;
                final ConstraintAnchor widgetRight = constraintWidget.rightAnchor;
                if (k == 0) {
                    constraintWidget.connectAnchors(widgetTop, this.endAnchor, this.topMargin);
                    int chainStyle = this.parent.defaultVerticalChainStyle;
                    float bias = this.parent.defaultVerticalBias;
                    // Unlike orientation 0, the bias here is not mirrored for reversed.
                    if (this.firstIndex == 0 && this.parent.firstVerticalChainStyle != -1) {
                        bias = this.parent.firstVerticalBias;
                        chainStyle = this.parent.firstVerticalChainStyle;
                    }
                    else if (lastLine) {
                        if (this.parent.lastVerticalChainStyle != -1) {
                            bias = this.parent.lastVerticalBias;
                            chainStyle = this.parent.lastVerticalChainStyle;
                        }
                    }
                    constraintWidget.verticalChainStyle = chainStyle;
                    constraintWidget.verticalBias = bias;
                }
                if (k == count - 1) {
                    constraintWidget.connectAnchors(constraintWidget.bottomAnchor, this.endTarget, this.bottomMargin);
                }
                if (previous != null) {
                    final ConstraintAnchor previousBottom = previous.bottomAnchor;
                    widgetTop.connect(previousBottom, this.parent.verticalGap);
                    if (k == firstVisible) {
                        if (widgetTop.isConnected()) {
                            widgetTop.goneMargin = this.topMargin;
                        }
                    }
                    previousBottom.connect(widgetTop, 0);
                    if (k == lastVisible + 1) {
                        if (previousBottom.isConnected()) {
                            previousBottom.goneMargin = this.bottomMargin;
                        }
                    }
                }
                if (constraintWidget != firstWidget) {
                    final int verticalChainMode = this.parent.verticalChainMode;
                    // With reversed, modes 0 and 1 swap sides: mode 0 aligns rights, mode 1 aligns
                    // lefts, and mode 2 pins both edges without consulting fillParent. Modes other
                    // than 0, 1 and 2 add no cross-axis connection in either direction.
                    if (reversed) {
                        if (verticalChainMode != 0) {
                            if (verticalChainMode != 1) {
                                if (verticalChainMode == 2) {
                                    widgetLeft.connect(leftAnchor, 0);
                                    widgetRight.connect(rightAnchor, 0);
                                }
                            }
                            else {
                                widgetLeft.connect(leftAnchor, 0);
                            }
                        }
                        else {
                            widgetRight.connect(rightAnchor, 0);
                        }
                    }
                    else if (verticalChainMode != 0) {
                        if (verticalChainMode != 1) {
                            if (verticalChainMode == 2) {
                                // Only this non-reversed mode 2 path stretches to the outer
                                // anchors when fillParent holds.
                                if (fillParent) {
                                    widgetLeft.connect(this.startAnchor, this.leftMargin);
                                    widgetRight.connect(this.startTarget, this.rightMargin);
                                }
                                else {
                                    widgetLeft.connect(leftAnchor, 0);
                                    widgetRight.connect(rightAnchor, 0);
                                }
                            }
                        }
                        else {
                            widgetRight.connect(rightAnchor, 0);
                        }
                    }
                    else {
                        widgetLeft.connect(leftAnchor, 0);
                    }
                }
                previous = constraintWidget;
            }
        }
    }
    
    /**
     * Orientation 1 removes the one trailing gap the sum added: heights 40 and 60 with verticalGap
     * 8 sum to 116 and report 108. Other orientation values return totalSecond as it is.
     */
    public final int getSecondSize() {
        if (this.orientation == 1) {
            return this.totalSecond - this.parent.verticalGap;
        }
        return this.totalSecond;
    }
    
    /**
     * Orientation 0 drops the trailing horizontalGap, so the 66 total from two visible widgets
     * with gap 8 reports 58.
     */
    public final int getFirstSize() {
        if (this.orientation == 0) {
            return this.totalSize - this.parent.horizontalGap;
        }
        return this.totalSize;
    }
    
    /**
     * available is split by integer division over matchCount, and each main-axis MATCH_CONSTRAINT
     * widget whose match behavior is 0 is fixed to that share. For example, 100 over 3 gives 33
     * each and leaves 1 unused. matchCount itself is not reset.
     */
    public final void applyMatchConstraints(final int available) {
        if (this.matchCount != 0) {
            final int count = this.count;
            final int share = available / this.matchCount;
            for (int i = 0; i < count; ++i) {
                if (this.firstIndex + i >= this.parent.childCount) {
                    break;
                }
                final ConstraintWidget constraintWidget = this.parent.children[this.firstIndex + i];
                if (this.orientation == 0) {
                    if (constraintWidget != null && constraintWidget.dimensionBehaviors[0] == SizeMode.MATCH_CONSTRAINT && constraintWidget.matchWidthBehavior == 0) {
                        // Only the main-axis dimension becomes FIXED; the cross-axis behavior and
                        // size are passed back unchanged.
                        this.parent.setWidgetDimensions(constraintWidget, SizeMode.FIXED, share, constraintWidget.dimensionBehaviors[1], constraintWidget.getHeight());
                    }
                }
                else if (constraintWidget != null && constraintWidget.dimensionBehaviors[1] == SizeMode.MATCH_CONSTRAINT && constraintWidget.matchHeightBehavior == 0) {
                    this.parent.setWidgetDimensions(constraintWidget, constraintWidget.dimensionBehaviors[0], constraintWidget.getWidth(), SizeMode.FIXED, share);
                }
            }
            // Totals are rebuilt from scratch because fixed sizes now replace the zeros addWidget
            // counted. firstWidget is chosen again as well.
            this.totalSize = 0;
            this.totalSecond = 0;
            this.firstWidget = null;
            this.maxSize = 0;
            final int count2 = this.count;
            for (int j = 0; j < count2; ++j) {
                if (this.firstIndex + j >= this.parent.childCount) {
                    return;
                }
                final ConstraintWidget constraintWidget2 = this.parent.children[this.firstIndex + j];
                if (this.orientation == 0) {
                    // The main-axis size now comes from getWidth, the value just set, rather than
                    // a new measurement.
                    this.totalSize += constraintWidget2.getWidth() + ((constraintWidget2.visibility != 8) ? this.parent.horizontalGap : 0);
                    final int height = this.parent.measureWidgetHeight(constraintWidget2, this.measureSpec);
                    if (this.firstWidget == null || this.maxSize < height) {
                        this.firstWidget = constraintWidget2;
                        this.maxSize = height;
                        this.totalSecond = height;
                    }
                }
                else {
                    final int width = this.parent.measureWidgetWidth(constraintWidget2, this.measureSpec);
                    final int height = this.parent.measureWidgetHeight(constraintWidget2, this.measureSpec);
                    this.totalSecond += height + ((constraintWidget2.visibility != 8) ? this.parent.verticalGap : 0);
                    if (this.firstWidget == null || this.maxSize < width) {
                        this.firstWidget = constraintWidget2;
                        this.maxSize = width;
                        this.totalSize = width;
                    }
                }
            }
        }
    }
    
    /**
     * Replaces orientation, anchors, margins and spec but leaves count, firstIndex, matchCount,
     * totals and firstWidget as they were. Totals already gathered therefore still reflect the
     * earlier orientation and measureSpec.
     */
    public final void configure(final int orientation, final ConstraintAnchor startAnchor, final ConstraintAnchor endAnchor, final ConstraintAnchor startTarget, final ConstraintAnchor endTarget, final int leftMargin, final int topMargin, final int rightMargin, final int bottomMargin, final int measureSpec) {
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.startTarget = startTarget;
        this.endTarget = endTarget;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.measureSpec = measureSpec;
    }
}
