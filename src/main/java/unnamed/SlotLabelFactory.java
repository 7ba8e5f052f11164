package unnamed;

import android.content.Context;

public abstract class SlotLabelFactory {
    public static final int UNSET;

    static {
        UNSET = 0;
        LoggerFactory.getLogger(SlotLabelFactory.class.getName());
    }

    /**
     * Pairs a resolution label with a slot label. Slot names other than extslota or extslotb leave
     * the second value null. i equal to 1 picks the alternate string for either slot.
     */
    public static Pair3 createSlotLabel(Context context, String str, ProxyResolution resolution, int i) {
        String label = resolution == ProxyResolution.HighRes ? context.getString(2131689580) : context.getString(2131690394);
        String string = null;
        switch (str) {
            case "extslota":
                string = context.getString(i == 1 ? 2131690266 : 2131690264);
                break;
            case "extslotb":
                string = context.getString(i == 1 ? 2131690267 : 2131690265);
                break;
        }
        return new Pair3(label, string);
    }
}
