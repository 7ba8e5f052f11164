package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;

/**
 * Snapshot assist: whether the metadata band goes below saved images, whether the app only
 * monitors (no metadata then), the title of the band and the auto snapshot mode.
 */
public final class AssistTypeSetting
extends AssistItem {
    public boolean metadataBelowImages;
    public boolean forMonitorOnly;
    public String title;
    public AutoSnapshotMode autoMode;

    public AssistTypeSetting(AssistType assistType) {
        super(assistType);
    }
}
