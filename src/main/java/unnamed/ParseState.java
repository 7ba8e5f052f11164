/*
 * Mutable match result holding start and end offsets and a matched flag.
 */
package unnamed;

final public class ParseState {

    public int startOffset;

    public boolean matched;

    public int endOffset;

}
