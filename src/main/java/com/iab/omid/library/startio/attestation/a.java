package com.iab.omid.library.startio.attestation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple key-value store used to provide parameters to an {@link com.iab.omid.library.startio.attestation.b}.
 */
public class a {

    private final Map a;

    /**
     * Constructs an {@link com.iab.omid.library.startio.attestation.a}.
     * @param params key-value store, possibly {@code null}.
     */
    public a(Map params) {
        // Copying into a fresh map means later changes to the caller's map are not seen, and a
        // null argument gives an empty map rather than null.
        this.a =
            (params == null)
                ? Collections.EMPTY_MAP
                : Collections.unmodifiableMap(new HashMap<String, String>(params));

    }

    /**
     * Gets an unmodifiable view of the key-value store.
     * @return unmodifiable key-value store.
     */
    public Map a() {
        // Callers cannot modify the returned map, and it is never null.
        return a;
    }

}
