package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Every method is keyed by a QualifiedName; collect is given the caller's result list.
 */
public interface ItemCollector {
   boolean accepts(QualifiedName name);

   void collect(QualifiedName name, ArrayList result);

   Collection select(QualifiedName name, ValueMapper2 mapper);
}
