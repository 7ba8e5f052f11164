/*
 * Callback that receives an event's ResultCode and a TokenInfo.
 */
package unnamed;

public interface PaneListener extends Listener {
    void onEvent(ResultCode eventType, TokenInfo infoBlob);
}
