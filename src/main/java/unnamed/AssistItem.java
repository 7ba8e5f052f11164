package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/** The settings of one monitor assist (waveform, zebra, focus map...), by its type. */
public class AssistItem {

    public final AssistType type;

    public AssistItem(AssistType type) {
        this.type = type;
    }
}
