/*
 * Three sensitivity kinds, in ordinal order ISO, GAIN, EI.
 */
package unnamed;

public enum SensitivityType {
	ISO,
	GAIN,
	EI;

	SensitivityType() {
	}
}
