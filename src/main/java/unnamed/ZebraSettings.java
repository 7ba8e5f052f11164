package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

/**
 * Zebra assist: its type, the level and range of zebra 1 and the level of zebra 2, in percent.
 */
public final class ZebraSettings
extends AssistItem {
    public int zebra1Range;
    public int zebra2Level;
    public int zebra1Level;
    public ZebraType zebraType;

    public ZebraSettings(AssistType assistType) {
        super(assistType);
    }
}
