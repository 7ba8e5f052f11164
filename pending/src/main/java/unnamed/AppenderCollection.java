/*
 * Sends one log event to each appender in the vector. Each appender is locked while it is checked
 * and written to, and a closed appender gets a status warning instead of the event.
 */
package unnamed;

import java.util.Vector;

public final class AppenderCollection implements Appender {
  public Vector appenders;

  public final int appendToAppenders(LogEvent event) {
    Vector vector = this.appenders;
    int i = 0;
    if (vector != null) {
      int appenderCount = vector.size();
      for (; i < appenderCount; i++) {
        AbstractAppender abstractAppender = (AbstractAppender) this.appenders.elementAt(i);
        synchronized (abstractAppender) {
          if (abstractAppender.closed) {
            StatusLogger.logWarning("Attempted to append to closed appender named [" + abstractAppender.name + "].");
          } else {
            abstractAppender.append(event);
          }
        }
      }
      // The count includes closed appenders that were skipped; a null vector gives 0.
      return appenderCount;
    }
    return 0;
  }
}
