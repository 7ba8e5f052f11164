package unnamed;

/**
 * What a device screen's context menu and header ask of the screen that owns them
 * (BaseDeviceFragment and its screens). The context menu shows an item only when
 * shouldHandleKey(tag) says so, shows getHelpText(tag) beside a text item and hands a chosen
 * item's tag to onMessage; the header's buttons call onAction with their key ("context menu"
 * opens the context menu), onLaunchRequest (back to the linked app), onBackPressed (the global
 * menu) and onUserBack.
 */
public interface ConnectorCallbacks {
    boolean shouldHandleKey(String key);

    String getHelpText(String key);

    void onMessage(String key);

    void onAction(String key);

    void onLaunchRequest();

    void onBackPressed();

    void onUserBack();
}
