package unnamed;

/**
 * Told about a camera's FTP job list monitor (JobListMonitor.listener): a new job list was asked
 * of the camera (FtpJobListTask, onJobList) and the jobs changed as the session closed
 * (CloseSessionTask, onJobsChanged). The job list screen's FTP tab is the listener that reads the
 * monitor's jobs again; nothing creates a monitor yet (ConnectionHost.jobList).
 */
public interface JobListMonitorListener {
    void onJobList(JobListMonitor monitor);

    void onJobsChanged(JobListMonitor monitor);
}
