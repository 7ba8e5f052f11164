package unnamed;

/**
 * Single-method callback that receives a PatternDetector.
 */
public interface Callback4 {

    void handle(PatternDetector detector);
}
