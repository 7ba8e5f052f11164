/*
 * Marks a callback as a DataCallback; it adds nothing to BaseCallback's members.
 */
package unnamed;

public interface DataCallback extends BaseCallback {
}
