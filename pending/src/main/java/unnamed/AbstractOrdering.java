/*
 * Abstract subclass of AbstractMessageBase that adds no members.
 */
package unnamed;

public abstract class AbstractOrdering extends AbstractMessageBase {
}
