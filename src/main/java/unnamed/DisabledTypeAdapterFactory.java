/*
 * An adapter factory that refuses all use: create always throws an AssertionError.
 */
package unnamed;

import com.google.gson.Gson;

public class DisabledTypeAdapterFactory implements AdapterFactory {
    private DisabledTypeAdapterFactory() {

        super();
    }

    @Override
    public final JsonAdapter create(Gson gson, TypeDescriptor type) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * The int is ignored, so every instance behaves alike.
     */
    public DisabledTypeAdapterFactory(int variant) {
        this();
    }
}
