/*
 * An abstract, empty subclass of ir1 that adds no members of its own.
 */
package unnamed;

public abstract class BaseUtil extends ir1 {}
