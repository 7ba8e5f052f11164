/*
 * Builds a pair of strings for a storage slot: a label chosen by resolution and a slot text chosen
 * by slot key and index.
 */
package unnamed;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class SlotLabelFactory {
    public static final int UNSET;

    static {
        UNSET = 0;
        LoggerFactory.getLogger(SlotLabelFactory.class.getName());
    }

    public static Pair3 createSlotLabel(Context context, String str, ProxyResolution resolution, int i) {
        String label = resolution == ProxyResolution.HighRes ? context.getString(R.string.tab) : context.getString(R.string.local_title);
        String string = null;
        // Only "extslota" and "extslotb" set the second element, choosing by whether i is 1. Any
        // other key leaves it null, and a null str throws from the string switch. For example,
        // "extslotb" with i 2 gives R.string.open_browser_tab.
        switch (str) {
            case "extslota":
                string = context.getString(i == 1 ? R.string.is_slot_a : R.string.populate_device_tabs);
                break;
            case "extslotb":
                string = context.getString(i == 1 ? R.string.populate_device_tabs_031b : R.string.open_browser_tab);
                break;
        }
        return new Pair3(label, string);
    }
}
