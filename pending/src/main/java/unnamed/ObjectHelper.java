/*
 * Abstract subclass of ir1 that declares no members of its own.
 */
package unnamed;

public abstract class ObjectHelper extends ir1 {
}
