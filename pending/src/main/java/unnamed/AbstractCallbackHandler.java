/*
 * Abstract Subscriber base with no fields or methods of its own.
 */
package unnamed;

public abstract class AbstractCallbackHandler implements Subscriber {}
