/*
 * Builds a one-key JSONObject, passing any exception out unchecked.
 */
package com.inmobi.media;

import org.json.JSONObject;

public abstract class JsonUtils {
    public static JSONObject createSingleEntryJson(String key, int value) {
        try {
            JSONObject json = new JSONObject();
            json.put(key, value);
            return json;
        } catch (Throwable thrown) {
            // put can throw the checked JSONException; the helper never returns, so the throw here
            // exists only so the compiler sees the method end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
