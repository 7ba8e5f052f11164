/*
 * Abstract type that extends MessageBase and adds no members of its own.
 */
package unnamed;

public abstract class AbstractMessageBase extends MessageBase {
}
