package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the FTP target picker (FtpTargetView.settings) is opened with: the drive the clips come
 * from (the browser's storage, the played clip's drive key), the upload services to choose from
 * (UploadServiceInformation, the one marked default preselected), the clips to send, and whether
 * the folder may be edited.
 */
public final class SpatializerHolder {
    public final String path;
    public final List items;
    public final ArrayList clips;
    public final boolean editable;

    public SpatializerHolder(String path, List items, ArrayList clips, boolean editable) {
        this.path = path;
        this.items = items;
        this.clips = clips;
        this.editable = editable;
    }
}
