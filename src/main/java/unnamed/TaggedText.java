/*
 * Holds one immutable text string taken from the constructor's second argument.
 */
package unnamed;

public final class TaggedText {
    public final String text;

    public TaggedText(boolean z, String str) {
        this.text = str;
    }
}
