/*
 * Extends ByteReader with a read position, a separate peek position that can be advanced or reset,
 * a length, and peek, read and skip calls, each with fully or try variants.
 */
package unnamed;

public interface StreamInput extends ByteReader {
  long getPosition();
  
  long getPeekPosition();
  
  long getLength();
  
  void resetPeekPosition();
  
  void advancePeekPosition(int length);
  
  boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);
  
  void peekFully(byte[] buffer, int offset, int length);
  
  int peek(byte[] buffer, int offset, int length);
  
  boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);
  
  void readFully(byte[] buffer, int offset, int length);
  
  int skip(int length);
  
  void skipFully(int length);
}
