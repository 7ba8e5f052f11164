/*
 * Holds one view's constraint settings as four state groups (layout, motion, visibility and
 * transform), plus a target id, an extras reference, a name and a custom attribute map. The
 * constructor fills every group with its starting values. loadFromLayoutParams reads a
 * ConstraintLayoutParams into the layout group, and loadFromState does the same for an
 * ImageLayoutParams before also filling visibility alpha and the transform group. applyTo writes
 * the layout group back onto a ConstraintLayoutParams and ends with validate. clone builds a fresh
 * instance through the constructor and copies the groups into it, so a copy never shares a group
 * object with its source.
 */
package unnamed;

import java.util.HashMap;

public final class LayoutConstraints {
    public final MotionState motion;
    public final LayoutState layout;
    public final VisibilityState visibility;
    /**
     * Created empty by the constructor; clone does not carry entries over, so a copy always starts
     * with an empty map.
     */
    public HashMap customAttributes;
    /**
     * Set from the first argument of loadFromLayoutParams and loadFromState, and carried over by
     * clone.
     */
    public int targetId;
    /**
     * clone copies only the reference, so a copy and its source point at the same ConstraintExtras
     * object.
     */
    public ConstraintExtras extras;
    /**
     * Never assigned here; clone leaves the copy's name null whatever the source holds.
     */
    public String name;
    public final TransformState transform;

    public LayoutConstraints() {
        // Visibility starts fully opaque (alpha 1) with a NaN progress, and with apply false like
        // the motion, layout and transform groups.
        final VisibilityState visibilityState = new VisibilityState();
        visibilityState.apply = false;
        visibilityState.visibility = 0;
        visibilityState.visibilityMode = 0;
        visibilityState.alpha = 1.0f;
        visibilityState.progress = Float.NaN;
        this.visibility = visibilityState;
        final MotionState motionState = new MotionState();
        motionState.apply = false;
        // Motion ids, the path arc and the quantize step count all start at -1, the float settings
        // at NaN, and the quantize interpolator type at -3.
        motionState.animateRelativeTo = -1;
        motionState.animateCircleAngleTo = 0;
        motionState.transitionEasing = null;
        motionState.pathMotionArc = -1;
        motionState.drawPath = 0;
        motionState.motionStagger = Float.NaN;
        motionState.polarRelativeTo = Float.NaN;
        motionState.quantizeMotionPhase = Float.NaN;
        motionState.quantizeMotionSteps = -1;
        motionState.quantizeInterpolatorString = null;
        motionState.quantizeInterpolatorType = -3;
        motionState.quantizeInterpolatorId = -1;
        this.motion = motionState;
        final LayoutState layoutState = new LayoutState();
        layoutState.isGuideline = false;
        layoutState.apply = false;
        // A guide starts at -1 for begin and end and -1.0f for percent, values that
        // loadFromLayoutParams and applyTo pass through unchanged.
        layoutState.guideBegin = -1;
        layoutState.guideEnd = -1;
        layoutState.guidePercent = -1.0f;
        layoutState.guidelineUseRtl = true;
        // Every anchor field from leftToLeft through endToEnd starts at -1, like circleConstraint,
        // the editor positions and orientation.
        layoutState.leftToLeft = -1;
        layoutState.leftToRight = -1;
        layoutState.rightToLeft = -1;
        layoutState.rightToRight = -1;
        layoutState.topToTop = -1;
        layoutState.topToBottom = -1;
        layoutState.bottomToTop = -1;
        layoutState.bottomToBottom = -1;
        layoutState.baselineToBaseline = -1;
        layoutState.baselineToTop = -1;
        layoutState.baselineToBottom = -1;
        layoutState.startToEnd = -1;
        layoutState.startToStart = -1;
        layoutState.endToStart = -1;
        layoutState.endToEnd = -1;
        // Both biases start at 0.5, halfway through the 0 to 1 range.
        layoutState.horizontalBias = 0.5f;
        layoutState.verticalBias = 0.5f;
        layoutState.dimensionRatio = null;
        layoutState.circleConstraint = -1;
        layoutState.circleRadius = 0;
        layoutState.circleAngle = 0.0f;
        layoutState.editorAbsoluteX = -1;
        layoutState.editorAbsoluteY = -1;
        layoutState.orientation = -1;
        layoutState.leftMargin = 0;
        layoutState.rightMargin = 0;
        layoutState.topMargin = 0;
        layoutState.bottomMargin = 0;
        layoutState.endMargin = 0;
        layoutState.startMargin = 0;
        layoutState.baselineMargin = 0;
        // The gone margins start at Integer.MIN_VALUE while the plain margins start at 0, so a
        // gone margin that was never set stays distinct from one set to zero.
        layoutState.goneLeftMargin = Integer.MIN_VALUE;
        layoutState.goneTopMargin = Integer.MIN_VALUE;
        layoutState.goneRightMargin = Integer.MIN_VALUE;
        layoutState.goneBottomMargin = Integer.MIN_VALUE;
        layoutState.goneEndMargin = Integer.MIN_VALUE;
        layoutState.goneStartMargin = Integer.MIN_VALUE;
        layoutState.goneBaselineMargin = Integer.MIN_VALUE;
        // Weights start at -1.0f, the match-constraint percents at 1.0f and their min and max at
        // 0.
        layoutState.verticalWeight = -1.0f;
        layoutState.horizontalWeight = -1.0f;
        layoutState.horizontalChainStyle = 0;
        layoutState.verticalChainStyle = 0;
        layoutState.widthDefault = 0;
        layoutState.heightDefault = 0;
        layoutState.widthMax = 0;
        layoutState.heightMax = 0;
        layoutState.widthMin = 0;
        layoutState.heightMin = 0;
        layoutState.widthPercent = 1.0f;
        layoutState.heightPercent = 1.0f;
        layoutState.barrierDirection = -1;
        layoutState.barrierMargin = 0;
        layoutState.helperType = -1;
        layoutState.constrainedWidth = false;
        layoutState.constrainedHeight = false;
        // barrierAllowsGoneWidgets and guidelineUseRtl are the only layout booleans that start
        // true.
        layoutState.barrierAllowsGoneWidgets = true;
        layoutState.wrapBehavior = 0;
        this.layout = layoutState;
        final TransformState transformState = new TransformState();
        transformState.apply = false;
        transformState.rotation = 0.0f;
        transformState.rotationX = 0.0f;
        transformState.rotationY = 0.0f;
        // Scale starts at 1 and both pivots at NaN, with pivot target -1; rotation, translation
        // and elevation start at 0.
        transformState.scaleX = 1.0f;
        transformState.scaleY = 1.0f;
        transformState.transformPivotX = Float.NaN;
        transformState.transformPivotY = Float.NaN;
        transformState.transformPivotTarget = -1;
        transformState.translationX = 0.0f;
        transformState.translationY = 0.0f;
        transformState.translationZ = 0.0f;
        transformState.applyElevation = false;
        transformState.elevation = 0.0f;
        this.transform = transformState;
        this.customAttributes = new HashMap();
    }

