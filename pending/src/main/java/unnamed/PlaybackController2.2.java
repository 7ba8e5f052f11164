package unnamed;

/**
 * The rest of PlaybackController2: its session, which nothing sets or reads (the player it drives
 * is its stepper's VericPlayer).
 */
public final class PlaybackController2 {
  public PlaybackSession2 session;
}
