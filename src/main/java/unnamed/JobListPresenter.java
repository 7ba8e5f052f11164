package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.joblist.ui.parts.JobListTab;

/**
 * The job list screen's view: the transfer tab shows the camera's transfer jobs in the progress
 * layout (transferPanel), the import tab the import jobs in the list layout (importPanel). The
 * bottom menu offers the actions for the selected jobs of the shown tab; callback decides which.
 * JobListFragment builds and wires the views.
 */
public final class JobListPresenter extends BaseFunctionView {

    public static final AppLogger LOGGER = LoggerFactory.getLogger(JobListPresenter.class.getName());

    public JobListListener callback;
    public JobListTab jobListTab;
    public RelativeLayout progressLayout;
    public RelativeLayout listLayout;
    public ProgressView transferPanel;
    public ProgressView importPanel;
    public DynamicMenu menu;

    public JobListPresenter(Context context, FrameLayout rootLayout, int layoutId, BaseDeviceFragment fragment) {
        super(context, rootLayout, layoutId, fragment);
    }

    private static ArrayList selectedOf(ProgressView panel) {
        return panel == null ? new ArrayList() : panel.adapter.getSelectedJobs();
    }

    public ArrayList getSelectedTransferJobs() {
        return selectedOf(transferPanel);
    }

    public ArrayList getSelectedImportJobs() {
        return selectedOf(importPanel);
    }

    /** The selected jobs of the tab shown. */
    public ArrayList getSelectedJobs() {
        return jobListTab.getCurrentJobType() == JobListType.IMPORT ? getSelectedImportJobs() : getSelectedTransferJobs();
    }

    public void selectAllTransferJobs(boolean selected) {
        selectAll(transferPanel, JobListType.TRANSFER, selected);
    }

    public void selectAllImportJobs(boolean selected) {
        selectAll(importPanel, JobListType.IMPORT, selected);
    }

    private void selectAll(ProgressView panel, JobListType type, boolean selected) {
        if (panel == null) {
            return;
        }
        panel.adapter.setAllSelected(selected);
        panel.adapter.notifyDataSetChanged();
        updateMenu(type);
    }

    /** While a job action runs, the jobs of that tab cannot be selected. */
    public void setTransferSelectable(boolean selectable) {
        if (transferPanel != null) {
            transferPanel.adapter.setSelectable(selectable);
        }
    }

    public void setImportSelectable(boolean selectable) {
        if (importPanel != null) {
            importPanel.adapter.setSelectable(selectable);
        }
    }

    /** Shows the layout of the given tab, hides the other one and rebuilds the menu for it. */
    public void showJobType(JobListType type) {
        boolean imports = type == JobListType.IMPORT;
        progressLayout.setVisibility(imports ? View.GONE : View.VISIBLE);
        listLayout.setVisibility(imports ? View.VISIBLE : View.GONE);
        updateMenu(type);
    }

    /** Clears the menu's buttons and lets callback add those that fit the selected jobs of the tab. */
    public void updateMenu(JobListType type) {
        if (type != jobListTab.getCurrentJobType()) {
            return;
        }
        menu.buttonContainer.removeAllViews();
        menu.buttons.clear();
        callback.updateMenu(type, type == JobListType.IMPORT ? getSelectedImportJobs() : getSelectedTransferJobs());
    }
}
