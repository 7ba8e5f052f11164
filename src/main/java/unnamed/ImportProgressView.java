package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The job list screen's import tab: the import jobs, with a footer as high as the bottom menu so
 * the last job can be scrolled above it.
 */
public final class ImportProgressView extends ProgressView {
    public final View footerView;

    public ImportProgressView(RelativeLayout parent, ProgressListener listener) {
        super(parent, listener);
        footerView = new View(context);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.header_layout_height)));
    }

    @Override
    public void updateFromJobs(JobList jobs) {
        emptyView.setVisibility(jobs.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
