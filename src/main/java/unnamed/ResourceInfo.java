package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class ResourceInfo {
    public String name;
    public String type;
    public String version;
    public String[] tags;
    public String description;
    public String license;
    public String path;
    public String url;
    public String vendor;
    public ArrayList libraries;
    public ArrayList sources;
    public ArrayList files;

    /**
     * Returns identifier plus the last XML entry's value from its first separator on, or null if
     * there is none. Each value must contain a separator, or substring throws. For example, "/d"
     * with "p/a.xml" gives "/d/a.xml".
     */
    public final String resolveXmlPath(String identifier) {
        String path = null;

        for (KeyValuePair entry : (ArrayList<KeyValuePair>) this.files) {
            if ("XML".equals(entry.key)) {
                String value = entry.value;
                path = identifier.concat(value.substring(value.indexOf(File.separator)));
            }
        }

        return path;
    }
}
