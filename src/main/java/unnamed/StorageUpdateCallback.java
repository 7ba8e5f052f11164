/*
 * Applies the result of a background storage load to the clip browser's model and refreshes its
 * tabs. localMode decides which model flag is set, whether clips merge with false or true, and
 * whether selected ids and the current tab carry over into the refresh. A failed load only resets
 * the cache.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.HashMap;

public final class StorageUpdateCallback implements Consumer {
  public ClipSelector owner;
  public boolean localMode;

  @Override
  public final void accept(Object result) {
    ClipSelector owner = this.owner;
    boolean localMode = this.localMode;
    BackgroundTaskResult state = (BackgroundTaskResult) result;

    ClipBrowserFragment browser = owner.clipFilter;
    // Called before browserModel is read, so the model used below is the one the browser has just
    // ensured.
    browser.ensureBrowserModel();
    ClipSelector model = browser.browserModel;

    // One of the two flags is set whether the load succeeded or failed.
    if (localMode) model.selectionMode = true;
    else model.loading = true;

    if (state.success) {
      Object data = state.data;
      // Makes sure a "localstorage" entry exists before merging; an existing map is left as it is.
      if (!model.clipCache.clips.containsKey("localstorage")) {
        browser.browserModel.clipCache.clips.put("localstorage", new HashMap());
      }
      model = browser.browserModel;
      if (localMode) {
        model.clipCache.merge(false, ((ClipResult) data).clips);
        browser.browserModel.clipCache.selectedIds.clear();
        // Selection is replaced, not merged: old ids are cleared and the result's ids added.
        browser.browserModel.clipCache.selectedIds.addAll(((ClipResult) data).selectedIds);
        // The selected tab's two strings go into a new Pair3 so the refresh can reopen that tab;
        // the other branch passes null instead.
        Pair3 selectedTab = browser.browserPresenter.getSelectedTabInfo();
        BrowserFragment presenter = browser.browserPresenter;
        ClipSelector m = browser.browserModel;
        presenter.populateDeviceTabs(
            m.clipCache,
            m.storageType,
            m.folderId,
            new Pair3((String) selectedTab.first, (String) selectedTab.second),
            m.getGridColumns());
      } else {
        model.clipCache.merge(true, ((ClipResult) data).clips);
        BrowserFragment presenter = browser.browserPresenter;
        ClipSelector m = browser.browserModel;
        presenter.populateDeviceTabs(
            m.clipCache, m.storageType, m.folderId,
            null, m.getGridColumns());
      }
    } else {
      // On failure the cache becomes ClipResult.empty() and the tabs are not refreshed.
      model.clipCache = ClipResult.empty();
    }
  }

}
