package unnamed;

/**
 * Told how the terms-of-use address for a region is found (PatternDetector.resolveTermsOfUseUrl):
 * loading while it is fetched, then the address, or a message to show when there is none.
 */
public interface TermsOfUseListener {
    void onLoading();

    void onSuccess(String url);

    void onFailure(String message);
}
