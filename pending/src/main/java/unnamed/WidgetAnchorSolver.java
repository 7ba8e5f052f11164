/*
 * Positions a Guideline2 widget along one axis: apply attaches the start node to the start or end
 * of V.d or V.e with a margin and adds two-way links to the widget's own d or e runs; update, once
 * start is ready, sets its value as a percentage of the first target; applyToWidget copies the
 * solved value to a0 or b0. apply must run before update, since update reads the first target that
 * apply adds.
 */
package unnamed;

public final class WidgetAnchorSolver extends BaseAnchorRule {
    public WidgetAnchorSolver(final qd0 widget) {
        super(widget);
    }

    @Override
    public final void update(final AnchorDependency dependency) {
        final AnchorNode node = this.start;
        // Runs only once the graph marks start ready and before it is resolved, so the percentage
        // is applied a single time.
        if (node.readyToSolve) {
            if (!node.resolved) {
                final AnchorNode target = (AnchorNode)node.targets.get(0);
                final qd0 widget = this.widget;
                // Scales the first target's value by guidePercent and rounds by adding 0.5 before
                // truncating: 301 at 0.5 gives 150.5 + 0.5 = 151.
                this.start.resolve((int)(0.5f + target.value * ((Guideline2)widget).guidePercent));
            }
        }
    }

    @Override
    public final void apply() {
        final qd0 widget = this.widget;
        final int guideBegin = ((Guideline2)widget).guideBegin;
        final int guideEnd = ((Guideline2)widget).guideEnd;
        final int orientation = ((Guideline2)widget).orientation;
        final AnchorNode node = this.start;
        // Orientation 1 wires into the d runs; any other value wires into the e runs.
        if (orientation == 1) {
            // guideBegin wins when both offsets are set; -1 marks an offset as unused, and the end
            // offset is stored negated, so guideEnd 30 gives margin -30.
            if (guideBegin != -1) {
                node.targets.add(widget.V.d.start);
                this.widget.V.d.start.dependencies.add(this.start);
                this.start.margin = guideBegin;
            }
            else if (guideEnd != -1) {
                node.targets.add(widget.V.d.end);
                this.widget.V.d.end.dependencies.add(this.start);
                this.start.margin = -guideEnd;
            }
            else {
                node.delegateToWidgetRun = true;
                node.targets.add(widget.V.d.end);
                this.widget.V.d.end.dependencies.add(this.start);
            }
            this.addDependency(this.widget.d.start);
            this.addDependency(this.widget.d.end);
        }
        else {
            if (guideBegin != -1) {
                node.targets.add(widget.V.e.start);
                this.widget.V.e.start.dependencies.add(this.start);
                this.start.margin = guideBegin;
            }
            else if (guideEnd != -1) {
                node.targets.add(widget.V.e.end);
                this.widget.V.e.end.dependencies.add(this.start);
                this.start.margin = -guideEnd;
            }
            else {
                node.delegateToWidgetRun = true;
                node.targets.add(widget.V.e.end);
                this.widget.V.e.end.dependencies.add(this.start);
            }
            this.addDependency(this.widget.e.start);
            this.addDependency(this.widget.e.end);
        }
    }

    @Override
    public final void applyToWidget() {
        final qd0 widget = this.widget;
        if (((Guideline2)widget).orientation == 1) {
            widget.a0 = this.start.value;
        }
        else {
            widget.b0 = this.start.value;
        }
    }

    @Override
    public final void clear() {
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    /**
     * Links both ways, start listing node as a dependency and node listing start as a target, the
     * same pairing apply uses.
     */
    public final void addDependency(final AnchorNode node) {
        this.start.dependencies.add(node);
        node.targets.add(this.start);
    }
}
