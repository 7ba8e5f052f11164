package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

/**
 * The listener a view holds until its owner sets the real one: it takes the calls and does
 * nothing with them. The kind tells which view it stands in for.
 */
public final class NoOpCallbacks implements JobListListener, SeekDragListener, ItemSelectionCallbacks {
    public final int kind;

    public NoOpCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onJobListChanged(JobListType jobListType) {
        // Nothing listens yet.
    }

    @Override
    public void onShow() {
        // Nothing listens yet.
    }

    @Override
    public void onHide() {
        // Nothing listens yet.
    }

    @Override
    public void onProgress(int position) {
        // Nothing listens yet.
    }

    @Override
    public void onPageSelected(int page) {
        // Nothing listens yet.
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // Nothing listens yet.
    }

    @Override
    public void onItemSelected(ControlItem item) {
        // Nothing listens yet.
    }

    @Override
    public void onItemToggled(ControlItem item, Boolean selected) {
        // Nothing listens yet.
    }

    @Override
    public void onPositionChanged(int delta) {
        // Nothing listens yet.
    }

    @Override
    public void onCancel() {
        // Nothing listens yet.
    }

    @Override
    public void onReset() {
        // Nothing listens yet.
    }

    @Override
    public void onConfirm() {
        // Nothing listens yet.
    }
}
