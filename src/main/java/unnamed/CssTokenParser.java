package unnamed;

import java.util.regex.Pattern;

/**
 * A helper class to facilitate parsing of CSS style selectors.
 */
public final class CssTokenParser
{
    /**
     * Captures the possibly empty text between the quotes of a [voice="..."] tag.
     */
    public static final Pattern VOICE_TAG_PATTERN;
    /**
     * Matches a whole number-plus-unit string: "1.5em" gives the groups "1.5" and "em", and ".5%"
     * also matches because digits before the dot are optional.
     */
    public static final Pattern LENGTH_PATTERN;

    static
    {
        VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

        LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    }

    public ParsableByteArray input;
    public StringBuilder builder;

    public static String readIdentifier(final ParsableByteArray input, final StringBuilder builder)
    {
        // The builder is cleared first, and the position is tracked locally and committed once,
        // after the loop.
        builder.setLength(0);

        final byte[] buffer = input.data;
        int position = input.position;
        int limit = input.limit;

        boolean identifierEnded = false;
        while(position < limit && !identifierEnded)
        {
            // Each byte is cast to char, so only ASCII letters, digits and # - . _ continue the
            // identifier. "p.x{" yields "p.x" and stops at '{'. A non-matching first byte yields
            // "" and the position does not move.
            final char c = (char) buffer[position];
            if(('A' <= c && c <= 'Z')
                    || ('a' <= c && c <= 'z')
                    || ('0' <= c && c <= '9')
                    || c == '#'
                    || c == '-'
                    || c == '.'
                    || c == '_')
            {
                position++;
                builder.append(c);
            }
            else
            {
                identifierEnded = true;
            }
        }
        input.skipBytes(position - input.position);
        return builder.toString();
    }

    /**
     * Similar to {@link #readIdentifier(ParsableByteArray, StringBuilder)}
     * but recognizes also single char identifiers such as + and >.
     */
    public static String readIdentifierOrChar(final ParsableByteArray input, final StringBuilder builder)
    {
        skipWhitespaceAndComments(input);
        // Null means the input ran out after whitespace and comments; otherwise at least one byte
        // is consumed.
        if(input.bytesLeft() == 0)
        {
            return null;
        }

        final String ident = readIdentifier(input, builder);
        if(!"".equals(ident))
        {
            return ident;
        }
        else
        {
            // Single char identifier
            return "" + (char) input.readUnsignedByte();
        }
    }

    public static void skipWhitespaceAndComments(final ParsableByteArray input)
    {
        boolean skipping = true;
        while(input.bytesLeft() > 0 && skipping)
        {
            final int position = input.position;
            final byte[] data = input.data;
            char first = (char) data[position];
            if(first == '\t'
                    || first == '\n'
                    || first == '\f'
                    || first == '\r'
                    || first == ' ')
            {
                // Skip whitespace
                input.skipBytes(1);
            }
            else if(position + 2 <= input.limit && data[position] == '/' && data[position + 1] == '*')
            {
                // Skip comments up to the first closing "*/"
                int offset = position + 2;
                int commentEnd = input.limit;
                while(offset + 1 < commentEnd)
                {
                    if((char) data[offset] == '*' && (char) data[offset + 1] == '/')
                    {
                        commentEnd = offset + 2;
                        offset = commentEnd;
                    }
                    else
                    {
                        offset++;
                    }
                }
                input.skipBytes(commentEnd - input.position);
            }
            else
            {
                skipping = false;
            }
        }
    }
}
