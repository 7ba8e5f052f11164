package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * One Material of a MediaProfile document (MediaProfileParser): the clip's attributes, its
 * Components (TokenData), Proxies (ProxyInfo) and RelevantInfo files (KeyValuePair, type to uri).
 */
public final class ResourceInfo {
    public String uri;
    public String type;
    public String videoType;
    public String[] audioTypes;
    public String duration;
    public String umid;
    public String status;
    public String fps;
    public String chunkingRec;
    public ArrayList components;
    public ArrayList proxies;
    public ArrayList relevantInfo;

    /**
     * Returns identifier plus the last XML entry's value from its first separator on, or null if
     * there is none. Each value must contain a separator, or substring throws. For example, "/d"
     * with "p/a.xml" gives "/d/a.xml".
     */
    public final String resolveXmlPath(String identifier) {
        String path = null;

        for (KeyValuePair entry : (ArrayList<KeyValuePair>) this.relevantInfo) {
            if ("XML".equals(entry.key)) {
                String value = entry.value;
                path = identifier.concat(value.substring(value.indexOf(File.separator)));
            }
        }

        return path;
    }
}
