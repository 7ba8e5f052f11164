/*
 * Serializable plain holder of a label, value, description and timestamp.
 */
package unnamed;

import java.io.Serializable;

public final class BuildMetadata implements Serializable {
    public String label;
    public String value;
    public String description;
    public long timestamp;

    public BuildMetadata() {}
}
