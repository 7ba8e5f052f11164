/*
 * Pairs a slot id with a contents list and bases equals, hashCode and toString on those two
 * fields. The contents list must be non-null, because equals and hashCode call methods on it.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentsInfoListDataset
{
	static
	{
		int pf = LoggerFactory.level;
		LoggerFactory.register(ContentsInfoListDataset.class.getName());

		SMALL_BUFFER = new byte[2];
		MEDIUM_BUFFER = new byte[32];
		LARGE_BUFFER = new byte[64];
	}

	public static final byte[] SMALL_BUFFER;
	public static final byte[] MEDIUM_BUFFER;
	public static final byte[] LARGE_BUFFER;

	public long slotId;
	public ArrayList contents;

	@Override
	public final boolean equals(Object o)
	{
		if(o == this)
		{
			return true;
		}
		else if(!(o instanceof ContentsInfoListDataset))
		{
			return false;
		}
		else
		{
			ContentsInfoListDataset that = (ContentsInfoListDataset) o;
			return (this.slotId == that.slotId) && this.contents.equals(that.contents);
		}
	}

	@Override
	public final int hashCode()
	{
		final int PRIME = 59;
		int result = 1;
		// The long id is folded to 32 bits by XOR of its two halves. For example, slotId 5 with an
		// empty list (hash 1) gives (59+5)*59+1 = 3777.
		result = (result * PRIME) + (int) ((slotId >>> 32) ^ slotId);
		final Object $contents = contents;
		result = (result * PRIME) + $contents.hashCode();
		return result;
	}

	@Override
	public final String toString()
	{
		final String result = "ContentsInfoListDataset(mSlotId="
				+ slotId + ", mContents="
				+ contents + ")";
		return result;
	}
}
