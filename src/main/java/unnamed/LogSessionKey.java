/*
 * A key built from a session tag, a session id holder and a lock object that each constructor
 * creates fresh. Because equals compares the lock, and Object.equals compares identity, two
 * separately built keys are never equal, and equals reduces to identity. The static block picks a
 * constructor according to the SDK level.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class LogSessionKey {
   public final String sessionTag;
   public final Object lock;
   public final LogSessionIdHolder sessionId;

   static {
      // Below SDK 31 the no-argument constructor is used, which checks that same condition. From
      // 31 on, the NONE holder and an empty tag are used.
      if(MathUtil.SDK_INT < 31) {
         new LogSessionKey();
      } else {
         new LogSessionKey(LogSessionIdHolder.NONE, "");
      }

   }

   public LogSessionKey(LogSessionId logSessionId, String sessionTag) {
      // Each call wraps the id in a new holder. Since equals compares sessionId by reference, two
      // keys built from the same LogSessionId never match on that field.
      this(new LogSessionIdHolder(logSessionId), sessionTag);
   }

   public LogSessionKey(LogSessionIdHolder sessionId, String sessionTag) {
      this.sessionId = sessionId;
      this.sessionTag = sessionTag;
      this.lock = new Object();
   }

   public LogSessionKey() {
      // The SDK condition is passed to Assertions.checkStateFlag before the null session id is
      // stored.
      Assertions.checkStateFlag(MathUtil.SDK_INT < 31);
      this.sessionTag = "";
      this.sessionId = null;
      this.lock = new Object();
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LogSessionKey)) {
         return false;
      } else {
         LogSessionKey obj = (LogSessionKey)other;
         // sessionId is compared with ==, not equals, and lock is compared by identity.
         return Objects.equals(this.sessionTag, obj.sessionTag) && this.sessionId == obj.sessionId && Objects.equals(this.lock, obj.lock);
      }
   }

   public final int hashCode() {
      LogSessionIdHolder sessionId = this.sessionId;
      Object lock = this.lock;
      // The lock's identity hash is included, so keys with the same tag and id usually hash
      // differently.
      Object[] values = new Object[]{this.sessionTag, sessionId, lock};
      return Objects.hash(values);
   }
}
