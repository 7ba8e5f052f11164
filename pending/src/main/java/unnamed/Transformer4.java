/*
 * Declares one operation turning a TransformInput into a BundleHolder, which may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface Transformer4 {
    BundleHolder transform(TransformInput input)
            throws IOException;
}
