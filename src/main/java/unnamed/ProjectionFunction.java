/*
 * Applies the fragment's value to the argument.
 */
package unnamed;

import java.util.function.Function;

public final class ProjectionFunction implements Function {
    public final int classId;
    public MonitorFragment fragment;

    public ProjectionFunction(int i) {
        this.classId = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        final int i = this.classId;
        final BaseFragment baseFragment = this.fragment;
        // classId 1 treats the argument as a DescriptorVisitor and visits the fragment's value;
        // any other id treats it as a MeteringMode and converts that value.
        switch (i) {
            case 1:
                return ((DescriptorVisitor) obj).visit(baseFragment.getValue());
            default:
                return ((MeteringMode) obj).convert(baseFragment.getValue());
        }
    }
}
