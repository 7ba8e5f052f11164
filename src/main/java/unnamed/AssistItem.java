package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/**
 * The settings of one monitor assist (waveform, zebra, focus map...), by its type: whether it is
 * on, whether this session can use it, whether it is one of the favourites shown in the header,
 * and whether it is in the assist list the user shows.
 */
public class AssistItem {

    public final AssistType type;
    public boolean enabled;
    public boolean available = true;
    public boolean selected;
    public boolean visible;

    public AssistItem(AssistType type) {
        this.type = type;
    }
}
