/*
 * Prunes the veric/log folder under StorageDir.rootDir: the timestamp embedded in each entry's
 * name is compared with a cutoff, and older entries are removed with StorageDir.deleteRecursive.
 * Every decision and failure is logged, and the task returns null.
 */
package unnamed;

import java.io.File;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OldLogCleanupTask extends BackgroundTask {
    public static final Logger2 LOG;

    static {
        int logLevel = LoggerFactory.logLevel;
        LOG = LoggerFactory.getLogger(OldLogCleanupTask.class.getName());
    }

    // Deletes log files whose name holds a timestamp older than two days
    @Override
    public final Object doInBackground() {
        // 172800000 ms is 48 hours.
        Date date = new Date(new Date().getTime() - 172800000);
        // The four-digit-year form is parsed and then discarded.
        Long.parseLong(ByteStrings.formatDate(date, "yyyyMMddHHmmss"));
        // The cutoff as a yyMMddHHmmss number: larger numbers are later times as long as the
        // two-digit years share a century.
        long j = Long.parseLong(ByteStrings.formatDate(date, "yyMMddHHmmss"));
        Logger2 logger2 = VericLogConfigurator.LOG;
        String logPath = StringUtils2.appendAndBuild(new StringBuilder("veric"), File.separator, "log");
        Logger2 logger22 = LOG;
        File[] filesLimit = StorageDir.rootDir.listFiles(logPath);
        // Finds the first twelve-digit run shaped like yyMMddHHmmss with valid month, day and
        // hour; "{2}" repeats the 00-59 group for both minutes and seconds.
        Pattern pattern = Pattern.compile("(([0-9]{2})(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])([0-1][0-9]|2[0-3])([0-5][0-9]){2})");
        for (File file : filesLimit) {
            Matcher matcher = pattern.matcher(file.getName());
            if (matcher.find()) {
                try {
                    // Any exception for one entry is logged, and the loop goes on to the next.
                    long jParseLong = Long.parseLong(matcher.group(1));
                    logger22.debug("path=" + file.getAbsolutePath() + " base timestamp:" + j + " isDelete=" + (jParseLong < j));
                    // Only entries strictly older than the cutoff are removed; an equal timestamp
                    // is kept.
                    if (jParseLong < j) {
                        if (StorageDir.deleteRecursive(file)) {
                            logger22.info("succeeded delete = " + file.getAbsolutePath());
                        } else {
                            logger22.warn("failed to delete = " + file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    logger22.error(e.getMessage(), e);
                }
            }
        }
        return null;
    }
}
