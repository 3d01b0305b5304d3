/*
 * A non-null test chosen by kind: kinds 0 and 1 check that a Map.Entry has a non-null key, and
 * every other kind checks that a String is non-null.
 */
package unnamed;

import java.util.Map;

public final class NotNullPredicate implements ObjectPredicate {

    public final int kind;

    @Override
    public final boolean apply(Object obj) {

        switch (kind) {

            case 0:
                // A null entry throws NullPointerException rather than returning false.
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return ((Map.Entry) obj).getKey() != null;
            case 2:
                return ((String) obj) != null;
            default:
                return ((String) obj) != null;
        }
    }

    public NotNullPredicate(int kind) {

        this.kind = kind;
    }
}
