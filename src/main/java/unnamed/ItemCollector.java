package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Every method is keyed by a FqName; collect is given the caller's result list.
 */
public interface ItemCollector {
   boolean accepts(FqName name);

   void collect(FqName name, ArrayList result);

   Collection select(FqName name, ValueMapper2 mapper);
}
