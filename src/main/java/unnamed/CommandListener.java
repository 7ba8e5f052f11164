/*
 * Callback that receives PtpResponseCode messages and a notification on close.
 */
package unnamed;

public interface CommandListener {
    void onMessage(PtpResponseCode m);

    void onClose();
}
