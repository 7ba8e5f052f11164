package unnamed;

import android.content.Context;

/**
 * An entry of a camera setting's option list that gives its own label (ProjectionFunction kind 1:
 * the shutter modes of MonitorFragment's shutter mode list).
 */
public interface DescriptorVisitor {
    String visit(Context context);
}
