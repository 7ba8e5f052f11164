/*
 * Plain holder for a name and two int fields, set from the first three constructor arguments or
 * left at their defaults.
 */
package unnamed;

public final class FileInfo3 {
    public String name;
    public int width;
    public int height;
    public FileInfo3(String fileName, int currentBytes, int totalBytes, int last, long timestamp) {
        this.name = fileName;
        this.width = currentBytes;
        this.height = totalBytes;
    }

    public FileInfo3() {
    }
}
