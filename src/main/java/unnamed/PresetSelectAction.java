package unnamed;

import java.util.List;

/**
 * The row listener of the framing preset setting list (MonitorController.showFramingDialog): a
 * row opens the sub-dialog its label titles, the transition smooth list (string 2131690423, the
 * list's header) or the transition speed dialog (string 2131690425, the dialog's label).
 */
public final class PresetSelectAction implements OnItemActionListener {
    public MonitorFragment fragment;
    public List items;

    @Override
    public void onItemClicked(int position) {
        MonitorFragment m = this.fragment;
        Object label = items.get(position);
        if (m.getString(2131690423).equals(label)) {
            m.monitorLayoutController.showFramingDialog(FramingDialogType.TransSmooth);
        } else if (m.getString(2131690425).equals(label)) {
            m.monitorLayoutController.showFramingDialog(FramingDialogType.TransitionSpeed);
        }
    }
}
