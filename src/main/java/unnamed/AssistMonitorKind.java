package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The groups of the assist list. A group's label is the title of its header row, as
 * MonitorFragment.buildAssistItems writes it; rows are matched to their group by that label.
 */
public enum AssistMonitorKind {
    VideoSignalMonitor,
    Marker,
    DeSqueezeAndFlipAndRotation;

    public String getLabel(Context context) {
        switch (this) {
            case VideoSignalMonitor:
                return context.getString(R.string.DISAVE_008_13_2);
            case Marker:
                return context.getString(R.string.DISAVE_001_9);
            default:
                return context.getString(R.string.DISPMENU_000_5) + "/" + context.getString(R.string.DISPMENU_000_3)
                        + "/" + context.getString(R.string.ROTATION);
        }
    }
}
