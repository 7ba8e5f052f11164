/*
 * Declares a provider that also supplies a CacheType through getSink.
 */
package unnamed;

public interface SinkProvider extends BaseProvider {
    CacheType getSink();
}
