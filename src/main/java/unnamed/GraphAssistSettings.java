package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

public final class GraphAssistSettings extends AssistItem {
    /**
     * Background opacity of the graph (waveform, vector scope or histogram), in percent.
     */
    public int backgroundOpacity;

    public GraphAssistSettings(final AssistType assistType) {
        super(assistType);
    }
}
