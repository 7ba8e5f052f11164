package unnamed;

/**
 * Answer to a privacy policy agreement request (China region); code "0" means recorded.
 */
public final class PpAgreementResult {
    public String code;
}
