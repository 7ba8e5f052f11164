/*
 * Adds no members of its own to MapperBase.
 */
package unnamed;

public interface CaptureCallback extends MapperBase {
}
