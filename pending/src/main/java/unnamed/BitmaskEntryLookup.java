/*
 * Extracts the bit field of width bits starting at offset from a code, then returns the first
 * entry in mEntries whose count equals it, or null if none does.
 */
package unnamed;

public final class BitmaskEntryLookup extends EnumLiteFactory {
	public BitmaskEntryLookup(int offset, int size) {
		super(offset, size);
	}

	public CountProvider[] mEntries;

	@Override
	public final Object getValue(int code) {
		int storedTypeValue = ((1 << this.bits) - 1) << this.offset;
		int storedValue = (code & storedTypeValue) >> this.offset;
		for (CountProvider value : this.mEntries) {
			if (value.count() == storedValue) {
				return value;
			}
		}
		return null;
	}
}
