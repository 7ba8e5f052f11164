/*
 * Extends MotionWidget with one method returning a Transformer2 derived from its arguments.
 */
package unnamed;

import java.util.ArrayList;

public interface Transformer2 extends MotionWidget
{
    public abstract Transformer2 derive(AbstractKotlinType parameterizedTypeImpl, ArrayList list, AbstractKotlinType ownerTypeImpl, Pair2 pair);
}
