/*
 * An abstract subclass of TypeChecks that adds no members.
 */
package unnamed;

public abstract class SupportBase extends TypeChecks {}
