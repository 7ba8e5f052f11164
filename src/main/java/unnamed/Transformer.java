/*
 * Single-method object-to-object mapping; equals is redeclared with a CheckForNull-annotated
 * argument.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface Transformer {
    Object apply(Object object);

    @Override
    boolean equals(@CheckForNull Object object);
}
