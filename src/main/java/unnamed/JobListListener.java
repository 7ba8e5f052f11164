package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

public interface JobListListener
{

    /**
     * Called with the job list type whose list has changed.
     */
    public abstract void onJobListChanged(JobListType jobListType);

    /**
     * Called by the job list screen with the selected jobs of the tab shown, after the menu was
     * cleared, so the listener can add the actions that fit them. A listener without menu ignores it.
     */
    default void updateMenu(JobListType jobListType, ArrayList jobs) {
    }

    /**
     * Called when the user starts the selected jobs. A listener that starts no jobs ignores it.
     */
    default void onJobStartExec() {
    }
}
