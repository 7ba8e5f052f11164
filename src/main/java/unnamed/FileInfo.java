/*
 * Mutable file description holding size, label, uri and MIME type; size starts at -1 until
 * assigned.
 */
package unnamed;

public final class FileInfo {
    public long size;
    public String label;
    public String uri;
    public String mimeType;

    {
        this.size = -1L;
    }
}
