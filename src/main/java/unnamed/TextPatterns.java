/*
 * Constants: a rule matching any non-letter, non-digit character, and a receiver key.
 */
package unnamed;

public abstract class TextPatterns {
    public static final RuleSpec nonAlnumPattern = new RuleSpec("[^\\p{L}\\p{Digit}]");
    public static final String contextReceiverKey = "$context_receiver";
}
