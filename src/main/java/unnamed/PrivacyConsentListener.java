package unnamed;

/**
 * Hears a tap on the privacy policy link of the privacy setting text.
 */
public interface PrivacyConsentListener {
    void onPolicyLinkClick();
}
