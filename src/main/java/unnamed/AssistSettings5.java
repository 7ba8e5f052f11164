package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

public final class AssistSettings5 extends AssistItem {
    /**
     * Extra integer flags on top of the assist type, zero by default.
     */
    public int assistFlags;

    public AssistSettings5(final AssistType assistType) {
        super(assistType);
    }
}
