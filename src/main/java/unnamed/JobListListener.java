package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

public interface JobListListener
{

    /**
     * Called with the job list type whose list has changed.
     */
    public abstract void onJobListChanged(JobListType jobListType);
}
