package unnamed;

/**
 * Callback that receives a single untyped result object.
 */
public interface ResultCallback8 {

    void onResult(Object obj);
}
