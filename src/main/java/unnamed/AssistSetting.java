/*
 * An AssistItem built from an AssistType, adding nothing to its parent.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

public final class AssistSetting extends AssistItem {
    public AssistSetting(final AssistType type) {
        super(type);
    }

}
