/*
 * Mutable scan state: a position, a list of collected segments and a depth that starts at 0, plus
 * shared wrapped ':' and '*' constants.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenScanner {
    public static final ValueWrapper COLON = ValueWrapper.of(':');
    public static final ValueWrapper STAR = ValueWrapper.of('*');
    public int position;
    public final ArrayList segments = new ArrayList();
    public int depth = 0;
}
