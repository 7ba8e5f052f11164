/*
 * Holds final start, end and duration values plus a new od made for each instance. UNSET uses
 * Long.MIN_VALUE + 1 for all three, and since od is created in the constructor, even UNSET has its
 * own.
 */
package unnamed;

public final class TimestampState {
      public static final TimestampState UNSET =
              new TimestampState(/* startPositionUs= */ -9223372036854775807L, /* endPositionUs= */ -9223372036854775807L,
                      /* durationUs= */ -9223372036854775807L);

      public final long startUs;

      public final long endUs;

      public final long durationUs;

      public final od clock;
    public TimestampState(long startPositionUs, long endPositionUs, long durationUs) {
        this.startUs = startPositionUs;
        this.endUs = endPositionUs;
        this.durationUs = durationUs;
        clock = new od();
    }
}
