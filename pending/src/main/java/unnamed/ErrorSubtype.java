/*
 * Empty subclass of ErrorType that adds no fields or behaviour.
 */
package unnamed;

public final class ErrorSubtype extends ErrorType
{
}
