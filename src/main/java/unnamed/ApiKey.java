/*
 * Holds one API key string, fixed at construction.
 */
package unnamed;

public final class ApiKey {
    public final String key;

    public ApiKey(String key) {
        this.key = key;
    }
}