    /**
     * Writes the layout group's anchors, margins, biases, circle, ratio, chain, match-constraint,
     * guide and size fields onto the params, renaming some on the way (widthPercent goes to
     * matchConstraintPercentWidth, widthDefault to matchConstraintDefaultWidth); motion,
     * visibility and transform values are not written.
     */
    public final void applyTo(final ConstraintLayoutParams constraintLayoutParams) {
        final LayoutState layout = this.layout;
        constraintLayoutParams.leftToLeft = layout.leftToLeft;
        constraintLayoutParams.leftToRight = layout.leftToRight;
        constraintLayoutParams.rightToLeft = layout.rightToLeft;
        constraintLayoutParams.rightToRight = layout.rightToRight;
        constraintLayoutParams.topToTop = layout.topToTop;
        constraintLayoutParams.topToBottom = layout.topToBottom;
        constraintLayoutParams.bottomToTop = layout.bottomToTop;
        constraintLayoutParams.bottomToBottom = layout.bottomToBottom;
        constraintLayoutParams.baselineToBaseline = layout.baselineToBaseline;
        constraintLayoutParams.baselineToTop = layout.baselineToTop;
        constraintLayoutParams.baselineToBottom = layout.baselineToBottom;
        constraintLayoutParams.startToEnd = layout.startToEnd;
        constraintLayoutParams.startToStart = layout.startToStart;
        constraintLayoutParams.endToStart = layout.endToStart;
        constraintLayoutParams.endToEnd = layout.endToEnd;
        constraintLayoutParams.leftMargin = layout.leftMargin;
        constraintLayoutParams.rightMargin = layout.rightMargin;
        constraintLayoutParams.topMargin = layout.topMargin;
        constraintLayoutParams.bottomMargin = layout.bottomMargin;
        constraintLayoutParams.goneStartMargin = layout.goneStartMargin;
        constraintLayoutParams.goneEndMargin = layout.goneEndMargin;
        constraintLayoutParams.goneTopMargin = layout.goneTopMargin;
        constraintLayoutParams.goneBottomMargin = layout.goneBottomMargin;
        constraintLayoutParams.horizontalBias = layout.horizontalBias;
        constraintLayoutParams.verticalBias = layout.verticalBias;
        constraintLayoutParams.circleConstraint = layout.circleConstraint;
        constraintLayoutParams.circleRadius = layout.circleRadius;
        constraintLayoutParams.circleAngle = layout.circleAngle;
        constraintLayoutParams.dimensionRatio = layout.dimensionRatio;
        constraintLayoutParams.editorAbsoluteX = layout.editorAbsoluteX;
        constraintLayoutParams.editorAbsoluteY = layout.editorAbsoluteY;
        constraintLayoutParams.verticalWeight = layout.verticalWeight;
        constraintLayoutParams.horizontalWeight = layout.horizontalWeight;
        constraintLayoutParams.verticalChainStyle = layout.verticalChainStyle;
        constraintLayoutParams.horizontalChainStyle = layout.horizontalChainStyle;
        constraintLayoutParams.constrainedWidth = layout.constrainedWidth;
        constraintLayoutParams.constrainedHeight = layout.constrainedHeight;
        constraintLayoutParams.matchConstraintDefaultWidth = layout.widthDefault;
        constraintLayoutParams.matchConstraintDefaultHeight = layout.heightDefault;
        constraintLayoutParams.matchConstraintMaxWidth = layout.widthMax;
        constraintLayoutParams.matchConstraintMaxHeight = layout.heightMax;
        constraintLayoutParams.matchConstraintMinWidth = layout.widthMin;
        constraintLayoutParams.matchConstraintMinHeight = layout.heightMin;
        constraintLayoutParams.matchConstraintPercentWidth = layout.widthPercent;
        constraintLayoutParams.matchConstraintPercentHeight = layout.heightPercent;
        constraintLayoutParams.orientation = layout.orientation;
        constraintLayoutParams.guidePercent = layout.guidePercent;
        constraintLayoutParams.guideBegin = layout.guideBegin;
        constraintLayoutParams.guideEnd = layout.guideEnd;
        constraintLayoutParams.width = layout.width;
        constraintLayoutParams.height = layout.height;
        // A null tag leaves the params' current tag in place, so applying settings that carry no
        // tag never clears one.
        final String constraintTag = layout.constraintTag;
        if (constraintTag != null) {
            constraintLayoutParams.constraintTag = constraintTag;
        }
        constraintLayoutParams.wrapBehaviorInParent = layout.wrapBehavior;
        // Start and end margins go through the setters rather than fields, the same pair
        // loadFromLayoutParams reads through the getters.
        constraintLayoutParams.setMarginStart(layout.startMargin);
        constraintLayoutParams.setMarginEnd(layout.endMargin);
        // validate runs after every field is written, so it works on the final values rather than
        // a half-updated params.
        constraintLayoutParams.validate();
    }

