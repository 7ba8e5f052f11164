/*
 * Static walks over the node dependency graph that estimate how far a chain of runs extends from a
 * node. computeMax follows dependents forward, adding each margin and jumping from a run's start
 * to its end by the run's wrap dimension. computeMin does the reverse from end to start. Both stop
 * at a ParentRun and skip dependents that belong to the same run.
 */
package unnamed;

import java.util.ArrayList;

public final class RunSolver {
    public ArrayList runList;
    public BaseAnchorRule run;

    /**
     * Returns the largest offset reachable from node. Example: at a run's start with offset 0, a
     * wrap dimension of 50 and an end margin of -8, endOffset is 50 and the result is at least
     * 50-(-8)=58.
     */
    public static long computeMax(DependencyNode node,  long offset) {
        BaseAnchorRule r = node.run;
        ArrayList<Dependency> dependencies = node.dependencies;
        if (r instanceof ParentRun) {
            return offset;
        }
        long result = offset;
        int count = dependencies.size();
        for (int i = 0; i < count; i++) {
            Dependency dependency = dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node1 = (DependencyNode) dependency;
                if (node1.run != r) {
                    long value = offset + node1.margin;
                    value = computeMax(node1, value);
                    result = Math.max(result, value);
                }
            }
        }

        // continue from the start of a run to its end
        if (node == r.start) {
            long endOffset = r.getWrapDimension() + offset;
            result = Math.max(result, computeMax(r.end, endOffset));
            return Math.max(result, endOffset - r.end.margin);
        }
        return result;
    }

    /**
     * Returns the smallest offset reachable by walking back. At a run's end it steps to the start
     * by subtracting the wrap dimension, then subtracts the start margin.
     */
    public static long computeMin(DependencyNode node,  long offset) {
        BaseAnchorRule r = node.run;
        ArrayList<Dependency> dependencies = node.dependencies;
        if (r instanceof ParentRun) {
            return offset;
        }
        long result = offset;
        int count = dependencies.size();
        for (int i = 0; i < count; i++) {
            Dependency dependency = dependencies.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node1 = (DependencyNode) dependency;
                if (node1.run != r) {
                    long value = offset + node1.margin;
                    value = computeMin(node1, value);
                    result = Math.min(result, value);
                }
            }
        }

        // continue from the end of a run back to its start
        if (node == r.end) {
            long startOffset = offset - r.getWrapDimension();
            result = Math.min(result, computeMin(r.start, startOffset));
            return Math.min(result, startOffset - r.start.margin);
        }
        return result;
    }
}
