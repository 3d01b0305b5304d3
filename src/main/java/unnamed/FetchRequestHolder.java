/*
 * Immutable holder that pairs a cr8 owner with a list of items, an ob3 error and a message, each
 * stored exactly as passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchRequestHolder {
    public static final int NONE;
    public final cr8 owner;
    public final List items;
    public final ob3 error;
    public final String message;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public FetchRequestHolder(cr8 owner, List items, ob3 error, String message) {
        this.owner = owner;
        this.items = items;
        this.error = error;
        this.message = message;
    }
}
