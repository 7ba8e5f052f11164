/*
 * getDefault returns DefaultValues.EMPTY_BLOCK unless an implementation overrides it.
 */
package unnamed;

public interface DefaultProvider {
    default BaseDataBlock getDefault() {
        return DefaultValues.EMPTY_BLOCK;
    }
}
