package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

/** Shows jobs in the job list screen's tab of their type (JobListFragment). */
public interface JobSender {
    void sendJobs(JobListType type, ArrayList jobs);
}
