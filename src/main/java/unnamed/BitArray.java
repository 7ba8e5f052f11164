/*
 * Stores a fixed number of bits packed into 32-bit words, with bit i in word i / 32 at position i
 * & 31. Besides single-bit get and set, it scans forward for the next set or clear bit, tests
 * whether a range is all clear, and reverses the bit order in place. size bounds the scans, while
 * the last word may hold padding bits past it.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
   public int size;
   public int[] words;

   public BitArray(int size) {
      this.size = size;
      // Rounds up to whole words, so 33 bits need 2 words.
      this.words = new int[(size + 31) / 32];
   }

   public final boolean get(int i) {
      int mask = 1 << (i & 31);
      return (this.words[i / 32] & mask) != 0;
   }

   public final int nextSetBit(int i) {
      int size = this.size;
      if (i >= size) return size;
      int bitsOffset = i / 32;
      // -(1 << k) keeps bit k and every bit above it, so bits below i in the first word are
      // ignored. For i = 35, the scan starts in word 1 at bit 3.
      int current = -(1 << (i & 31)) & this.words[bitsOffset];
      while (true) {
         if (current != 0) {
            int result = (bitsOffset << 5) + Integer.numberOfTrailingZeros(current);
            // A hit in the padding past size is reported as size, and so is reaching the last word
            // with nothing found.
            return result > size ? size : result;
         }
         bitsOffset++;
         if (bitsOffset == this.words.length) return size;
         current = this.words[bitsOffset];
      }
   }

   public final int nextClearBit(int i) {
      int size = this.size;
      if (i >= size) return size;
      int bitsOffset = i / 32;
      // This is the same scan as nextSetBit, run on the inverted words. Clear padding bits past
      // size can therefore be found, and they are reported as size.
      int current = -(1 << (i & 31)) & ~this.words[bitsOffset];
      while (true) {
         if (current != 0) {
            int result = (bitsOffset << 5) + Integer.numberOfTrailingZeros(current);
            return result > size ? size : result;
         }
         bitsOffset++;
         if (bitsOffset == this.words.length) return size;
         current = ~this.words[bitsOffset];
      }
   }

   public final Object clone() {
      int[] bits = this.words.clone();
      int size = this.size;
      BitArray bitArray = new BitArray();
      bitArray.words = bits;
      bitArray.size = size;
      return bitArray;
   }

   public final boolean isRangeClear(int start, int end) {
      if (end < start || start < 0 || end > this.size) {
         DebugLog.reportError();
         return false;
      }

      if (end == start) return true;

      end--;
      int firstInt = start / 32;
      int lastInt = end / 32;
      for (int i = firstInt; i <= lastInt; i++) {
         int bit1 = i > firstInt ? 0 : start & 31;
         int bit2 = i >= lastInt ? end & 31 : 31;
         // (2 << bit2) - (1 << bit1) masks bits bit1 through bit2 inclusive. For example, start 3
         // and end 10 give a mask of 1016, covering bits 3 to 9. When bit2 is 31, 2 << 31 is 0,
         // and the subtraction wraps to all bits from bit1 upward.
         if (((2 << bit2) - (1 << bit1) & this.words[i]) != 0) return false;
      }
      return true;
   }

   // Reverses the order of all bits: each word is bit-reversed, then the result is shifted to drop padding.
   public final void reverse() {
      int[] newBits = new int[this.words.length];
      int size = this.size;

      int hasTo32 = (size - 1) / 32;
      int prevBits = hasTo32 + 1;

      for (int i = 0; i < prevBits; i++) {
         long currentB = this.words[i];
         // Swaps neighbouring groups of 1, 2, 4, 8 and then 16 bits to reverse the word, then
         // stores it at the mirrored word index.
         long currentC = (currentB >> 1 & 1431655765L | (currentB & 1431655765L) << 1);
         long currentD = (currentC >> 2 & 858993459L | (currentC & 858993459L) << 2);
         long currentE = (currentD >> 4 & 252645135L | (currentD & 252645135L) << 4);
         long currentF = (currentE >> 8 & 16711935L | (currentE & 16711935L) << 8);
         newBits[hasTo32 - i] = (int) ((currentF >> 16 & 65535L) | ((currentF & 65535L) << 16));
      }

      // For example, with size 40 the padding is 24 bits, and bit 0 lands first at bit 63 and
      // then, after the shift, at bit 39.
      if (size != prevBits * 32) {
         int leftoverBits = prevBits * 32 - size;
         int temp = newBits[0] >>> leftoverBits;

         for (int j = 1; j < prevBits; j++) {
            int currentBits = newBits[j];
            newBits[j - 1] = temp | currentBits << (32 - leftoverBits);
            temp = currentBits >>> leftoverBits;
         }
         newBits[hasTo32] = temp;
      }
      this.words = newBits;
   }

   public final boolean equals(Object o) {
      if (!(o instanceof BitArray)) return false;
      BitArray other = (BitArray) o;
      return this.size == other.size && Arrays.equals(this.words, other.words);
   }

   public final void set(int i) {
      int[] bits = this.words;
      int wordIndex = i / 32;
      bits[wordIndex] = bits[wordIndex] | (1 << (i & 31));
   }

   public final int hashCode() {
      return Arrays.hashCode(this.words) + (31 * this.size);
   }

   public final String toString() {
      int size = this.size;
      StringBuilder sb = new StringBuilder((size / 8) + size + 1);
      for (int i = 0; i < size; i++) {
         if ((i & 7) == 0) sb.append(' ');
         sb.append(get(i) ? 'X' : '.');
      }
      return sb.toString();
   }

   public BitArray() {}
}
