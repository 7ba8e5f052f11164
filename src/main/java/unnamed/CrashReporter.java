package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Keeps the crash of the process in the device log: an exception that no code catches is written
 * there with its stack trace, then handed to the handler that was in place before, which ends the
 * process as usual.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private final DeviceLog log;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashReporter(DeviceLog log, Thread.UncaughtExceptionHandler previous) {
        this.log = log;
        this.previous = previous;
    }

    public static void start(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof CrashReporter) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(DeviceLog.get(context), current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        log.write("CRASH in thread " + thread.getName() + ": " + trace);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
