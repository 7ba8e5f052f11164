/*
 * Shared registry that hands out one DataLoader per validated group name, creating and caching it
 * on first request; later requests for the same name get the cached loader.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

public final class DataLoaderPool {

  public static final DataLoaderPool INSTANCE = new DataLoaderPool();
  public HashMap loaders = new HashMap();

  /**
   * Synchronized, so two threads asking for a new group at once cannot both create a loader. A
   * null name, or one with characters other than letters, digits, '-', '_' and '.', is logged and
   * rejected with code 2.
   */
  public final synchronized DataLoader dataLoader(String group) {
    if (group == null || !group.matches("^[-0-9a-zA-Z_.]+$")) {
      NullState.INSTANCE.error("DataLoaderPool", "dataLoader(groupName) called with invalid groupName: %s", group);
      throw new ErrorCodeException2("groupName must be not-null and must match, ^[-0-9a-zA-Z_.]+$", 2);
    }
    DataLoader existing = (DataLoader) this.loaders.get(group);
    if (existing != null) {
      return existing;
    }
    GroupConfig groupConfig = new GroupConfig();
    groupConfig.lock = new Object();
    groupConfig.groupName = group;
    VarHandle.storeStoreFence();
    DataLoader loader = new DataLoader();
    NullState.INSTANCE.isLoggable(2);
    loader.group = groupConfig;
    VarHandle.storeStoreFence();
    this.loaders.put(group, loader);
    return loader;
  }
}
