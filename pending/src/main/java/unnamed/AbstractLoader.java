/*
 * Empty abstract base type that implements Loader and adds no members of its own.
 */
package unnamed;

public abstract class AbstractLoader implements Loader
{
}
