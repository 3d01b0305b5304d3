/*
 * Returns the shared ModelSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerCompanion {
    public final DualCallbackSource serializer() {
        return ModelSerializer.INSTANCE;
    }
}
