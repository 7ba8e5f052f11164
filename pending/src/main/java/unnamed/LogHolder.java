/*
 * Abstract base whose one static LOG is created empty at class load.
 */
package unnamed;

public abstract class LogHolder {

	public static final BitFlagChecker LOG = EnumLiteFactory.createEmptyField();

}
