package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

/**
 * Assist item holding a zebra type and its high, mid and low levels.
 */
public final class AssistSettings4
extends AssistItem {
    public int zebraHigh;
    public int zebraMid;
    public int zebraLow;
    public ZebraType zebraType;

    public AssistSettings4(AssistType assistType) {
        super(assistType);
    }
}
