/*
 * Adds Serializable to VersionAdapter and declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableEntry extends VersionAdapter implements Serializable {
}
