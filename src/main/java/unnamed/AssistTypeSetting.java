package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;

/**
 * Per-assist-type settings. The flags start false and the references null until assigned.
 */
public final class AssistTypeSetting
extends AssistItem {
    public boolean enabled;
    public boolean visible;
    public String label;
    public AutoSnapshotMode autoSnapshotMode;

    public AssistTypeSetting(AssistType assistType) {
        super(assistType);
    }
}
