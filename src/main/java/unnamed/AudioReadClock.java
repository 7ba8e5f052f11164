/*
 * Paces audio reads in steps of frameDuration microseconds, with the time taken from
 * System.nanoTime. Each call to nextReadPosition moves the scheduled time on by one step and
 * compares it with now. If the gap, counted in steps, reaches skipReadCount, the schedule either
 * jumps forward to now, or moves back one step and the call returns -1. updateSkipReadCount sets
 * that limit. frameDuration must be set to a positive value before the first call, because every
 * step divides by it.
 */
package unnamed;

/**
 * AudioReadClock
 */
public final class AudioReadClock {

  /**
   * ロガー
   */
  public static final AppLogger LOG = Logger.getLogger(AudioReadClock.class.getName());

  /**
   * 前回取得の次の取得時間(μsec単位)
   */
  public double nextReadTime;

  /**
   * スキップ判定の閾値
   */
  public double skipReadCount;


  /**
   * ナノ秒からマイクロ秒への換算値
   */
  private static final double MILLI_TO_NANO = 1000.0;

  /** 単位時間 */
  public double frameDuration;

  /**
   * 次のRead実行タイミングを計算し、時刻を返す。
   * 読み込みが進み過ぎている場合は、-1を返す。
   * @return 次Readを実行する時間
   */
  public final long nextReadPosition() {
    //時間計算
    double unit = this.frameDuration;
    long r = -1;
    double threshold = 0;
    if (threshold <= this.nextReadTime) {

      this.nextReadTime += unit;

      //現在時刻
      double currentTime = System.nanoTime() / MILLI_TO_NANO / unit * unit;

      //現在との差分
      double deltaTime = Math.abs((currentTime - this.nextReadTime) / unit);

      if (this.skipReadCount <= deltaTime) {

        if (this.nextReadTime < currentTime) {
          LOG.warn(deltaTime + " Audio Read skipped.");
          this.nextReadTime = currentTime;
          r = (long) this.nextReadTime;
        } else {
          LOG.error("too much Audio Data Read.");
          this.nextReadTime -= unit;
        }
      } else {
        r = (long) this.nextReadTime;
      }
    } else {
      // A negative nextReadTime restarts the schedule two steps behind now. For example, now at
      // 10000 µs with a 1000 µs step gives 8000.
      this.nextReadTime = System.nanoTime() / MILLI_TO_NANO / unit * unit - unit * 2;
      r = (long) this.nextReadTime;
    }
    return r;
  }

  /**
   * スキップカウントを更新する。
   * @param offsetReadedCount オフセットCount
   */
  public final void updateSkipReadCount(double offsetReadedCount) {

    // Adds a margin of two steps. An offset of 3 gives a limit of 5, so gaps under 5 steps return
    // the scheduled time as normal.
    this.skipReadCount = offsetReadedCount + 2;
    LOG.debug("updateSkipReadCount offsetReadedCount[{}] skipReadNum[{}]",
        offsetReadedCount,
        skipReadCount);
  }
}
