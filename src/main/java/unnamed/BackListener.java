package unnamed;

/**
 * A back press handed on by BackCallback (its kind 3).
 */
public interface BackListener {
    void onBack();
}
