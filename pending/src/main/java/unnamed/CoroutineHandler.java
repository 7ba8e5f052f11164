/*
 * Abstract subtype of HandlerBase that declares no members of its own.
 */
package unnamed;

public abstract class CoroutineHandler extends HandlerBase {
}
