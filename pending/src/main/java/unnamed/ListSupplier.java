/*
 * Builds a list on demand: the factory resolves a component from its context's cache key, and the
 * binding's loader then lists that component's entries, narrowed by the filter record.
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements Supplier {
  public CodecFactory factory;
  public boolean flag;
  public ProtoRecord filter;

  /**
   * Never returns null: a failed lookup yields the empty list. The flag selects loadAll over
   * loadDeclared.
   */
  @Override
  public final Object computeList() {
    List list;
    CodecFactory factory = this.factory;
    boolean flag = this.flag;
    ProtoRecord filter = this.filter;
    CodecContext codecContext = factory.context;
    ComponentBase lookup = factory.lookup((LookupKey) codecContext.cacheKey);
    // When no component is found, the loader is never called and the list stays null, so the
    // return below substitutes the shared empty list.
    if (lookup != null) {
      CodecBinding binding = (CodecBinding) codecContext.binding;
      if (flag) {
        list = CollectionUtil.toList(((AnnotationLoader) binding.loader).loadAll(lookup, filter));
      } else {
        list = CollectionUtil.toList(((AnnotationLoader) binding.loader).loadDeclared(lookup, filter));
      }
    } else {
      list = null;
    }
    return list == null ? EmptyLists.EMPTY : list;
  }
}
