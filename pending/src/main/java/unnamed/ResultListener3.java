/*
 * Single-method callback receiving a Lifecycle2 source and a vz3 value.
 */
package unnamed;

public interface ResultListener3
{
    void onResult(final Lifecycle2 source, final vz3 timeline);
}
