/*
 * A kotlin.Function with one method, map, from any Object to an Object.
 */
package unnamed;

public interface ValueMapper2 extends kotlin.Function {
    Object map(Object value);
}
