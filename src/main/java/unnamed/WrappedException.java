/*
 * Checked exception carrying a description and its underlying cause.
 */
package unnamed;

public final class WrappedException extends Exception
{

	public WrappedException(String desc, Throwable source)
	{
		super(desc, source);
	}
}
