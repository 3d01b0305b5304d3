/*
 * Splits CSS-like text held in a ByteReader into tokens. readToken first skips whitespace and
 * block comments, then returns either a run of identifier characters or a single other character,
 * or null at the end of input. Each method advances the reader past what it consumed. The two
 * patterns separately match a voice selector and a size value with a px, em or % unit.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Captures the quoted text inside a selector such as [voice="x"], which may be empty.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Captures the number (optionally with a fractional part, as in .5 or 1.25) as group 1 and the
     * unit as group 2, and requires the whole string to match.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ByteReader reader = new ByteReader();
    public final StringBuilder builder = new StringBuilder();

    /**
     * Scans from the reader's position while bytes are ASCII letters, digits, '#', '-', '.' or
     * '_'. A byte that is negative or any other character stops the scan. The reader is then
     * advanced by the number of bytes consumed, and the result is "" when the first byte does not
     * qualify.
     */
    public static String readIdent(final ByteReader reader, final StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = reader.position;
        final int limit = reader.limit;
        while (position < limit && !done) {
            final char c = (char)reader.data[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-'
                    || c == '.' || c == '_') {
                position++;
                sb.append(c);
                continue;
            }
            done = true;
        }
        reader.skipBytes(position - reader.position);
        return sb.toString();
    }

    /**
     * Returns null only when nothing but whitespace and comments remain. For input "  color:" the
     * first call returns "color" and the next returns ":".
     */
    public static String readToken(final ByteReader reader, final StringBuilder sb) {
        skipWhitespaceAndComments(reader);
        if (reader.bytesLeft() == 0) {
            return null;
        }
        final String ident = readIdent(reader, sb);
        if (!ident.isEmpty()) {
            return ident;
        }
        final StringBuilder single = new StringBuilder();
        single.append("");
        // The fallback consumes exactly one byte, so each call makes progress even on punctuation.
        single.append((char)reader.readUnsignedByte());
        return single.toString();
    }

    public static void skipWhitespaceAndComments(final ByteReader reader) {
        boolean skipped = true;
        while (reader.bytesLeft() > 0 && skipped) {
            skipped = false;
            final int position = reader.position;
            final byte[] data = reader.data;
            final byte first = data[position];
            final char c = (char)first;
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                reader.skipBytes(1);
                skipped = true;
            }
            else {
                int limit = reader.limit;
                int index = position + 2;
                // a block comment "/* ... */" is skipped as a whole, or up to the limit when unterminated
                if (index <= limit && first == 47 && data[position + 1] == 42) {
                    while (true) {
                        final int next = index + 1;
                        if (next >= limit) {
                            break;
                        }
                        if ((char)data[index] == '*' && (char)data[next] == '/') {
                            index += 2;
                            limit = index;
                        }
                        else {
                            index = next;
                        }
                    }
                    reader.skipBytes(limit - reader.position);
                    skipped = true;
                }
            }
        }
    }
}
