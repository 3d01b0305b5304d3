/*
 * Tests a character for equality with one fixed char, and accepts boxed Character objects through
 * ObjectPredicate. toString renders the char as a four-digit Unicode escape.
 */
package unnamed;

public final class CharIsMatcher implements ObjectPredicate {
    public final char expected;

    public final boolean matches(char c) {

        return c == expected;
    }

    @Override
    public final boolean apply(Object obj) {

        // A non-Character argument throws ClassCastException, and a null one throws
        // NullPointerException when unboxed.
        return matches(((Character) obj).charValue());
    }

    public CharIsMatcher(char c) {

        expected = c;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("CharMatcher.is('");

        int i = 0;

        char[] chars = new char[6];

        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;

        char c = expected;

        while (i < 4) {

            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
            i++;
        }

        sb.append(String.copyValueOf(chars));

        sb.append("')");

        return sb.toString();
    }
}
