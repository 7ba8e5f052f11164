/*
 * Callback interface with two notifications, one to hide and one to show.
 */
package unnamed;

public interface OperationResponseListener
{
    void onHide();

    void onShow();
}
