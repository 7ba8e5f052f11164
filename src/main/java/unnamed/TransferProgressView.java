/*
 * Refreshes a transfer progress panel from a job list. It totals the transferred and total bytes
 * and counts completed jobs, then derives a percentage, a rate in Mbps and a remaining time in
 * minutes. The rate uses the bytes and time saved by the previous call, so each update depends on
 * the one before it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

public final class TransferProgressView extends ProgressView {
    public ProgressBar progressBar;

    public TransferProgressView(RelativeLayout parent, ProgressListener owner) {
        super(parent, owner);
    }

    /**
     * Time of the previous update; 0 means no update has happened yet, which turns off the rate
     * estimate.
     */
    public long lastTimeMillis = 0L;

    public long lastTransferredBytes = 0L;

    public TextView progressText;
    public TextView detailText;

    @Override
    public final void updateFromJobs(JobList jobs) {
        long transferredBytes = 0L;
        long totalBytes = 0L;
        int completedCount = 0;

        for (Object o : jobs.items) {
            JoblistData entry = (JobItem) o;
            if (entry.getStatus() == JoblistStatus.COMPLETED) {
                ++completedCount;
            }

            transferredBytes += entry.getUINT64TransferredBytes();
            totalBytes += entry.getUINT64TotalBytes();
        }

        int jobCount = jobs.items.size();

        int progress;
        if (totalBytes != 0L) {
            // Unsigned division treats the 64-bit byte counts as unsigned. Example: 250 of 1000
            // bytes gives 25, and a zero total gives 0.
            progress = (int) Long.divideUnsigned(transferredBytes * 100L, totalBytes);
        } else {
            progress = 0;
        }

        long now = System.currentTimeMillis();
        double elapsedSeconds = (float) (now - this.lastTimeMillis) / 1000.0F;
        double bitsPerSecond = 0.0D;
        int mbps = 0;
        // The rate needs a prior update, a positive elapsed time and growth in transferred bytes
        // by unsigned comparison; otherwise speed and remaining time stay 0. Example: 1048576 new
        // bytes over 2 s give 4194304 bits/s, shown as 4.
        if (this.lastTimeMillis > 0L && elapsedSeconds > 0.0D) {
            long newBytes = transferredBytes - this.lastTransferredBytes;
            if (Long.compareUnsigned(transferredBytes, this.lastTransferredBytes) > 0) {
                bitsPerSecond = (double) (newBytes * 8L) / elapsedSeconds;
                mbps = (int) (bitsPerSecond / 1048576.0D);
            }
        }

        int remainingMinutes = 0;
        if (bitsPerSecond > 0.0D) {
            long remainingBytes = totalBytes - transferredBytes;
            // Example: 31457280 bytes left at 4194304 bits/s take 60 s, shown as 1 min.
            double remainingSeconds = (double) (remainingBytes * 8L) / bitsPerSecond;
            remainingMinutes = (int) (remainingSeconds / 60.0D);
        }

        Context context = this.context;
        String progressStr = context.getResources().getString(R.string.progress_str) +
                String.format(": %d%%  ", progress) +
                context.getResources().getString(2131690422) +
                String.format(": %dMbps", mbps);
        String detailStr = context.getResources().getString(R.string.detail_str) +
                String.format(": %d/%d  ", completedCount, jobCount) +
                context.getResources().getString(2131690213) +
                String.format(": %dmin.", remainingMinutes);
        this.progressText.setText((CharSequence) progressStr);
        this.detailText.setText((CharSequence) detailStr);
        this.progressBar.setProgress(progress, true);
        View emptyView = this.emptyView;
        // Visibility 0 is VISIBLE and 8 is GONE, so the empty view shows only when there are no
        // jobs.
        if (jobs.items.isEmpty()) {
            emptyView.setVisibility(0);
        } else {
            emptyView.setVisibility(8);
        }

        // These are saved last so that the next call measures its rate against this update.
        this.lastTimeMillis = now;
        this.lastTransferredBytes = transferredBytes;
    }
}
