/*
 * Abstract extension of FormatHandlerBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractFormatHandler extends FormatHandlerBase {
}