    @Override
    public final LayoutConstraints clone() {
        // The constructor gives the copy its own default group objects, which the copyFrom calls
        // and field copies below then overwrite.
        final LayoutConstraints layoutConstraints = new LayoutConstraints();
        layoutConstraints.layout.copyFrom(this.layout);
        layoutConstraints.motion.copyFrom(this.motion);
        // Visibility has no copyFrom call here, so its five fields are copied one by one.
        final VisibilityState visibility = this.visibility;
        final boolean apply = visibility.apply;
        final VisibilityState visibility2 = layoutConstraints.visibility;
        visibility2.apply = apply;
        visibility2.visibility = visibility.visibility;
        visibility2.alpha = visibility.alpha;
        visibility2.progress = visibility.progress;
        visibility2.visibilityMode = visibility.visibilityMode;
        layoutConstraints.transform.copyFrom(this.transform);
        layoutConstraints.targetId = this.targetId;
        layoutConstraints.extras = this.extras;
        return layoutConstraints;
    }

    /**
     * Reads the params into the layout group and records targetId, covering the fields applyTo
     * writes plus baselineMargin and all seven gone margins. constraintTag is copied even when
     * null, replacing any tag held before.
     */
    public final void loadFromLayoutParams(final int targetId, final ConstraintLayoutParams constraintLayoutParams) {
        this.targetId = targetId;
        final int leftToLeft = constraintLayoutParams.leftToLeft;
        final LayoutState layout = this.layout;
        layout.leftToLeft = leftToLeft;
        layout.leftToRight = constraintLayoutParams.leftToRight;
        layout.rightToLeft = constraintLayoutParams.rightToLeft;
        layout.rightToRight = constraintLayoutParams.rightToRight;
        layout.topToTop = constraintLayoutParams.topToTop;
        layout.topToBottom = constraintLayoutParams.topToBottom;
        layout.bottomToTop = constraintLayoutParams.bottomToTop;
        layout.bottomToBottom = constraintLayoutParams.bottomToBottom;
        layout.baselineToBaseline = constraintLayoutParams.baselineToBaseline;
        layout.baselineToTop = constraintLayoutParams.baselineToTop;
        layout.baselineToBottom = constraintLayoutParams.baselineToBottom;
        layout.startToEnd = constraintLayoutParams.startToEnd;
        layout.startToStart = constraintLayoutParams.startToStart;
        layout.endToStart = constraintLayoutParams.endToStart;
        layout.endToEnd = constraintLayoutParams.endToEnd;
        layout.horizontalBias = constraintLayoutParams.horizontalBias;
        layout.verticalBias = constraintLayoutParams.verticalBias;
        layout.dimensionRatio = constraintLayoutParams.dimensionRatio;
        layout.circleConstraint = constraintLayoutParams.circleConstraint;
        layout.circleRadius = constraintLayoutParams.circleRadius;
        layout.circleAngle = constraintLayoutParams.circleAngle;
        layout.editorAbsoluteX = constraintLayoutParams.editorAbsoluteX;
        layout.editorAbsoluteY = constraintLayoutParams.editorAbsoluteY;
        layout.orientation = constraintLayoutParams.orientation;
        layout.guidePercent = constraintLayoutParams.guidePercent;
        layout.guideBegin = constraintLayoutParams.guideBegin;
        layout.guideEnd = constraintLayoutParams.guideEnd;
        layout.width = constraintLayoutParams.width;
        layout.height = constraintLayoutParams.height;
        layout.leftMargin = constraintLayoutParams.leftMargin;
        layout.rightMargin = constraintLayoutParams.rightMargin;
        layout.topMargin = constraintLayoutParams.topMargin;
        layout.bottomMargin = constraintLayoutParams.bottomMargin;
        layout.baselineMargin = constraintLayoutParams.baselineMargin;
        layout.verticalWeight = constraintLayoutParams.verticalWeight;
        layout.horizontalWeight = constraintLayoutParams.horizontalWeight;
        layout.verticalChainStyle = constraintLayoutParams.verticalChainStyle;
        layout.horizontalChainStyle = constraintLayoutParams.horizontalChainStyle;
        layout.constrainedWidth = constraintLayoutParams.constrainedWidth;
        layout.constrainedHeight = constraintLayoutParams.constrainedHeight;
        layout.widthDefault = constraintLayoutParams.matchConstraintDefaultWidth;
        layout.heightDefault = constraintLayoutParams.matchConstraintDefaultHeight;
        layout.widthMax = constraintLayoutParams.matchConstraintMaxWidth;
        layout.heightMax = constraintLayoutParams.matchConstraintMaxHeight;
        layout.widthMin = constraintLayoutParams.matchConstraintMinWidth;
        layout.heightMin = constraintLayoutParams.matchConstraintMinHeight;
        layout.widthPercent = constraintLayoutParams.matchConstraintPercentWidth;
        layout.heightPercent = constraintLayoutParams.matchConstraintPercentHeight;
        layout.constraintTag = constraintLayoutParams.constraintTag;
        layout.goneTopMargin = constraintLayoutParams.goneTopMargin;
        layout.goneBottomMargin = constraintLayoutParams.goneBottomMargin;
        layout.goneLeftMargin = constraintLayoutParams.goneLeftMargin;
        layout.goneRightMargin = constraintLayoutParams.goneRightMargin;
        layout.goneStartMargin = constraintLayoutParams.goneStartMargin;
        layout.goneEndMargin = constraintLayoutParams.goneEndMargin;
        layout.goneBaselineMargin = constraintLayoutParams.goneBaselineMargin;
        layout.wrapBehavior = constraintLayoutParams.wrapBehaviorInParent;
        // The margins come from the getters, matching the setters that applyTo uses.
        layout.endMargin = constraintLayoutParams.getMarginEnd();
        layout.startMargin = constraintLayoutParams.getMarginStart();
    }

