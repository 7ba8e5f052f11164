package unnamed;

/**
 * The FTP job list monitor's listener (JobListMonitor.listener, the session's property cache
 * Config): once FtpJobListTask asked the camera for its job list, onJobList lets the monitor hear
 * the property changes (JobListMonitor.onMapUpdated asks again on a new sync id); onJobsChanged,
 * from CloseSessionTask as the job list screen closes, stops that.
 */
public interface JobListMonitorListener {
    void onJobList(JobListMonitor monitor);

    void onJobsChanged(JobListMonitor monitor);
}
