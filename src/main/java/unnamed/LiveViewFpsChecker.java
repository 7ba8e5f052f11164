/*
 * Checks whether the capability items offer both a High and a Low live view frame rate.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;

public final class LiveViewFpsChecker {
    public ArrayList capabilityItems;
    public CapabilityItem capabilityItem;

    public final boolean hasHighAndLow() {
        ArrayList<CapabilityItem> items = capabilityItems;

        // check frame rate settings

        boolean isHigh = false;
        boolean isLow = false;

        // An empty list gives false, and None entries are skipped. A mode outside the three cases
        // calls ErrorHandler.onUnexpectedValue and returns false at once, even if High and Low
        // were already seen. A null fpsMode makes the switch throw NullPointerException.
        for (CapabilityItem item : items) {
            LiveViewFpsMode fpsMode = item.fpsMode;
            switch (fpsMode) {
            case High:
                isHigh = true;
                break;
            case Low:
                isLow = true;
                break;
            case None:
                break;
            default:
                ErrorHandler.onUnexpectedValue();
                return false;
            }
        }
        return isHigh && isLow;
    }
}
