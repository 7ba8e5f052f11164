/*
 * Lays out child widgets by measuring each one through a pluggable measurement strategy.
 * measureChild loads the shared Measurer with the requested size modes and sizes and passes it to
 * the strategy. It then copies the measured width, height and baseline back onto the child. onInit
 * marks each non-null child dirty, and subclasses supply setChildrenBounds.
 */
package unnamed;

public abstract class ConstraintContainer extends ContainerNode {
    public int minWidth;
    public int minHeight;
    public int offsetX;
    public int offsetY;
    public int measuredWidth;
    public int measuredHeight;
    public boolean needsMeasure;
    public int leftPadding;
    public int topPadding;
    /**
     * One Measurer is reused for every measureChild call, so its request and result fields are
     * overwritten each time; results must be copied out before the next measurement.
     */
    public final Measurer measurer;
    public MeasureStrategy measureStrategy;

    public ConstraintContainer() {
        this.minWidth = 0;
        this.minHeight = 0;
        this.offsetX = 0;
        this.offsetY = 0;
        this.measuredWidth = 0;
        this.measuredHeight = 0;
        this.needsMeasure = false;
        this.leftPadding = 0;
        this.topPadding = 0;
        this.measurer = new Measurer();
        this.measureStrategy = null;
    }

    public abstract void setChildrenBounds(int left, int top, int right, int bottom);

    @Override
    public final void onInit() {
        int i = 0;
        while (i < this.childCount) {
            ConstraintWidget view = this.children[i];
            if (view != null) {
                view.dirty = true;
            }
            ++i;
        }
    }

    public final void measureChild(ConstraintWidget child, SizeMode horizontal, int horizontalSize, SizeMode vertical, int verticalSize) {
        // Borrow the measure strategy from the parent container until one is found
        MeasureStrategy strategy;
        // When the field is null and a parent exists, the parent's strategy is cached into this
        // container's field and the check runs again, so later calls skip the lookup; with no
        // parent the loop ends with whatever the field holds.
        while (true) {
            strategy = this.measureStrategy;
            if (strategy == null && this.parent != null) {
                this.measureStrategy = ((ConstraintWidgetContainer) this.parent).measureStrategy;
            } else {
                break;
            }
        }

        Measurer measurer = this.measurer;
        measurer.horizontalBehavior = horizontal;
        measurer.verticalBehavior = vertical;
        measurer.horizontalDimension = horizontalSize;
        measurer.verticalDimension = verticalSize;
        // The strategy reads the behaviors and dimensions set just above and writes its results
        // back into the same Measurer.
        strategy.measure(child, measurer);
        child.setWidth(measurer.measuredWidth);
        child.setHeight(measurer.measuredHeight);
        child.hasBaseline = measurer.measuredHasBaseline;
        child.setBaselineDistance(measurer.measuredBaseline);
    }
}
