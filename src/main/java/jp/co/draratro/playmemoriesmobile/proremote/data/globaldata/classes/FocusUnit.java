/*
 * Two distance units, each shown through a localized string; parse maps such a string back to a
 * unit.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.LogUtils;

public enum FocusUnit {

    Meter,
    Feet;

    /**
     * Matches against the strings of the current resources, so an unknown, null or other-locale
     * string is logged and falls back to Meter.
     */
    static public FocusUnit parse(String unitString, Context appContext) {
        for (FocusUnit unit : FocusUnit.values()) {
            if (unit.getString(appContext).equals(unitString)) {
                return unit;
            }
        }

        LogUtils.logMessage("unknown value [", unitString, "]");
        return FocusUnit.Meter;
    }
    
    public String getString(Context appContext) {
        switch(this) {
            case Meter: {
                return appContext.getString(R.string.m);
            }
            case Feet: {
                return appContext.getString(R.string.dep_feet);
            }
        }
        return "";
    }
}
