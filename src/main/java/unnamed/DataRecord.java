/*
 * Mutable holder for a keyed byte payload; the sequence number starts at -1 and the read count at
 * 0.
 */
package unnamed;

public final class DataRecord {
  public String key;
  public long sequenceNumber;
  public long bytesRead;
  public byte[] data;

  public DataRecord() {
    this.sequenceNumber = -1;
    this.bytesRead = 0;
  }
}
