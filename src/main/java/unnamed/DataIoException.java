/*
 * IOException subtype with no state of its own; only its type sets it apart from others.
 */
package unnamed;

import java.io.IOException;

public final class DataIoException extends IOException {
}
