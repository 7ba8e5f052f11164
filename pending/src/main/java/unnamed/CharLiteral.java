/*
 * Layout node holding one char, passing its kind and the fixed value 3 to the base.
 */
package unnamed;

public final class CharLiteral extends BaseLayoutNode {
    public final char value;

    public CharLiteral(char value, int kind) {
        super(kind, 3);
        this.value = value;
    }
}
