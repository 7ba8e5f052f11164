/*
 * Immutable long value for an auto-send command. It counts as empty when zero, and it compares,
 * hashes and prints by that value.
 */
package unnamed;

/**
 * 自動送信コマンドのLong値設定
 */
public final class AutoSendLongValue implements CommandValue {

  /** Long値 */
  public final long value;

  /**
   * 値が0かどうか。
   * @return 0ならtrue, それ以外はfalse
   */
  @Override
  public final boolean isEmpty() {

    return this.value == 0;
  }

  /**
   * Constructor.
   * @param val LongValue
   */
  public AutoSendLongValue(long val) {
    this.value = val;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AutoSendLongValue)) {
      return false;
    }
    AutoSendLongValue other = (AutoSendLongValue) obj;
    return this.value == other.value;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    final long value = this.value;
    // Folds the high and low 32 bits together, as Long.hashCode does, then adds 59. Equal values
    // give equal hashes, as equals requires.
    result = 59 + (int) (value ^ (value >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return new StringBuilder("AutoSendTaskValue.LongValue(mValue=").append(this.value).append(")").toString();
  }
}
