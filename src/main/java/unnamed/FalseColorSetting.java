package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;

/** False colour assist: the colour pattern it shows. */
public final class FalseColorSetting extends AssistItem {
    public FalseColorType falseColorType;

    public FalseColorSetting(AssistType type) {
        super(type);
    }
}
