/*
 * Callback for model changes, given a PTP response code, and for model errors.
 */
package unnamed;

public interface ModelCallback {
    void onModelChanged(PtpResponseCode errorCode);
    void onModelError(SupportedCodes supportedCodes);
}
