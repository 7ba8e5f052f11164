package unnamed;

/**
 * A loader that a privacy policy layout may hold for its content (PrivacyPolicyLayout.contentLoader):
 * when the policy status could not be fetched (DispatchRunnable's default kind), a held loader is
 * stopped and then released. Nothing in the program sets one, so that step is skipped.
 */
public interface ContentLoader {
    void stop();

    void release();
}
