/*
 * Source that answers a text query with a list; createRequest wraps a request with default
 * context.
 */
package unnamed;

import java.util.List;

public interface LookupSource {
    DefaultSource DEFAULT = new DefaultSource();

    default LookupResult createRequest(LookupRequest request) {
        return new LookupResult(LookupDefaults.DEFAULT_CONTEXT, this, request);
    }

    List lookup(String query);
}
