package unnamed;

import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The row listener of the framing preset setting list (MonitorController.showFramingDialog): a
 * row opens the sub-dialog its label titles, the transition smooth list (R.string.list_dialog, the
 * list's header) or the transition speed dialog (R.string.speed_dialog, the dialog's label).
 */
public final class PresetSelectAction implements OnItemActionListener {
    public MonitorFragment fragment;
    public List items;

    @Override
    public void onItemClicked(int position) {
        MonitorFragment m = this.fragment;
        Object label = items.get(position);
        if (m.getString(R.string.list_dialog).equals(label)) {
            m.monitorLayoutController.showFramingDialog(FramingDialogType.TransSmooth);
        } else if (m.getString(R.string.speed_dialog).equals(label)) {
            m.monitorLayoutController.showFramingDialog(FramingDialogType.TransitionSpeed);
        }
    }
}
