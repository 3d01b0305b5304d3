/*
 * Returns the one shared PayloadSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder3 {
    public final DualCallbackSource serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
