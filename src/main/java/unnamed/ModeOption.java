/*
 * Two mode choices that take their display label from string resources through the given context;
 * any other case would return an empty string.
 */
package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public enum ModeOption implements LabelProvider {
    Auto,
    Manual;

    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case Auto:
                return context.getString(R.string.mode_option_auto);
            case Manual:
                return context.getString(R.string.mode_option_manual);
            default:
                return "";
        }
    }
}
