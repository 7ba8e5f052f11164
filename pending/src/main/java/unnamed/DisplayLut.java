/*
 * Value holder for a display LUT setting whose equality, hash and DisplayLUT(...) string are all
 * built from the same four fields: type, outputDestList, isEnabled and value.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayLut
{
	public MovieMode type;

	public ArrayList outputDestList;
	public boolean isEnabled;

	public OnOffState2 value;

	@Override
	public final boolean equals(Object o)
	{
		if (this != o)
		{
			if (!(o instanceof DisplayLut))
			{
				return false;
			}
			else
			{
				DisplayLut other = (DisplayLut) o;
				// type and value are compared by identity, while the list is compared through
				// CommonUtils.areEqual rather than by reference.
				if (this.type != other.type)
				{
					return false;
				}
				else if (!CommonUtils.areEqual(this.outputDestList, other.outputDestList))
				{
					return false;
				}
				else if (this.isEnabled != other.isEnabled)
				{
					return false;
				}
				else if (this.value != other.value)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		else
		{
			return true;
		}
	}

	@Override
	public final int hashCode()
	{
		MovieMode type = this.type;
		int listHash = 0;
		int typeHash;
		if (type == null)
		{
			typeHash = 0;
		}
		else
		{
			typeHash = type.hashCode();
		}

		ArrayList outputDestList = this.outputDestList;
		if (outputDestList != null)
		{
			listHash = outputDestList.hashCode();
		}

		OnOffState2 value = this.value;
		// A null type, list or value contributes 0. The type and list hashes are folded as
		// (typeHash*31 + listHash)*31 and passed, with 31 and isEnabled, to
		// EventNames.hashBoolean. The value hash is then added to that result.
		return (value == null ? 0 : value.hashCode())
				+ EventNames.hashBoolean(
						((typeHash * 31) + listHash) * 31,
						31, this.isEnabled);
	}

	@Override
	public final String toString()
	{
		return "DisplayLUT(type=" + this.type + ", "
				+ "outputDestList=" + this.outputDestList
				+ ", isEnabled=" + this.isEnabled + ", "
				+ "value=" + this.value + ")";
	}
}
