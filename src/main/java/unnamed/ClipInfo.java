/*
 * Holds one clip's identity (name, drive key, folder and file list), fixed at construction. It
 * also holds mutable progress and result counts and status, detail, extra and error texts that
 * other code updates.
 */
package unnamed;

import java.util.List;

public final class ClipInfo {
    public final List fileList;
    public final String folderName;
    public final String clipName;
    public final String driveKey;
    public Integer progressCount;
    public Integer resultCount;
    public String statusText;
    public String detailText;
    public String extraText;
    public String errorText;

    public ClipInfo(String clipName, String driveKey, String folderName, List fileList) {
        this.clipName = clipName;
        this.driveKey = driveKey;
        this.fileList = fileList;
        this.folderName = folderName;
        // Counts start at zero rather than null, so they can be unboxed without a null check; the
        // four texts start as null.
        this.resultCount = 0;
        this.progressCount = 0;
        this.statusText = null;
        this.detailText = null;
        this.extraText = null;
        this.errorText = null;
    }

    @Override
    public final String toString() {
        // Only the name, file list and drive key appear; the folder, counts and texts are left
        // out.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("clipName=");
        stringBuilder.append(this.clipName);
        stringBuilder.append(", fileList=");
        stringBuilder.append(this.fileList);
        stringBuilder.append(", driveKey=");
        stringBuilder.append(this.driveKey);
        return stringBuilder.toString();
    }
}
