/*
 * Builds a lookup table sized to StringUtils2.values(4), setting positions 0 to 3 to the values 1
 * to 4 and leaving the rest 0.
 */
package unnamed;

public abstract class SwitchIndexMap {

	public static final int ordinalMap[];

	static {
		ordinalMap = new int[StringUtils2.values(4).length];
		try {
			ordinalMap[0] = 1;
		}
		catch (NoSuchFieldError e) {}
		try {
			ordinalMap[1] = 2;
		}
		catch (NoSuchFieldError e) {}
		try {
			ordinalMap[2] = 3;
		}
		catch (NoSuchFieldError e) {}
		try {
			ordinalMap[3] = 4;
		}
		catch (NoSuchFieldError e) {}
	}
}
