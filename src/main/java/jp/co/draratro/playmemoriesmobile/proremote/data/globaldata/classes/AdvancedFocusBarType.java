/*
 * Lists the focus-bar control modes, each tied to a string resource, with predicates that tell
 * which kind of control a mode selects.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.LogUtils;

public enum AdvancedFocusBarType {
    Focus(R.string.F_F),
    Iris(R.string.I_F),
    Iris_Relative(R.string.I_Fr),
    Nd(R.string.D_F),
    Off(R.string.Off);

    private final int mStringId;

    AdvancedFocusBarType(int id) {
        mStringId = id;
    }

    /**
     * Compares each constant's localized resource string with the input, in declaration order, so
     * the result depends on the current resources. A null or unmatched string is logged and yields
     * Off.
     */
    static public AdvancedFocusBarType parse(String modeString, Context appContext) {
        for (AdvancedFocusBarType val : AdvancedFocusBarType.values()) {
            if (val.getString(appContext).equals(modeString)) {
                return val;
            }
        }

        LogUtils.logMessage("unknown value [", modeString, "]");
        return AdvancedFocusBarType.Off;
    }

    public String getString(Context appContext) {
        return appContext.getString(mStringId);
    }

    public boolean isFocusControl() {
        return this == AdvancedFocusBarType.Focus;
    }

    /**
     * Iris_Relative counts as iris control too; only isRelativeControl tells it apart from Iris.
     */
    public boolean isIrisControl() {
        switch (this) {
            case Iris:
            case Iris_Relative:
                return true;
            default:
                return false;
        }
    }

    public boolean isNdControl() {
        return this == AdvancedFocusBarType.Nd;
    }

    public boolean isRelativeControl() {
        return this == AdvancedFocusBarType.Iris_Relative;
    }
}
