/*
 * Mutable description of a media item whose clone gives a shallow field-by-field copy.
 */
package unnamed;

import java.net.URL;

public final class MediaEntry implements Cloneable
{
    public int height;
    public String mimeType;
    public String path;
    public String subtitle;
    public int sizeBytes;
    public URL thumbnailUrl;
    public String title;
    public URL url;
    public int width;
    
    @Override
    public final MediaEntry clone() {
        try {
            // Cloneable is implemented, so Object.clone succeeds here; the catch only logs and
            // returns null.
            return (MediaEntry)super.clone();
        }
        catch (CloneNotSupportedException ex) {
            AppLogger.INSTANCE.error("tg3", ex.getLocalizedMessage(), (Throwable)ex);
            return null;
        }
    }
}
