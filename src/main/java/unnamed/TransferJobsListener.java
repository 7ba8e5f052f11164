package unnamed;

import java.util.ArrayList;

/** Told of the camera's transfer jobs (JobConnector.listener, ActivityHolder2 kind 24). */
public interface TransferJobsListener {
    void sendTransferJobs(ArrayList jobs);
}