    /**
     * Calls loadFromLayoutParams first, passing the ImageLayoutParams as a ConstraintLayoutParams.
     * It then copies alpha into the visibility group and rotation, scale, pivot, translation and
     * elevation into the transform group. Motion fields keep whatever values they held.
     */
    public final void loadFromState(final int targetId, final ImageLayoutParams imageLayoutParams) {
        this.loadFromLayoutParams(targetId, imageLayoutParams);
        this.visibility.alpha = imageLayoutParams.alpha;
        final float rotation = imageLayoutParams.rotation;
        final TransformState transform = this.transform;
        transform.rotation = rotation;
        transform.rotationX = imageLayoutParams.rotationX;
        transform.rotationY = imageLayoutParams.rotationY;
        transform.scaleX = imageLayoutParams.scaleX;
        transform.scaleY = imageLayoutParams.scaleY;
        transform.transformPivotX = imageLayoutParams.transformPivotX;
        transform.transformPivotY = imageLayoutParams.transformPivotY;
        transform.translationX = imageLayoutParams.translationX;
        transform.translationY = imageLayoutParams.translationY;
        transform.translationZ = imageLayoutParams.translationZ;
        transform.elevation = imageLayoutParams.elevation;
        transform.applyElevation = imageLayoutParams.applyElevation;
    }
}
